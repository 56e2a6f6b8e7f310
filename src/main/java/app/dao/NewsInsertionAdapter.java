/*
 * Maps each News object onto the eight placeholders of an insert statement, which Room's
 * EntityInsertionAdapter runs once per list element. The column order in createQuery fixes the
 * bind indexes used in bind, so the two must change together.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.News;

public final class NewsInsertionAdapter extends EntityInsertionAdapter {

    public NewsInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Because of INSERT OR REPLACE, a row that conflicts with an existing one replaces it
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `News` (`id`,`date`,`image`,`published`,`section`,`subTitle`,`title`,`url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        News news = (News) obj;
        supportSQLiteStatement.bindLong(1, news.getId());
        // Each nullable string gets an explicit bindNull because bindString needs a value; each
        // getter is called twice, once for the check and once for the bind.
        if (news.getDate() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, news.getDate());
        }
        if (news.getImage() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, news.getImage());
        }
        // Booleans are stored as integers, true as 1 and false as 0, which matches how NewsDaoImpl
        // reads published back.
        supportSQLiteStatement.bindLong(4, news.getPublished() ? 1L : 0L);
        if (news.getSection() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, news.getSection());
        }
        if (news.getSubTitle() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, news.getSubTitle());
        }
        if (news.getTitle() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, news.getTitle());
        }
        if (news.getUrl() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, news.getUrl());
        }
    }
}
