/*
 * Keeps announcements in the local database and serves them as a flow: getAnnouncements wraps the
 * DAO's active-row flow in AnnouncementsFlow, and fetchAnnouncements pulls from the API and writes
 * into the same DAO. New data reaches collectors through that DAO flow rather than as a return
 * value.
 */
package com.android.smiles.repository.announcement

import announcements.AnnouncementsRepository
import app.ads2.SessionManager
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.AnnouncementDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dao.AnnouncementDao
import app.api.Resource
import com.android.smiles.repository.announcement.model.Announcement
import kotlinx.coroutines.flow.Flow

class DefaultAnnouncementsRepository(
    private val api: SmilesApi,
    database: Database,
    appHelper: SessionManager
) : AnnouncementsRepository {

    private val dao: AnnouncementDao = database.getAnnouncementDao()
    val announcementsDao: AnnouncementDao get() = dao

    @Suppress("UNCHECKED_CAST")
    override fun getAnnouncements(): Flow<Resource<List<Announcement>>> =
        AnnouncementsFlow(dao.observeActive() as Flow<List<AnnouncementDb>>, this)

    override suspend fun fetchAnnouncements() = loadAnnouncements()

    suspend fun loadAnnouncements() {
        // A failed response or a null payload ends the call without touching the database.
        api.getAnnouncements().takeIf { it.isSuccess() }?.data?.data?.let { result ->
            val existing = dao.getByIds(ArrayList(result.map { it.id })) as List<AnnouncementDb>
            // Stored announcements by id, so their dismissed flag survives the refresh
            val dismissed = withContext(Dispatchers.Default) {
                existing.associateBy { it.id }
            }
            // Items already stored keep their flag and new items start undismissed. For example,
            // ids 1 and 2 fetched while only 1 is stored as dismissed give 1 dismissed and 2 not.
            val list = result.map {
                AnnouncementDb(
                    id = it.id,
                    icon = it.icon,
                    title = it.title,
                    body = it.body,
                    url = it.url,
                    isDismissed = dismissed[it.id]?.isDismissed ?: false
                )
            }

            // Stored rows whose ids are missing from the response are neither deleted nor changed
            // here.
            dao.insertAll(ArrayList(list))
        }
    }

}
