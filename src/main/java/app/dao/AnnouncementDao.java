package app.dao;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;

/**
 * Access to AnnouncementDb rows. Methods that take a continuation return Object.
 */
public interface AnnouncementDao {

    kotlinx.coroutines.flow.i_2 observeActive();

    Object insertAll(ArrayList announcements, uf.c_2 continuation);

    Object insert(AnnouncementDb announcement, uf.c_2<? super qf.d_2> continuation);

    /**
     * The raw list is expected to hold Long ids.
     */
    Object getByIds(ArrayList idList, uf.c_2 continuation);

    Object deleteAll(uf.c_2<? super qf.d_2> continuation);
}
