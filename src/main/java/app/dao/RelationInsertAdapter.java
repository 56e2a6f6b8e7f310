/*
 * Room insertion adapter that writes a FriendshipDetailsRelation with INSERT OR REPLACE. It binds
 * foreignUserId and three optional friendship ids in the column order of createQuery, and a
 * conflicting row is replaced.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.FriendshipDetailsRelation;

public final class RelationInsertAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast throws ClassCastException for any value that is not a
        // FriendshipDetailsRelation.
        FriendshipDetailsRelation relation = (FriendshipDetailsRelation) value;
        // foreignUserId is bound without a null check, unlike the three ids that follow.
        statement.bindLong(1, relation.getForeignUserId());
        // Each friendship id is optional and a null binds SQL NULL. For example, a relation
        // holding only an incoming id stores NULL at positions 2 and 4 and a number at position 3.
        Long establishedFriendshipId = relation.getEstablishedFriendshipId();
        if (establishedFriendshipId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, establishedFriendshipId.longValue());
        }
        Long incomingFriendshipId = relation.getIncomingFriendshipId();
        if (incomingFriendshipId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, incomingFriendshipId.longValue());
        }
        Long outgoingFriendshipId = relation.getOutgoingFriendshipId();
        if (outgoingFriendshipId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, outgoingFriendshipId.longValue());
        }
    }

    public RelationInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `FriendshipDetailsRelation` (`foreignUserId`,`establishedFriendshipId`,`incomingFriendshipId`,`outgoingFriendshipId`) VALUES (?,?,?,?)";
    }
}
