package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.News;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the News table, following the same pattern as the Message DAO: one insert adapter and
 * one delete statement per instance.
 */
public final class NewsDaoImpl implements NewsDao {
    public final RoomDatabase __db;
    public final NewsDeleteAllStatement __deleteStatement;
    public final NewsInsertionAdapter __insertionAdapterOfNews;

    public NewsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNews = new NewsInsertionAdapter(roomDatabase);
        this.__deleteStatement = new NewsDeleteAllStatement(roomDatabase);
    }

    /**
     * Removes every News row inside a transaction. The shared statement is returned in finally
     * even if the delete throws.
     */
    @Override
    public Object deleteAll(uf.c_2<? super qf.d_2> continuation) {
        return androidx.room.b_2.b(this.__db, new Callable<qf.d_2>() {
            @Override
            public qf.d_2 call() {
                q1.f_2 statement = NewsDaoImpl.this.__deleteStatement.a();
                NewsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.n();
                    NewsDaoImpl.this.__db.setTransactionSuccessful();
                    return qf.d_2.a;
                } finally {
                    NewsDaoImpl.this.__db.endTransaction();
                    NewsDaoImpl.this.__deleteStatement.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns all stored news. There is no ORDER BY, so row order is not guaranteed.
     */
    @Override
    public Object getAllNews(uf.c_2<? super List<News>> continuation) {
        final m1.o_2 query = m1.o_2.e(0, "SELECT * FROM News");
        return androidx.room.b_2.c(this.__db, false, new CancellationSignal(), new Callable<List<News>>() {
            @Override
            public List<News> call() {
                Cursor cursor = ab.e.p0(NewsDaoImpl.this.__db, query, false);
                try {
                    int idIndex = ja.o0_2.C(cursor, "id");
                    int dateIndex = ja.o0_2.C(cursor, "date");
                    int imageIndex = ja.o0_2.C(cursor, "image");
                    int publishedIndex = ja.o0_2.C(cursor, "published");
                    int sectionIndex = ja.o0_2.C(cursor, "section");
                    int subTitleIndex = ja.o0_2.C(cursor, "subTitle");
                    int titleIndex = ja.o0_2.C(cursor, "title");
                    int urlIndex = ja.o0_2.C(cursor, "url");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        // published is stored as an integer and nonzero reads as true. Every text
                        // column may be NULL and comes back as null.
                        boolean published = cursor.getInt(publishedIndex) != 0;
                        String section = cursor.isNull(sectionIndex) ? null : cursor.getString(sectionIndex);
                        String subTitle = cursor.isNull(subTitleIndex) ? null : cursor.getString(subTitleIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        arrayList.add(new News(id, date, image, published, section, subTitle, title, url));
                    }
                    return arrayList;
                } finally {
                    // The cursor and query are released even when reading throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Stores the list in one transaction, all or nothing. An existing id is replaced, not
     * duplicated.
     */
    @Override
    public Object insertAll(final List<News> list, uf.c_2<? super qf.d_2> continuation) {
        return androidx.room.b_2.b(this.__db, new Callable<qf.d_2>() {
            @Override
            public qf.d_2 call() {
                NewsDaoImpl.this.__db.beginTransaction();
                try {
                    NewsDaoImpl.this.__insertionAdapterOfNews.g((List) list);
                    NewsDaoImpl.this.__db.setTransactionSuccessful();
                    return qf.d_2.a;
                } finally {
                    NewsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
