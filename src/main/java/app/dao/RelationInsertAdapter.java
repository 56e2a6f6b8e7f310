package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.FriendshipDetailsRelation;

public final class RelationInsertAdapter extends m1.c_2 {
    @Override
    public void e(q1.f_2 statement, Object value) {
        // value must be a FriendshipDetailsRelation. Any other type throws ClassCastException.
        FriendshipDetailsRelation relation = (FriendshipDetailsRelation) value;
        // foreignUserId is always bound as a number. Each of the three friendship ids may be null
        // and then takes the n0 branch.
        statement.a0(1, relation.foreignUserId);
        Long establishedFriendshipId = relation.establishedFriendshipId;
        if (establishedFriendshipId == null) {
            statement.n0(2);
        } else {
            statement.a0(2, establishedFriendshipId.longValue());
        }
        Long incomingFriendshipId = relation.incomingFriendshipId;
        if (incomingFriendshipId == null) {
            statement.n0(3);
        } else {
            statement.a0(3, incomingFriendshipId.longValue());
        }
        Long outgoingFriendshipId = relation.outgoingFriendshipId;
        if (outgoingFriendshipId == null) {
            statement.n0(4);
        } else {
            statement.a0(4, outgoingFriendshipId.longValue());
        }
    }

    public RelationInsertAdapter(RoomDatabase __db) {
        super(__db, 1);
    }

    @Override
    public String c() {
        // INSERT OR REPLACE overwrites all four columns of a conflicting row. An id passed as null
        // therefore clears a stored id instead of keeping it.
        return "INSERT OR REPLACE INTO `FriendshipDetailsRelation` (`foreignUserId`,`establishedFriendshipId`,`incomingFriendshipId`,`outgoingFriendshipId`) VALUES (?,?,?,?)";
    }
}
