package app.dao;

import com.android.smiles.model.response.AffiliateCampaignItem;
import java.util.List;

/**
 * Cache for AffiliateCampaignItem rows: clear it, write a batch, or read them all.
 */
public interface AffiliateCampaignItemDao {
    Object deleteAll(uf.c_2<? super qf.d_2> continuation);

    Object insertAll(List<AffiliateCampaignItem> list, uf.c_2<? super qf.d_2> continuation);

    Object getAllAffiliateCampaignItems(uf.c_2<? super List<AffiliateCampaignItem>> continuation);
}
