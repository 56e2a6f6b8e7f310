package app.dao;

import com.android.smiles.model.response.News;
import java.util.List;

/**
 * Cache for News: clear it, write a batch, or read every row back.
 */
public interface NewsDao {
    Object deleteAll(uf.c_2<? super qf.d_2> continuation);

    Object insertAll(List<News> list, uf.c_2<? super qf.d_2> continuation);

    Object getAllNews(uf.c_2<? super List<News>> continuation);
}
