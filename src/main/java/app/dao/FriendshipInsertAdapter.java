/*
 * Room insertion adapter that writes a Friendship with INSERT OR REPLACE. Its six fields are bound
 * to the positional placeholders in the column order given by createQuery, so the bind indices and
 * the column list must change together.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.user.friendship.Friendship;

public final class FriendshipInsertAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast throws ClassCastException if the adapter is given anything other than a
        // Friendship.
        Friendship friendship = (Friendship) value;
        statement.bindLong(1, friendship.getId());
        statement.bindLong(2, friendship.getUserId());
        statement.bindLong(3, friendship.getForeignUser());
        // Booleans are stored as integers, with true as 1 and false as 0.
        statement.bindLong(4, friendship.getAccepted() ? 1 : 0);
        statement.bindLong(5, friendship.getCreateDate());
        Long acceptedDate = friendship.getAcceptedDate();
        // acceptedDate is nullable, so a missing date binds SQL NULL instead of a number.
        if (acceptedDate == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, acceptedDate.longValue());
        }
    }

    public FriendshipInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Friendship` (`id`,`userId`,`foreignUser`,`accepted`,`createDate`,`acceptedDate`) VALUES (?,?,?,?,?,?)";
    }
}
