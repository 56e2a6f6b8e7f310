/*
 * Stores ResponseActivity objects as JSON text in the ResponseActivityCache table and reads them
 * back, using the Moshi instance held by a SensorJsonConverter registered with the database.
 * Writes go through an inline EntityInsertionAdapter that serializes each response, and reads
 * deserialize each row's response column. Both paths fetch the converter lazily and cache it in a
 * field guarded by this DAO's monitor. deleteAll and getAllResponseActivities wrap their work in
 * Callables for CoroutinesRoom.execute, while insertAll hands the transaction to
 * ResponseActivityCacheInsertCallable, which uses the adapter and database fields directly.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.sensor.SensorJsonConverter;
import com.android.smiles.core.database.entity.ResponseActivityCache;
import com.android.smiles.model.response.ResponseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResponseActivityCacheDaoImpl implements ActivityDao {
    /**
     * Stays null until the first bind or read needs it; every access checks and sets it inside
     * synchronized on this DAO, so concurrent callers share one instance.
     */
    public SensorJsonConverter converter;
    public final RoomDatabase __db;
    public final ResponseActivityCacheDeleteAllStatement __deleteStatement;
    /**
     * Read directly by ResponseActivityCacheInsertCallable, which calls insert on it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfResponseActivityCache;

    public ResponseActivityCacheDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfResponseActivityCache = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                ResponseActivityCache responseActivityCache = (ResponseActivityCache) obj;
                // The id goes to placeholder 1, which createQuery wraps in nullif.
                statement.bindLong(1, responseActivityCache.getId());
                ResponseActivityCacheDaoImpl owner = ResponseActivityCacheDaoImpl.this;
                SensorJsonConverter jsonConverter;
                // the type converter is fetched from the database once and then reused
                synchronized (owner) {
                    // The check and the assignment sit under one lock, so two threads cannot both
                    // fetch and store a converter.
                    if (owner.converter == null) {
                        owner.converter = (SensorJsonConverter) owner.__db.getTypeConverter(SensorJsonConverter.class);
                    }
                    jsonConverter = owner.converter;
                }
                ResponseActivity response = responseActivityCache.getResponse();
                String json;
                // A null response skips Moshi and is stored as SQL NULL; otherwise the
                // ResponseActivity adapter turns it into a JSON string.
                if (response != null) {
                    json = jsonConverter.getMoshi().adapter(ResponseActivity.class).toJson(response);
                } else {
                    json = null;
                }
                if (json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, json);
                }
            }

            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, e.g. id 0 inserts NULL while id 7
                // inserts 7, and a conflicting existing row is replaced.
                return "INSERT OR REPLACE INTO `ResponseActivityCache` (`id`,`response`) VALUES (nullif(?, 0),?)";
            }
        };
        this.__deleteStatement = new ResponseActivityCacheDeleteAllStatement(roomDatabase);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before and released after the transaction, in the finally block, so the
                // shared statement is handed back even if the delete fails.
                SupportSQLiteStatement statement = ResponseActivityCacheDaoImpl.this.__deleteStatement.acquire();
                ResponseActivityCacheDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If the delete throws, this line is skipped and endTransaction rolls back.
                    ResponseActivityCacheDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ResponseActivityCacheDaoImpl.this.__db.endTransaction();
                    ResponseActivityCacheDaoImpl.this.__deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllResponseActivities(Continuation<? super List<ResponseActivityCache>> continuation) {
        // Full-table read with no parameters; an empty table gives an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResponseActivityCache", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<ResponseActivityCache>>() {
            @Override
            public List<ResponseActivityCache> call() throws Exception {
                ResponseActivityCacheDaoImpl owner = ResponseActivityCacheDaoImpl.this;
                Cursor cursor = DBUtil.query(owner.__db, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int responseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        ResponseActivity activity = null;
                        String json = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                        SensorJsonConverter jsonConverter;
                        // the type converter is fetched from the database once and then reused
                        synchronized (owner) {
                            if (owner.converter == null) {
                                owner.converter = (SensorJsonConverter) owner.__db.getTypeConverter(SensorJsonConverter.class);
                            }
                            jsonConverter = owner.converter;
                        }
                        // A NULL response column gives a ResponseActivityCache with a null
                        // response. Other text is parsed with the same ResponseActivity adapter
                        // type used for writing, and malformed JSON makes fromJson throw out of
                        // the whole read.
                        if (json != null) {
                            activity = (ResponseActivity) jsonConverter.getMoshi().adapter(ResponseActivity.class).fromJson(json);
                        }
                        arrayList.add(new ResponseActivityCache(id, activity));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query returned to Room's pool on both success
                    // and failure.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(ArrayList arrayList, Continuation continuation) {
        ResponseActivityCacheInsertCallable callable = new ResponseActivityCacheInsertCallable(this, arrayList);
        // The true flag marks a write; the transaction itself is opened and committed inside the
        // callable.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }
}
