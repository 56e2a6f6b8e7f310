/*
 * Suspend-style contract, driven by Kotlin continuations, for emptying the stored affiliate
 * campaign items, bulk-inserting a list of them and reading them all back.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.smiles.model.response.AffiliateCampaignItem;
import java.util.List;

public interface AffiliateCampaignItemDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object insertAll(List<AffiliateCampaignItem> list, Continuation<? super Unit> continuation);

    Object getAllAffiliateCampaignItems(Continuation<? super List<AffiliateCampaignItem>> continuation);
}
