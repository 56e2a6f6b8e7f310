/*
 * Gives coroutine callers access to the News table through Room. deleteAll and insertAll run as
 * write transactions, and getAllNews reads every row into News objects. Each method wraps its work
 * in a Callable that is passed to CoroutinesRoom.execute together with the caller's continuation.
 * The delete statement and insertion adapter are built once in the constructor against the same
 * database and reused by every call.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.News;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsDaoImpl implements NewsDao {
    public final RoomDatabase __db;
    /**
     * Shared DELETE statement; acquired and released around each deleteAll.
     */
    public final NewsDeleteAllStatement __deleteStatement;
    /**
     * Binds News fields into the INSERT OR REPLACE statement used by insertAll.
     */
    public final NewsInsertionAdapter __insertionAdapterOfNews;

    public NewsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNews = new NewsInsertionAdapter(roomDatabase);
        this.__deleteStatement = new NewsDeleteAllStatement(roomDatabase);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released after it ends, in the finally
                // block, so the shared statement is returned even when the delete throws.
                SupportSQLiteStatement statement = NewsDaoImpl.this.__deleteStatement.acquire();
                NewsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Skipped if the delete throws, so endTransaction then rolls back and no rows
                    // are removed.
                    NewsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NewsDaoImpl.this.__db.endTransaction();
                    NewsDaoImpl.this.__deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllNews(Continuation<? super List<News>> continuation) {
        // The query takes no parameters, so it is acquired with an argument count of 0; rows come
        // back in no specified order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM News", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<News>>() {
            @Override
            public List<News> call() {
                Cursor cursor = DBUtil.query(NewsDaoImpl.this.__db, query, false);
                try {
                    // A missing column makes getColumnIndexOrThrow throw before any row is mapped.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                    int sectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section");
                    int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    // An empty table gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Every text column is read as null when its stored value is NULL.
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        // published is stored as an integer, so 1 reads as true and 0 as false.
                        boolean published = cursor.getInt(publishedIndex) != 0;
                        String section = cursor.isNull(sectionIndex) ? null : cursor.getString(sectionIndex);
                        String subTitle = cursor.isNull(subTitleIndex) ? null : cursor.getString(subTitleIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        arrayList.add(new News(id, date, image, published, section, subTitle, title, url));
                    }
                    return arrayList;
                } finally {
                    // The cursor and the pooled query are released whether mapping succeeds or
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<News> list, Continuation<? super Unit> continuation) {
        // Every News in the list is written under one transaction, so a failure part way through
        // leaves none of them written.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NewsDaoImpl.this.__db.beginTransaction();
                try {
                    NewsDaoImpl.this.__insertionAdapterOfNews.insert((List) list);
                    NewsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NewsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
