package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.Message;

/**
 * Writes Message rows with INSERT OR REPLACE, so a row with a clashing key is replaced instead of
 * failing the insert.
 */
public final class MessageInsertionAdapter extends EntityInsertionAdapter {

    public MessageInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`id`,`timestamp`,`senderId`,`receiverId`,`messageText`,`gif`,`sats`,`isRead`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Bind positions follow the column list in c(), so reordering columns there means renumbering
     * here. isRead is written as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Message message = (Message) obj;
        supportSQLiteStatement.bindLong(1, message.getId());
        supportSQLiteStatement.bindLong(2, message.getTimestamp());
        supportSQLiteStatement.bindLong(3, message.getSenderId());
        supportSQLiteStatement.bindLong(4, message.getReceiverId());
        String str = message.getMessageText();
        if (str == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str);
        }
        String str2 = message.getGif();
        if (str2 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str2);
        }
        supportSQLiteStatement.bindLong(7, message.getSats());
        supportSQLiteStatement.bindLong(8, message.isRead() ? 1L : 0L);
    }
}
