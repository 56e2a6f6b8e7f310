/*
 * Turns a flow of stored announcement rows into a flow of Resource values holding Announcement
 * models, mapping each emitted list as it arrives.
 */
package com.android.smiles.repository.announcement

import com.android.smiles.core.database.entity.AnnouncementDb
import com.android.smiles.repository.announcement.model.Announcement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.api.Resource

class AnnouncementsFlow(
    private val upstream: Flow<List<AnnouncementDb>>,
    private val repository: DefaultAnnouncementsRepository
) : Flow<Resource<List<Announcement>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<Announcement>>>) {
        // Every upstream emission, an empty list included, becomes exactly one success emission,
        // and the stored dismissed flag is not carried into the model.
        upstream.collect {
            collector.emit(
                Resource.success(
                    it.map {
                        Announcement(
                            id = it.id,
                            icon = it.icon,
                            title = it.title,
                            body = it.body,
                            url = it.url
                        )
                    }
                ) as Resource<List<Announcement>>
            )
        }
    }
}
