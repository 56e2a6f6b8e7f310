/*
 * Declares the user contract. Reads take a DataSource and return Flows of Resource-wrapped
 * responses. Edits are one-shot suspend calls that return a single Resource holding the updated
 * ResponseUserInfo.
 */
package domain

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseWithFriendship
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import java.io.File
import kotlinx.coroutines.flow.Flow

/** Users: the signed-in one, others' profiles with their friendships, and profile edits. */
interface UserRepository {
    fun getUserByUsername(username: String, source: DataSource): Flow<Resource<ApiResponseWithFriendship<ResponseUserInfo>>>

    /**
     * The text fields are nullable and passed on as given, but private has no default, so every
     * call must state the profile's visibility.
     */
    suspend fun updateUserDetails(
        city: String?,
        bio: String?,
        twitter: String?,
        instagram: String?,
        telegram: String?,
        website: String?,
        private: Boolean,
    ): Resource<ApiResponse<ResponseUserInfo>>

    suspend fun uploadAvatar(file: File): Resource<ApiResponse<ResponseUserInfo>>

    fun getMyUser(source: DataSource): Flow<Resource<ApiResponse<User>>>
}
