package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.TransactionDTO;

/**
 * Parameter numbers must follow the column order in c(), matching what TransactionDaoImpl reads by
 * name.
 */
public final class TransactionInsertAdapter extends m1.c_2 {
    public TransactionInsertAdapter(RoomDatabase db) {
        super(db, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `TransactionDTO` (`id`,`amount`,`direction`,`ispaid`,`label`,`timestamp`,`ttype`) VALUES (?,?,?,?,?,?,?)";
    }

    // Binds the transaction's fields to the statement's parameters in column order.
    @Override
    public final void e(q1.f_2 statement, Object o) {
        TransactionDTO entity = (TransactionDTO) o;
        statement.a0(1, entity.id);
        statement.a0(2, (long) entity.amount);
        if (entity.direction == null) {
            statement.n0(3);
        } else {
            statement.S(3, entity.direction);
        }
        final int _tmp;
        // isPaid is stored as 1 or 0, and the reader treats any nonzero value as true.
        _tmp = entity.isPaid ? 1 : 0;
        statement.a0(4, (long) _tmp);
        if (entity.label == null) {
            statement.n0(5);
        } else {
            statement.S(5, entity.label);
        }
        statement.a0(6, entity.timestamp);
        if (entity.ttype == null) {
            statement.n0(7);
        } else {
            statement.S(7, entity.ttype);
        }
    }
}
