package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.News;

/**
 * Writes News rows with INSERT OR REPLACE, so a row clashing on a key replaces the old one.
 */
public final class NewsInsertionAdapter extends m1.c_2 {

    public NewsInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `News` (`id`,`date`,`image`,`published`,`section`,`subTitle`,`title`,`url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1 to 8 follow the column order in c(). published is written as 1 or 0, which
     * getAllNews reads back with nonzero meaning true. Each string field takes its own branch when
     * null.
     */
    @Override
    public final void e(q1.f_2 supportSQLiteStatement, Object obj) {
        News news = (News) obj;
        supportSQLiteStatement.a0(1, news.id);
        if (news.date == null) {
            supportSQLiteStatement.n0(2);
        } else {
            supportSQLiteStatement.S(2, news.date);
        }
        if (news.image == null) {
            supportSQLiteStatement.n0(3);
        } else {
            supportSQLiteStatement.S(3, news.image);
        }
        supportSQLiteStatement.a0(4, news.published ? 1L : 0L);
        if (news.section == null) {
            supportSQLiteStatement.n0(5);
        } else {
            supportSQLiteStatement.S(5, news.section);
        }
        if (news.subTitle == null) {
            supportSQLiteStatement.n0(6);
        } else {
            supportSQLiteStatement.S(6, news.subTitle);
        }
        if (news.title == null) {
            supportSQLiteStatement.n0(7);
        } else {
            supportSQLiteStatement.S(7, news.title);
        }
        if (news.url == null) {
            supportSQLiteStatement.n0(8);
        } else {
            supportSQLiteStatement.S(8, news.url);
        }
    }
}
