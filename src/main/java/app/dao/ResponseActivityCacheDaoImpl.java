package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.sensor.SensorJsonConverter;
import com.android.smiles.core.database.entity.ResponseActivityCache;
import com.android.smiles.model.response.ResponseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Caches ResponseActivity objects as JSON text in the ResponseActivityCache table. The converter
 * is fetched lazily and shared by the insert and read paths.
 */
public final class ResponseActivityCacheDaoImpl implements ActivityDao {
    public SensorJsonConverter converter;
    public final RoomDatabase __db;
    public final ResponseActivityCacheDeleteAllStatement __deleteStatement;
    public final m1.c_2 __insertionAdapterOfResponseActivityCache;

    public ResponseActivityCacheDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The id is bound at position 1 and the JSON at position 2, matching the column list in
        // c().
        this.__insertionAdapterOfResponseActivityCache = new m1.c_2(roomDatabase, 1) {
            @Override
            public final void e(q1.f_2 statement, Object obj) {
                ResponseActivityCache responseActivityCache = (ResponseActivityCache) obj;
                statement.a0(1, responseActivityCache.id);
                ResponseActivityCacheDaoImpl owner = ResponseActivityCacheDaoImpl.this;
                SensorJsonConverter jsonConverter;
                // the type converter is fetched from the database once and then reused
                synchronized (owner) {
                    if (owner.converter == null) {
                        // The cast requires the database to return a SensorJsonConverter; any
                        // other type throws ClassCastException here.
                        owner.converter = (SensorJsonConverter) owner.__db.j();
                    }
                    jsonConverter = owner.converter;
                }
                // A null response is stored as NULL, and so is a response the serializer turns
                // into null.
                ResponseActivity response = responseActivityCache.response;
                String json;
                if (response != null) {
                    json = jsonConverter.json.a(ResponseActivity.class).e(response);
                } else {
                    json = null;
                }
                if (json == null) {
                    statement.n0(2);
                } else {
                    statement.S(2, json);
                }
            }

            // nullif turns an id of 0 into NULL, so 0 means "no id yet", while any other id
            // replaces the row with that id.
            @Override
            public final String c() {
                return "INSERT OR REPLACE INTO `ResponseActivityCache` (`id`,`response`) VALUES (nullif(?, 0),?)";
            }
        };
        this.__deleteStatement = new ResponseActivityCacheDeleteAllStatement(roomDatabase);
    }

    /**
     * Clears the table inside a transaction. The shared statement goes back in finally even if the
     * delete throws.
     */
    @Override
    public Object deleteAll(uf.c_2<? super qf.d_2> continuation) {
        return androidx.room.b_2.b(this.__db, new Callable<qf.d_2>() {
            @Override
            public qf.d_2 call() {
                q1.f_2 statement = ResponseActivityCacheDaoImpl.this.__deleteStatement.a();
                ResponseActivityCacheDaoImpl.this.__db.beginTransaction();
                try {
                    statement.n();
                    ResponseActivityCacheDaoImpl.this.__db.setTransactionSuccessful();
                    return qf.d_2.a;
                } finally {
                    ResponseActivityCacheDaoImpl.this.__db.endTransaction();
                    ResponseActivityCacheDaoImpl.this.__deleteStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns every cached entry, in no guaranteed order. A NULL response column gives an entry
     * with a null activity rather than being skipped.
     */
    @Override
    public Object getAllResponseActivities(uf.c_2<? super List<ResponseActivityCache>> continuation) {
        final m1.o_2 query = m1.o_2.e(0, "SELECT * FROM ResponseActivityCache");
        return androidx.room.b_2.c(this.__db, false, new CancellationSignal(), new Callable<List<ResponseActivityCache>>() {
            @Override
            public List<ResponseActivityCache> call() {
                // owner is also the lock guarding converter, the same object the insert adapter
                // locks on.
                ResponseActivityCacheDaoImpl owner = ResponseActivityCacheDaoImpl.this;
                Cursor cursor = ab.e.p0(owner.__db, query, false);
                try {
                    int idIndex = ja.o0_2.C(cursor, "id");
                    int responseIndex = ja.o0_2.C(cursor, "response");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        ResponseActivity activity = null;
                        String json = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                        SensorJsonConverter jsonConverter;
                        // the type converter is fetched from the database once and then reused
                        synchronized (owner) {
                            if (owner.converter == null) {
                                owner.converter = (SensorJsonConverter) owner.__db.j();
                            }
                            jsonConverter = owner.converter;
                        }
                        if (json != null) {
                            activity = (ResponseActivity) jsonConverter.json.a(ResponseActivity.class).b(json);
                        }
                        arrayList.add(new ResponseActivityCache(id, activity));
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
     * Takes a raw ArrayList of ResponseActivityCache entries and writes them through a separate
     * callable.
     */
    @Override
    public Object insertAll(ArrayList arrayList, uf.c_2 continuation) {
        ResponseActivityCacheInsertCallable callable = new ResponseActivityCacheInsertCallable(this, arrayList);
        return androidx.room.b_2.b(this.__db, callable, continuation);
    }
}
