package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.smiles.model.response.News;
import java.util.List;

/**
 * Cache for News: clear it, write a batch, or read every row back.
 */
public interface NewsDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object insertAll(List<News> list, Continuation<? super Unit> continuation);

    Object getAllNews(Continuation<? super List<News>> continuation);
}
