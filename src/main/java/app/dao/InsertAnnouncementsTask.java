package app.dao;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAnnouncementsTask implements Callable<qf.d_2> {
    public final List<AnnouncementDb> items;
    public final AnnouncementDaoImpl dao;


    public InsertAnnouncementsTask(AnnouncementDaoImpl dao, ArrayList<AnnouncementDb> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public qf.d_2 call() {
        dao.__db.c();
        try {
            dao.__insertAdapterOfAnnouncementDb.g(items);
            dao.__db.q();
            return qf.d_2.a;
        } finally {
            dao.__db.l();
        }
    }
}
