package com.android.smiles.repository.announcement

import announcements.AnnouncementsRepository
import app.ads2.SessionManager
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.AnnouncementDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dao.AnnouncementDao

class DefaultAnnouncementsRepository(
    private val api: SmilesApi,
    database: Database,
    appHelper: SessionManager
) : AnnouncementsRepository {

    private val dao: AnnouncementDao = database.getLeadersCacheDao()

    suspend fun loadAnnouncements() {
        // A failed response or a null payload skips the refresh and leaves stored announcements
        // untouched.
        api.getAnnouncements().takeIf { it.isSuccess() }?.data?.data?.let { result ->
            val existing = dao.getByIds(result.map { it.id })
            // Stored announcements by id, so their dismissed flag survives the refresh
            val dismissed = withContext(Dispatchers.Default) {
                existing.associateBy { it.id }
            }
            val list = result.map {
                // Announcements not yet stored start undismissed. Ones already stored keep their
                // flag.
                AnnouncementDb(
                    id = it.id,
                    icon = it.icon,
                    title = it.title,
                    body = it.body,
                    url = it.url,
                    isDismissed = dismissed[it.id]?.isDismissed ?: false
                )
            }

            dao.insertAll(list)
        }
    }

}
