package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.Message;

/**
 * Writes Message rows with INSERT OR REPLACE, so a row with a clashing key is replaced instead of
 * failing the insert.
 */
public final class MessageInsertionAdapter extends m1.c_2 {

    public MessageInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `Message` (`id`,`timestamp`,`senderId`,`receiverId`,`messageText`,`gif`,`sats`,`isRead`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Bind positions follow the column list in c(), so reordering columns there means renumbering
     * here. isRead is written as 1 or 0.
     */
    @Override
    public final void e(q1.f_2 supportSQLiteStatement, Object obj) {
        Message message = (Message) obj;
        supportSQLiteStatement.a0(1, message.id);
        supportSQLiteStatement.a0(2, message.timestamp);
        supportSQLiteStatement.a0(3, message.senderId);
        supportSQLiteStatement.a0(4, message.receiverId);
        String str = message.messageText;
        if (str == null) {
            supportSQLiteStatement.n0(5);
        } else {
            supportSQLiteStatement.S(5, str);
        }
        String str2 = message.gif;
        if (str2 == null) {
            supportSQLiteStatement.n0(6);
        } else {
            supportSQLiteStatement.S(6, str2);
        }
        supportSQLiteStatement.a0(7, message.sats);
        supportSQLiteStatement.a0(8, message.isRead ? 1L : 0L);
    }
}
