package app.dao;

import com.android.smiles.model.response.AffiliateUserSale;

import java.util.List;

/**
 * Every method takes its continuation last and returns Object, like the other DAOs here.
 */
public interface AffiliateUserSaleDao {
    Object getAll(uf.c_2<? super List<AffiliateUserSale>> continuation);

    Object insertAll(List<AffiliateUserSale> list, uf.c_2<? super qf.d_2> continuation);

    Object deleteAll(uf.c_2<? super qf.d_2> continuation);
}
