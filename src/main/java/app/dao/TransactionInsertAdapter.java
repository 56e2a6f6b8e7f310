/*
 * Turns TransactionDTO objects into INSERT OR REPLACE rows for the TransactionDTO table; Room
 * takes the SQL from createQuery and calls bind for each item, so the seven placeholders must
 * match the seven bind positions.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.TransactionDTO;

public final class TransactionInsertAdapter extends EntityInsertionAdapter {
    public TransactionInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TransactionDTO` (`id`,`amount`,`direction`,`ispaid`,`label`,`timestamp`,`ttype`) VALUES (?,?,?,?,?,?,?)";
    }

    // Binds the transaction's fields to the statement's parameters in column order.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        TransactionDTO entity = (TransactionDTO) o;
        statement.bindLong(1, entity.getId());
        // amount is an int widened to long for binding; id and timestamp are bound as longs
        // directly, and none of the three is checked for null.
        statement.bindLong(2, (long) entity.getAmount());
        if (entity.getDirection() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDirection());
        }
        final int _tmp;
        // ispaid is stored as 1 for true and 0 for false, never NULL, matching the nonzero test
        // used when reading.
        _tmp = entity.getIspaid() ? 1 : 0;
        statement.bindLong(4, (long) _tmp);
        if (entity.getLabel() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLabel());
        }
        statement.bindLong(6, entity.getTimestamp());
        if (entity.getTtype() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getTtype());
        }
    }
}
