/*
 * Inserts a whole list of announcements through the DAO's insert adapter inside one transaction,
 * so either all rows are written or, on an exception, none are.
 */
package app.dao;

import kotlin.Unit;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAnnouncementsTask implements Callable<Unit> {
    public final List<AnnouncementDb> items;
    public final AnnouncementDaoImpl dao;


    public InsertAnnouncementsTask(AnnouncementDaoImpl dao, ArrayList<AnnouncementDb> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // Each element goes through INSERT OR REPLACE, so an id that is already stored is
            // overwritten.
            dao.__insertAdapterOfAnnouncementDb.insert(items);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
