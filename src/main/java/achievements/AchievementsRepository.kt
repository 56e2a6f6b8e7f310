/*
 * Declares one read path for achievements: a Flow of loading state wrapping the API's achievement
 * list, chosen by a DataSource argument.
 */
package achievements

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AchievementResponse
import kotlinx.coroutines.flow.Flow

/** The user's achievements (`user/achievements`), cached in Room. */
interface AchievementsRepository {
    fun observeAchievements(source: DataSource): Flow<Resource<ApiResponse<List<AchievementResponse>>>>
}
