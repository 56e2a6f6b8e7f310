package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.user.friendship.Friendship;

public final class FriendshipInsertAdapter extends m1.c_2 {
    @Override
    public void e(q1.f_2 statement, Object value) {
        Friendship friendship = (Friendship) value;
        // Indexes 1 through 6 follow the column order in c(). Reordering either the bindings or
        // the column list would bind values to the wrong columns.
        statement.a0(1, friendship.id);
        statement.a0(2, friendship.userId);
        statement.a0(3, friendship.foreignUser);
        // accepted is stored as 1 or 0, and readers treat any nonzero value as true.
        statement.a0(4, friendship.accepted ? 1 : 0);
        statement.a0(5, friendship.createDate);
        Long acceptedDate = friendship.acceptedDate;
        // A null acceptedDate takes the n0 branch, and only a present value is bound with a0.
        if (acceptedDate == null) {
            statement.n0(6);
        } else {
            statement.a0(6, acceptedDate.longValue());
        }
    }

    public FriendshipInsertAdapter(RoomDatabase __db) {
        super(__db, 1);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `Friendship` (`id`,`userId`,`foreignUser`,`accepted`,`createDate`,`acceptedDate`) VALUES (?,?,?,?,?,?)";
    }
}
