/*
 * Declares suspending read, bulk insert and delete-all operations for AffiliateUserSale rows, each
 * delivering its result through a Kotlin continuation.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.smiles.model.response.AffiliateUserSale;

import java.util.List;

public interface AffiliateUserSaleDao {
    Object getAll(Continuation<? super List<AffiliateUserSale>> continuation);

    Object insertAll(List<AffiliateUserSale> list, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
