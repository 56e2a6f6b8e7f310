/*
 * Coroutine-based contract for stored TransactionDTO records: clear them, count them, read them
 * all, or bulk-insert a list, with each call resuming its continuation with the result.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.smiles.model.response.TransactionDTO;
import java.util.List;

public interface TransactionDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getTransactionCount(Continuation<? super Long> continuation);

    Object getAllTransactions(Continuation<? super List<TransactionDTO>> continuation);

    Object insertAll(List<TransactionDTO> list, Continuation<? super Unit> continuation);
}
