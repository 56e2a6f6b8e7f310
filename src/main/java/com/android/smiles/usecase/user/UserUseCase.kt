/*
 * Turns user-profile repository results into callbacks on the UserDataListener. Flows from
 * getMyUser and getUserByUsername are handled by two inner collectors, while profile updates and
 * avatar uploads return one result that is handled inline. Each path ends in a success callback
 * (onUser, onFriendship or onUserInfo) or in onResource with an error Resource. A success result
 * with a null payload is reported as an error that wraps a NullPointerException.
 */
package com.android.smiles.usecase.user

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseWithFriendship
import com.android.smiles.model.Status
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.repository.UserProfileRepository
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UserUseCase(
        val repository: UserProfileRepository,
        val consumer: UserDataListener
) {

    /**
     * Casts each emitted value to Resource and its data to ApiResponse<User>. Any status other
     * than ERROR is handled as success, so such an emission that carries no data is reported as a
     * null-data error.
     */
    inner class UserCollector<T>: FlowCollector<T> {
        override suspend fun emit(value: T) {
            val r = value as Resource<*>
            if (r.status == Status.ERROR) {
                // The body can be absent on error, so its status is forwarded only when present
                // and is otherwise null.
                val response = (r.data as ApiResponse<User>?)
                consumer.onResource(Resource.error(r.error, response?.status))
            } else {
                val response = (r.data as ApiResponse<User>?)
                val user = response?.data
                if (user == null) {
                    consumer.onResource(Resource.error<Any>(NullPointerException("data is NULL")))
                } else {
                    consumer.onUser(user)
                }
            }
        }
    }

    /**
     * Works like UserCollector but reads ApiResponseWithFriendship. Only a null user is an error;
     * friendshipDetails and friendshipList may be null and are passed on unchanged.
     */
    inner class FriendshipCollector<T>: FlowCollector<T> {
        override suspend fun emit(value: T) {
            val r = (value as Resource<*>)
            if (r.status == Status.ERROR) {
                val response = (r.data as ApiResponseWithFriendship<ResponseUserInfo>?)
                consumer.onResource(Resource.error(r.error, response?.status))
            } else {
                val response = (r.data as ApiResponseWithFriendship<ResponseUserInfo>?)
                val user = response?.data
                val friendshipDetails = response?.friendshipDetails
                val friendshipList = response?.friendshipList
                if (user == null) {
                    consumer.onResource(Resource.error<Any>(NullPointerException("data is NULL")))
                } else {
                    // A response without rewards reports 0.
                    consumer.onFriendship(response?.rewards ?: 0, user, friendshipDetails, friendshipList)
                }
            }
        }
    }


    suspend fun getMyUser(source: DataSource) {
        val flow = repository.getMyUser(source)

        // catch handles only exceptions thrown upstream by the repository flow. Exceptions thrown
        // inside the collector or the consumer callbacks are not routed to onResource.
        flow.catch {
            consumer.onResource(Resource.error<ApiResponse<User>>(it))
        }.collect(UserCollector())
    }


    /**
     * Loads a user by username and passes the user with their friendship details to the consumer.
     */
    suspend fun getUserByUsername(username: String, source: DataSource) {
        val flow = repository.getUserByUsername(username, source)
        flow.catch {
            consumer.onResource(Resource.error<ApiResponse<User>>(it))
        }.collect(FriendshipCollector())
    }



    suspend fun updateUserDetails(city: String?, bio: String?, twitter: String?, instagram: String?, telegram: String?, website: String?, private: Boolean) {

        // This is a single suspend result rather than a flow, so no catch applies here. Null
        // fields are passed to the repository as given.
        repository.updateUserDetails(city, bio, twitter, instagram, telegram, website, private) .also {
            if (it.status == Status.ERROR) {
                consumer.onResource(Resource.error(it.error, it.data?.status))
            } else {
                val data = it.data?.data
                if (data != null) {
                    consumer.onUserInfo(data)
                } else {
                    consumer.onResource(Resource.error<Any>(NullPointerException("data is NULL")))
                }
            }
        }

    }

    suspend fun uploadProfilePic(file: File) {
        // The upload result is checked in the same way as in updateUserDetails, and success goes
        // to onUserInfo.
        repository.uploadAvatar(file).also {

            if (it.status == Status.ERROR) {
                consumer.onResource(Resource.error(it.error, it.data?.status))
            } else {
                val data = it.data?.data
                if (data != null) {
                    consumer.onUserInfo(data)
                } else {
                    consumer.onResource(Resource.error<Any>(NullPointerException("data is NULL")))
                }
            }
        }
    }

}
