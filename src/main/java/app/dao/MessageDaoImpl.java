package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the Message table. Each operation hands a callable to the database helper, and the
 * result goes to the caller's continuation rather than being returned directly.
 */
public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase __db;
    public final MessageDeleteAllStatement __deleteStatement;
    public final MessageInsertionAdapter __insertionAdapterOfMessage;

    /**
     * The insert adapter and delete statement are built once here and reused by every call on this
     * instance.
     */
    public MessageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMessage = new MessageInsertionAdapter(roomDatabase);
        this.__deleteStatement = new MessageDeleteAllStatement(roomDatabase);
    }

    /**
     * Removes every Message row inside a transaction. If the delete throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
     */
    @Override
    public Object deleteAll(uf.c_2<? super qf.d_2> continuation) {
        return androidx.room.b_2.b(this.__db, new Callable<qf.d_2>() {
            @Override
            public qf.d_2 call() {
                // The statement is taken before the transaction opens and handed back in finally
                // after it ends, so it is returned even when the delete fails.
                q1.f_2 statement = MessageDaoImpl.this.__deleteStatement.a();
                MessageDaoImpl.this.__db.beginTransaction();
                try {
                    statement.n();
                    MessageDaoImpl.this.__db.setTransactionSuccessful();
                    return qf.d_2.a;
                } finally {
                    MessageDaoImpl.this.__db.endTransaction();
                    MessageDaoImpl.this.__deleteStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns every message the user sent or received, with any partner, oldest first. An id with
     * no rows gives an empty list.
     */
    @Override
    public Object getConversation(long userId, uf.c_2<? super List<Message>> continuation) {
        final m1.o_2 query = m1.o_2.e(2, "SELECT * FROM Message WHERE receiverId = ? OR senderId = ? ORDER BY timestamp ASC");
        // Both placeholders take the same id, one for each side of the OR.
        query.a0(1, userId);
        query.a0(2, userId);
        return androidx.room.b_2.c(this.__db, false, new CancellationSignal(), new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                Cursor cursor = ab.e.p0(MessageDaoImpl.this.__db, query, false);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter here.
                    int idIndex = ja.o0_2.C(cursor, "id");
                    int timestampIndex = ja.o0_2.C(cursor, "timestamp");
                    int senderIdIndex = ja.o0_2.C(cursor, "senderId");
                    int receiverIdIndex = ja.o0_2.C(cursor, "receiverId");
                    int messageTextIndex = ja.o0_2.C(cursor, "messageText");
                    int gifIndex = ja.o0_2.C(cursor, "gif");
                    int satsIndex = ja.o0_2.C(cursor, "sats");
                    int isReadIndex = ja.o0_2.C(cursor, "isRead");
                    // The list is sized from the row count up front.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        long senderId = cursor.getLong(senderIdIndex);
                        long receiverId = cursor.getLong(receiverIdIndex);
                        // messageText and gif may be NULL in the table and come back as null. The
                        // other columns are read as numbers.
                        String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                        String gif = cursor.isNull(gifIndex) ? null : cursor.getString(gifIndex);
                        long sats = cursor.getLong(satsIndex);
                        // isRead is stored as an integer and any nonzero value reads as true: 1
                        // gives true, 0 gives false.
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        arrayList.add(new Message(id, timestamp, senderId, receiverId, messageText, gif, sats, isRead));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the per-call query released whether or not reading
                    // succeeds.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the messages whose id is in ids. Row order is not tied to the order of ids. An
     * unknown id adds no row, and a repeated id still yields its row only once.
     */
    @Override
    public Object getMessagesByIds(long[] ids, uf.c_2<? super List<Message>> continuation) {
        StringBuilder builder = androidx.activity.result.c_2.m("SELECT * FROM Message WHERE id IN (");
        int length = ids.length;
        // one "?" placeholder per requested id
        ab.e.r(builder, length);
        builder.append(")");
        // The argument count equals ids.length. For example, ids {4, 9} declares 2 arguments and
        // binds 4 at index 1 and 9 at index 2.
        final m1.o_2 query = m1.o_2.e(length + 0, builder.toString());
        // Binding positions start at 1, matching SQLite's first parameter.
        int argIndex = 1;
        for (long id : ids) {
            query.a0(argIndex, id);
            argIndex++;
        }
        return androidx.room.b_2.c(this.__db, false, new CancellationSignal(), new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                Cursor cursor = ab.e.p0(MessageDaoImpl.this.__db, query, false);
                try {
                    int idIndex = ja.o0_2.C(cursor, "id");
                    int timestampIndex = ja.o0_2.C(cursor, "timestamp");
                    int senderIdIndex = ja.o0_2.C(cursor, "senderId");
                    int receiverIdIndex = ja.o0_2.C(cursor, "receiverId");
                    int messageTextIndex = ja.o0_2.C(cursor, "messageText");
                    int gifIndex = ja.o0_2.C(cursor, "gif");
                    int satsIndex = ja.o0_2.C(cursor, "sats");
                    int isReadIndex = ja.o0_2.C(cursor, "isRead");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        long senderId = cursor.getLong(senderIdIndex);
                        long receiverId = cursor.getLong(receiverIdIndex);
                        String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                        String gif = cursor.isNull(gifIndex) ? null : cursor.getString(gifIndex);
                        long sats = cursor.getLong(satsIndex);
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        arrayList.add(new Message(id, timestamp, senderId, receiverId, messageText, gif, sats, isRead));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the messages addressed to receiverId that are still unread. isRead = 0 matches the 0
     * the insert adapter writes for false.
     */
    @Override
    public Object getUnreadMessages(long receiverId, uf.c_2<? super List<Message>> continuation) {
        final m1.o_2 query = m1.o_2.e(1, "SELECT * FROM Message WHERE receiverId = ? AND isRead = 0");
        query.a0(1, receiverId);
        return androidx.room.b_2.c(this.__db, false, new CancellationSignal(), new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                Cursor cursor = ab.e.p0(MessageDaoImpl.this.__db, query, false);
                try {
                    int idIndex = ja.o0_2.C(cursor, "id");
                    int timestampIndex = ja.o0_2.C(cursor, "timestamp");
                    int senderIdIndex = ja.o0_2.C(cursor, "senderId");
                    int receiverIdIndex = ja.o0_2.C(cursor, "receiverId");
                    int messageTextIndex = ja.o0_2.C(cursor, "messageText");
                    int gifIndex = ja.o0_2.C(cursor, "gif");
                    int satsIndex = ja.o0_2.C(cursor, "sats");
                    int isReadIndex = ja.o0_2.C(cursor, "isRead");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        long senderId = cursor.getLong(senderIdIndex);
                        long messageReceiverId = cursor.getLong(receiverIdIndex);
                        String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                        String gif = cursor.isNull(gifIndex) ? null : cursor.getString(gifIndex);
                        long sats = cursor.getLong(satsIndex);
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        arrayList.add(new Message(id, timestamp, senderId, messageReceiverId, messageText, gif, sats, isRead));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction. Either every message is stored, or none are if any
     * write throws. A message whose id already exists replaces the stored row.
     */
    @Override
    public Object insertAll(final List<Message> list, uf.c_2<? super qf.d_2> continuation) {
        return androidx.room.b_2.b(this.__db, new Callable<qf.d_2>() {
            @Override
            public qf.d_2 call() {
                MessageDaoImpl.this.__db.beginTransaction();
                try {
                    MessageDaoImpl.this.__insertionAdapterOfMessage.g((List) list);
                    MessageDaoImpl.this.__db.setTransactionSuccessful();
                    return qf.d_2.a;
                } finally {
                    MessageDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
