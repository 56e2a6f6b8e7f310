/*
 * Turns a Retrofit response into an ApiResponse. A successful HTTP status with a non-null body
 * returns that body, cast to ApiResponse. Otherwise the error body is decoded with Moshi into
 * ErrorApiResponse, and only its status is kept, wrapped with null data and 0. A missing error
 * body, or an exception while reading or decoding it, gives a 500 status with the localized
 * generic error text. The toUser extension maps ResponseUserInfo onto User field by field.
 */
package app.api

import com.android.smiles.App
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.ErrorApiResponse
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.smilesbitcoin.smiles.R
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import retrofit2.Response

object ApiResponseUtils {
    fun parseResponse(resp: Response<*>): ApiResponse<*> {
        // Built on every call from the application context, so App.AppHolder must already hold a
        // context.
        val errorStatus = ApiResponseStatus(HttpURLConnection.HTTP_INTERNAL_ERROR, App.AppHolder.getAppContext().getString(R.string.something_went_wrong))
        val unknownError = ApiResponse<Any>(null, 0, errorStatus)

        // Handle success case
        if (resp.raw().isSuccessful) {
            val body = resp.body()
            // A success with no body, such as a 204, falls through here; Retrofit gives no error
            // body for a success, so the result is then unknownError.
            if (body != null) {
                return body as ApiResponse<*>
            }
        }

        val errorBody = resp.errorBody() ?: return unknownError

        // Handle error case
        val adapter = Moshi.Builder().build().adapter(ErrorApiResponse::class.java)
        val errorResponse = try {
            adapter.fromJson(errorBody.string())
        } catch (e: Exception) {
            ErrorApiResponse(errorStatus)
        }
        return ApiResponse<Any>(null, 0, errorResponse!!.status)
    }

    /**
     * Convert ResponseUserInfo to full User model with default values
     */
    fun ResponseUserInfo.toUser(): User {
        // No favourite stores are copied, so favouriteStores always starts empty.
        return User(
            id = this.id,
            email = this.email,
            firstname = this.firstname,
            lastname = this.lastname,
            username = this.username,
            image = this.image,
            city = this.city,
            bio = this.bio,
            instagram = this.instagram,
            telegram = this.telegram,
            twitter = this.twitter,
            website = this.website,
            creationDate = this.crdate,
            privateUser = this.private_user,
            timeZoneInMinutes = this.timeZoneInMinutes,
            favouriteStores = emptyList()
        )
    }
}
