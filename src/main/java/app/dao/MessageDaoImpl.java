/*
 * Gives coroutine callers access to the Message table through Room. Each public method wraps its
 * SQL in a Callable and hands it, with the caller's continuation, to CoroutinesRoom.execute, which
 * suspends the caller until the result is ready. Writes (deleteAll, insertAll) pass true and also
 * open an explicit transaction. Reads acquire a pooled RoomSQLiteQuery, bind its parameters up
 * front, then map every cursor row into a Message. The three read loops repeat the same
 * column-to-field mapping, so a change to the Message columns must be mirrored in each of them and
 * in MessageInsertionAdapter.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageDaoImpl implements MessageDao {
    /**
     * Database that every statement, query and transaction in this class runs against; the two
     * helpers below are built on the same instance.
     */
    public final RoomDatabase __db;
    /**
     * Reusable DELETE statement; it must be acquired and released around each use so Room can hand
     * it out again.
     */
    public final MessageDeleteAllStatement __deleteStatement;
    /**
     * Binds each Message into the INSERT OR REPLACE statement used by insertAll.
     */
    public final MessageInsertionAdapter __insertionAdapterOfMessage;

    public MessageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMessage = new MessageInsertionAdapter(roomDatabase);
        this.__deleteStatement = new MessageDeleteAllStatement(roomDatabase);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag marks this as a write; the Callable still opens its own transaction so the
        // delete commits atomically.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = MessageDaoImpl.this.__deleteStatement.acquire();
                // The statement is acquired before the transaction starts and is released only
                // after the transaction ends, in the finally block.
                MessageDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If executeUpdateDelete throws, this mark is skipped and endTransaction below
                    // rolls the delete back.
                    MessageDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MessageDaoImpl.this.__db.endTransaction();
                    // Released even on failure, so a thrown delete never leaves the shared
                    // statement checked out.
                    MessageDaoImpl.this.__deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getConversation(long userId, Continuation<? super List<Message>> continuation) {
        // Matches messages in either direction for one user, oldest first; e.g. userId 4 returns
        // rows whose senderId or receiverId is 4, sorted by ascending timestamp.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE receiverId = ? OR senderId = ? ORDER BY timestamp ASC", 2);
        // The same id is bound twice because each ? placeholder needs its own binding, at indexes
        // 1 and 2.
        query.bindLong(1, userId);
        query.bindLong(2, userId);
        // The false flag marks a read; the query is captured by the Callable and released there,
        // after the cursor has been consumed.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                Cursor cursor = DBUtil.query(MessageDaoImpl.this.__db, query, false);
                try {
                    // Column positions are looked up by name once per call, and a missing column
                    // throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int receiverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiverId");
                    int messageTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
                    int gifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gif");
                    int satsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sats");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    // Presized to the row count; an empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        long senderId = cursor.getLong(senderIdIndex);
                        long receiverId = cursor.getLong(receiverIdIndex);
                        // NULL text columns stay null in the Message instead of being read as
                        // strings.
                        String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                        String gif = cursor.isNull(gifIndex) ? null : cursor.getString(gifIndex);
                        long sats = cursor.getLong(satsIndex);
                        // isRead is stored as an integer, and any nonzero value maps to true.
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        arrayList.add(new Message(id, timestamp, senderId, receiverId, messageText, gif, sats, isRead));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and returning the query to Room's pool happen on success
                    // and on a mapping error alike.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMessagesByIds(long[] ids, Continuation<? super List<Message>> continuation) {
        // The IN list is built per call because its length depends on ids; e.g. ids {5, 9} gives
        // "SELECT * FROM Message WHERE id IN (?,?)" with 5 bound at index 1 and 9 at index 2.
        StringBuilder builder = new StringBuilder("SELECT * FROM Message WHERE id IN (");
        int length = ids.length;
        // one "?" placeholder per requested id
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        // The argument count passed here must equal the number of placeholders appended above.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length + 0);
        // SQLite bind indexes start at 1, so the counter starts there and advances once per id.
        int argIndex = 1;
        for (long id : ids) {
            query.bindLong(argIndex, id);
            argIndex++;
        }
        // No ORDER BY is given, so the result order is not tied to the order of ids, and ids with
        // no stored message are simply absent.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                Cursor cursor = DBUtil.query(MessageDaoImpl.this.__db, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int receiverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiverId");
                    int messageTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
                    int gifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gif");
                    int satsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sats");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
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

    @Override
    public Object getUnreadMessages(long receiverId, Continuation<? super List<Message>> continuation) {
        // Only messages addressed to receiverId whose isRead column is 0 are returned, in no
        // specified order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE receiverId = ? AND isRead = 0", 1);
        query.bindLong(1, receiverId);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                Cursor cursor = DBUtil.query(MessageDaoImpl.this.__db, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int receiverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiverId");
                    int messageTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
                    int gifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gif");
                    int satsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sats");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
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

    @Override
    public Object insertAll(final List<Message> list, Continuation<? super Unit> continuation) {
        // The whole list is written in one transaction: either every Message is inserted or
        // replaced, or, if binding or insertion throws, none are.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                MessageDaoImpl.this.__db.beginTransaction();
                try {
                    MessageDaoImpl.this.__insertionAdapterOfMessage.insert((List) list);
                    MessageDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MessageDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
