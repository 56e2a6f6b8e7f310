package announcements

import app.api.Resource
import com.android.smiles.repository.announcement.model.Announcement
import kotlinx.coroutines.flow.Flow

/** The announcements shown on the Activity screen: the stored ones, refreshed from the API. */
interface AnnouncementsRepository {
    /** The stored, not dismissed announcements, re-emitted on every change. */
    fun getAnnouncements(): Flow<Resource<List<Announcement>>>

    /** Loads the current list from the API into the database. */
    suspend fun fetchAnnouncements()
}
