package app.dao;

import com.android.smiles.model.response.TransactionDTO;
import java.util.List;

/**
 * Reads deliver their results through the continuation parameter: a Long count or the full
 * TransactionDTO list.
 */
public interface TransactionDao {
    Object deleteAll(uf.c_2<? super qf.d_2> continuation);

    Object getTransactionCount(uf.c_2<? super Long> continuation);

    Object getAllTransactions(uf.c_2<? super List<TransactionDTO>> continuation);

    Object insertAll(List<TransactionDTO> list, uf.c_2<? super qf.d_2> continuation);
}
