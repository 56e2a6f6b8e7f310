/*
 * Declares announcement storage: a Flow of active announcements, plus suspending insert, lookup by
 * a list of ids and delete-all operations, each returning Object for Kotlin callers.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;

public interface AnnouncementDao {

    Flow observeActive();

    Object insertAll(ArrayList announcements, Continuation continuation);

    Object insert(AnnouncementDb announcement, Continuation<? super Unit> continuation);

    Object getByIds(ArrayList idList, Continuation continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
