/*
 * Adapts a suspend network service into calls that return Resource values, so callers branch on a
 * status rather than catching exceptions. Nearly every method follows one path: build a request
 * object from its arguments, await the service call, pass the returned envelope to toResult, and
 * on any exception pass it to handleError. toResult classifies the server's status code, while
 * handleError recovers a status from an HTTP error body using the JSON adapter held in config.
 * Cancellation is rethrown rather than converted, so coroutine cancellation still propagates.
 * getSettings, getLocationById and getUserByUsername step outside this path with their own result
 * shapes.
 */
package com.android.smiles.core.api

import app.api.Resource
import app.api2.ErrorMessageHolder
import app.api2.SmilesApi2
import com.android.smiles.helpers.Constants
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.ApiResponseWithFriendship
import com.android.smiles.model.Direction
import com.android.smiles.model.ErrorApiResponse
import com.android.smiles.model.Status
import com.android.smiles.model.request.CheckPaymentStatusRequest
import com.android.smiles.model.request.ChessAiMakeMoveRequest
import com.android.smiles.model.request.ChessAiStartGameRequest
import com.android.smiles.model.request.CreateMessageRequest
import com.android.smiles.model.request.GetRewardLocationsRequest
import com.android.smiles.model.request.HistoricBitcoinPriceRequest
import com.android.smiles.model.request.MessagesReadByIdRequest
import com.android.smiles.model.request.RequestActivationRequest
import com.android.smiles.model.request.RequestFCMCreateToken
import com.android.smiles.model.request.RequestPlayFortNakamoto
import com.android.smiles.model.request.RequestPlaySponsoredFortuneWheel
import com.android.smiles.model.request.RequestRewardActivity
import com.android.smiles.model.request.RequestSolveCaptcha
import com.android.smiles.model.request.RequestUpdateEmail
import com.android.smiles.model.request.RequestUpdateUserDetails
import com.android.smiles.model.request.RewardValtatroSessionRequest
import com.android.smiles.model.request.UpdateUserTimeZoneRequest
import com.android.smiles.model.request.ValidateLoginTokenRequest
import com.android.smiles.model.request.user.SearchRequest
import com.android.smiles.model.request.user.UpdatePhoneNumberRequest
import com.android.smiles.model.request.user.UserRemoveRequest
import com.android.smiles.model.request.user.friendship.AcceptFriendshipRequest
import com.android.smiles.model.request.user.friendship.AddFriendRequest
import com.android.smiles.model.request.user.friendship.ListRequestedFriendshipsRequest
import com.android.smiles.model.request.user.friendship.RemoveFriendRequest
import com.android.smiles.model.request.user.verification.VerificationDataRequest
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.ValtatroRewardDetailsDto
import com.android.smiles.model.response.ValtatroRewardDto
import com.android.smiles.model.response.CheckPaymentStatusResponse
import com.android.smiles.model.response.FortNakamotoData
import com.android.smiles.model.response.FortNakamotoGameConfigurationResponse
import com.android.smiles.model.response.FortuneWheelData
import com.android.smiles.model.response.FortuneWheelGameConfigurationResponse
import com.android.smiles.model.response.HistoricBitcoinPriceItem
import com.android.smiles.model.response.Leader
import com.android.smiles.model.response.Message
import com.android.smiles.model.response.News
import com.android.smiles.model.response.NextFortNakamotoResponse
import com.android.smiles.model.response.NextFortuneWheelResponse
import com.android.smiles.model.response.ResponseActivity
import com.android.smiles.model.response.ResponseClaimSats
import com.android.smiles.model.response.ResponseCreateUser
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.SettingsResponse
import com.android.smiles.model.response.TransactionDTO
import com.android.smiles.model.response.User
import com.android.smiles.model.response.announcement.AnnouncementDto
import com.android.smiles.model.response.valtatro.ValtatroClaimRewardResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.UserFriendship
import java.util.concurrent.CancellationException
import okhttp3.MultipartBody
import retrofit2.HttpException
import timber.log.Timber

/**
 * Wraps the generated service so that every call returns a Resource instead of throwing, except on
 * cancellation, which is rethrown. Server
 * statuses and HTTP failures are folded into SUCCESS, ERROR or CAPTCHA_ERROR.
 */
class SmilesApi(val service: SmilesApi2, val config: ErrorMessageHolder) {

    /**
     * Classifies a decoded envelope by its status code alone; the data is not inspected. Status
     * 200 becomes a success holding the whole envelope, and 420 becomes CAPTCHA_ERROR. Anything
     * else, including a missing status, becomes an error that keeps the envelope and the server's
     * message. For example, status 404 with message "Not found" yields an error whose message is
     * "Not found"; a null status yields an error with a null message.
     */
    fun <T> toResult(response: ApiResponse<T>): Resource<ApiResponse<T>> {
        // 200  == OK
        // 420  == captcha error
        val status = response.status
        return when {
            status?.code == 200 -> Resource.success(response)
            // The captcha result carries no response, exception or message, so callers can react
            // only to the status itself.
            status?.code == 420 -> Resource(Status.CAPTCHA_ERROR, null, null, null)
            else -> Resource.error(null, response, status?.message)
        }
    }

    /**
     * Turns a thrown exception into a Resource. An HTTP error whose body parses as
     * ErrorApiResponse keeps the server's own status. An empty or unreadable body falls back to a
     * 500 status with config.errorMessage. Cancellation is rethrown; any other exception yields an
     * error holding just the exception.
     */
    fun <T> handleError(e: Exception): Resource<ApiResponse<T>> {
        // Rethrown first so a cancelled coroutine stops instead of being reported as an error
        // result.
        if (e is CancellationException) throw e
        // Fallback used when an HTTP failure gives no usable body: status 500 with the configured
        // error message and no data.
        val defaultStatus = ApiResponseStatus(500, config.errorMessage)
        val defaultResponse = ApiResponse<T>(null, 0, defaultStatus)

        val resourceResponse = when (e) {
            is HttpException -> {
                try {
                    // A null response or null error body gives null here, which takes the default
                    // branch below.
                    val responseBody = e.response()?.errorBody()?.string()
                    if (!responseBody.isNullOrEmpty()) {
                        val errorResponse = config.errorAdapter.adapter(ErrorApiResponse::class.java).fromJson(responseBody)
                        // If fromJson returns null, the !! throws and the surrounding catch
                        // substitutes defaultResponse, just as it does for malformed JSON.
                        ApiResponse<T>(null, 0, errorResponse!!.status)
                    } else {
                        defaultResponse
                    }
                } catch (e: Exception) {
                    // Any failure while reading or parsing the body is swallowed here, so the
                    // caller still gets the 500 fallback rather than a second exception.
                    defaultResponse
                }
            }
            else -> {
                // Non-HTTP failures, such as I/O errors thrown before any response exists, carry
                // no server status, so no envelope is built.
                null
            }
        }

        return when {
            resourceResponse != null -> {
                when {
                    // A 420 recovered from the error body maps to CAPTCHA_ERROR, as in toResult,
                    // but here the envelope and the exception are kept as well. For example, an
                    // HTTP failure whose body decodes to status 420 lands here, while one whose
                    // body decodes to 403 goes to the plain error below.
                    resourceResponse.status?.code == 420 -> {
                        Resource(Status.CAPTCHA_ERROR, resourceResponse, e, null)
                    }
                    else -> {
                        Resource.error(e, resourceResponse)
                    }
                }
            }
            else -> {
                // Only the exception is attached, so callers get no server message for these
                // failures.
                Resource.error(e)
            }
        }
    }

    /**
     * Template for the plain wrappers below: await the service call, classify the envelope with
     * toResult, and route any exception through handleError.
     */
    suspend fun getNews(): Resource<ApiResponse<List<News>>> {
        return try {
            val response = service.getNews()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getAnnouncements(): Resource<ApiResponse<List<AnnouncementDto>>> {
        return try {
            val response = service.getAnnouncements()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getTransactions(userId: Long): Resource<ApiResponse<List<TransactionDTO>>> {
        return try {
            val response = service.getTransactions(userId)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getReferralCode(): Resource<ApiResponse<String>> {
        return try {
            val response = service.getReferralCode()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getActivities(): Resource<ApiResponse<List<ResponseActivity>>> {
        return try {
            val response = service.getActivities()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getUser(): Resource<ApiResponse<User>> {
        return try {
            val response = service.getUser()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun checkNextFortuneWheel(): Resource<ApiResponse<NextFortuneWheelResponse>> {
        return try {
            val response = service.getNextFortuneWheel()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Wraps the flag in a request body. Unlike most wrappers, it logs the exception at debug level
     * before converting it. The explicit return inside the catch yields the same value the try
     * expression would.
     */
    suspend fun playSponsoredFortuneWheel(sponsoredGame: Boolean): Resource<ApiResponse<FortuneWheelData>> {
        return try {
            val response = service.playSponsoredFortuneWheel(RequestPlaySponsoredFortuneWheel(sponsoredGame))
            toResult(response)
        } catch (e: Exception) {
            Timber.d(e)
            return handleError(e)
        }
    }

    /**
     * Same shape as playSponsoredFortuneWheel, including the debug log of the failure.
     */
    suspend fun playFortNakamoto(sponsoredGame: Boolean): Resource<ApiResponse<FortNakamotoData>> {
        return try {
            val response = service.playFortNakamoto(RequestPlayFortNakamoto(sponsoredGame))
            toResult(response)
        } catch (e: Exception) {
            Timber.d(e)
            return handleError(e)
        }
    }

    suspend fun verifyPhoneNumber(): Resource<ApiResponse<Any>> {
        return try {
            val response = service.requestVerification()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun solveCaptcha(response: String): Resource<ApiResponse<Any>> {
        return try {
            val res = service.solveCaptcha(RequestSolveCaptcha(response))
            toResult(res)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Builds the same RequestSolveCaptcha and calls the same service method as solveCaptcha, so
     * both produce identically classified results.
     */
    suspend fun validateCaptcha(response: String): Resource<ApiResponse<Any>> {
        return try {
            val res = service.solveCaptcha(RequestSolveCaptcha(response))
            toResult(res)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun checkPhoneVerificationCode(code: String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.checkVerification(VerificationDataRequest(code))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun updatePhoneNumber(phoneNumber: String): Resource<ApiResponse<User>> {
        return try {
            val response = service.updatePhoneNumber(UpdatePhoneNumberRequest(phoneNumber))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun createUser(): Resource<ApiResponse<ResponseCreateUser>> {
        return try {
            val response = service.createUser()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The settings endpoint returns a bare SettingsResponse with no status envelope, so success is
     * simply the absence of an exception and toResult does not apply. Failures, HTTP ones
     * included, become an error holding only the exception. No body is parsed and no captcha
     * mapping is done.
     */
    suspend fun getSettings(): Resource<SettingsResponse> {
        return try {
            val response = service.getSettings()
            Resource.success(response)
        } catch (e: Exception) {
            // Rethrown here because this catch does not go through handleError, which would
            // otherwise do it.
            if (e is CancellationException) throw e
            return Resource.error(e)
        }
    }

    /**
     * Passes the address string directly rather than in a request object, unlike
     * requestEmailActivation and requestUpdateEmail.
     */
    suspend fun confirmEmailUpdate(emailAddress: String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.updateEmail(emailAddress)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun requestEmailActivation(emailAddress: String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.requestActivation(RequestActivationRequest(emailAddress))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun requestUserRemove(): Resource<ApiResponse<Any>> {
        return try {
            val response = service.requestRemoveUser()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The caller builds the full removal request; requestUserRemove above takes no arguments and
     * calls a separate service method.
     */
    suspend fun userRemove(request: UserRemoveRequest): Resource<ApiResponse<Any>> {
        return try {
            val response = service.removeUser(request)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun requestUpdateEmail(emailAddress: String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.requestEmailChange(RequestUpdateEmail(emailAddress))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun rewardActivity(activity: RequestRewardActivity): Resource<ApiResponse<ResponseClaimSats>> {
        return try {
            val response = service.claimActivityReward(activity)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun updateUserDetails(details: RequestUpdateUserDetails): Resource<ApiResponse<ResponseUserInfo>> {
        return try {
            val response = service.updateUserDetails(details)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The offset is sent as given, in minutes; no conversion or range check happens here.
     */
    suspend fun updateUserTimeZone(offsetInMinutes: Int): Resource<ApiResponse<ResponseUserInfo>> {
        return try {
            val response = service.updateUserTimeZone(UpdateUserTimeZoneRequest(offsetInMinutes = offsetInMinutes))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The multipart part is built by the caller and passed on unchanged.
     */
    suspend fun uploadProfilePic(part: MultipartBody.Part): Resource<ApiResponse<ResponseUserInfo>> {
        return try {
            val response = service.uploadUserImage(part)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun addStoreToFavourites(uuid: String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.addFavoriteStore(uuid)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun listAllMessagesWithUser(userId: Long): Resource<ApiResponse<List<Message>>> {
        return try {
            val response = service.getMessagesWithFriend(userId)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun listAllUnreadMessages(): Resource<ApiResponse<List<Message>>> {
        return try {
            val response = service.getUnreadMessages()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The caller supplies which messages to mark; the result carries no typed data.
     */
    suspend fun setMessagesRead(request: MessagesReadByIdRequest): Resource<ApiResponse<Any>> {
        return try {
            val response = service.markMessagesAsRead(request)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }


    /**
     * The search text is sent as given; empty text is not filtered out here.
     */
    suspend fun searchPeople(text: String): Resource<ApiResponse<List<ResponseUserInfo>>> {
        return try {
            val response = service.searchUsers(SearchRequest(text))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The named argument keeps the token in the loginToken field regardless of that constructor's
     * parameter order.
     */
    suspend fun validateLoginToken(loginToken : String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.validateLoginToken(ValidateLoginTokenRequest(loginToken = loginToken))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun requestFriendship(userId: Long): Resource<ApiResponse<Friendship>> {
        return try {
            val response = service.requestFriendship(AddFriendRequest(userId))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun acceptFriendship(userId: Long): Resource<ApiResponse<Any>> {
        return try {
            val response = service.acceptFriendship(AcceptFriendshipRequest(userId))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Declining a request calls the service's removeFriendship with the given user id, through the
     * same request type used to remove a friend.
     */
    suspend fun denyFriendship(userId: Long): Resource<ApiResponse<Any>> {
        return try {
            val response = service.removeFriendship(RemoveFriendRequest(userId))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Always asks with direction IN; no parameter lets a caller choose another direction.
     */
    suspend fun listIncomingFriendshipRequests(): Resource<ApiResponse<List<UserFriendship>>> {
        return try {
            val response = service.listRequestedFriendships(ListRequestedFriendshipsRequest(direction = Direction.IN))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun createMessage(msg: CreateMessageRequest): Resource<ApiResponse<Message>> {
        return try {
            val response = service.createMessage(msg)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The token is wrapped in RequestFCMCreateToken by name, and the envelope's data is a string.
     */
    suspend fun createFcmToken(token: String): Resource<ApiResponse<String>> {
        return try {
            val response = service.createFcmToken(RequestFCMCreateToken(token = token))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun checkNextFortNakamoto(): Resource<ApiResponse<NextFortNakamotoResponse>> {
        return try {
            val response = service.getNextFortNakamoto()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun listAchievements(): Resource<ApiResponse<List<AchievementResponse>>> {
        return try {
            val response = service.getAchievements()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The period is sent as its toString() text, so renaming its values changes what the server
     * receives.
     */
    suspend fun getLeaders(period: Constants.LeaderBoardPeriod): Resource<ApiResponse<List<Leader>>> {
        return try {
            val response = service.getLeaderboard(period.toString())
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * CancellationException is caught and rethrown before the general catch. handleError would
     * rethrow it anyway, so the outcome is the same either way.
     */
    suspend fun getLocations(request: GetRewardLocationsRequest): Resource<ApiResponse<List<ValtatroRewardDto>>> {
        return try {
            val response = service.getValtatroLocations(request)
            toResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The lnurlCode is wrapped in a request object, and the envelope is classified like any other
     * call.
     */
    suspend fun checkPaymentStatus(lnurlCode: String): Resource<ApiResponse<CheckPaymentStatusResponse>> {
        return try {
            val response = service.checkPaymentStatus(CheckPaymentStatusRequest(lnurlCode))
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun removeStoreFromFavourites(uuid: String): Resource<ApiResponse<Any>> {
        return try {
            val response = service.removeFavoriteStore(uuid)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Returns the details themselves rather than the envelope. The presence of data decides the
     * outcome, not the status code. Non-null data is a success even if the status is not 200, and
     * null data is an error carrying the status message, or null when the status is missing. This
     * path does no captcha mapping or error-body parsing.
     */
    suspend fun getLocationById(id: Long): Resource<ValtatroRewardDetailsDto> {
        return try {
            val response = service.getValtatroLocation(id)

            val data = response.data
            if (data != null) {
                Resource.success(data)
            }else{
                Resource.error(null, null, response.status?.message)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any other exception, HTTP failures included, yields an error with only the exception
            // attached.
            Resource.error(e)
        }
    }

    suspend fun rewardValtatroSession(request: RewardValtatroSessionRequest): Resource<ApiResponse<ValtatroClaimRewardResponse>> {
        return try {
            val response = service.claimValtatroReward(request)
            toResult(response)
        } catch (e: Exception) {
            // handleError also rethrows cancellation, so this check does not change the outcome.
            if (e is CancellationException) {
                throw e
            }
            handleError(e)
        }
    }

    suspend fun getAffiliateCampaigns(): Resource<ApiResponse<List<AffiliateCampaignItem>>> {
        return try {
            // The campaign filter is fixed to the literal "Active"; callers cannot ask for other
            // states through this method.
            val response = service.getAffiliateCampaigns("Active")
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getUserSales(): Resource<ApiResponse<List<AffiliateUserSale>>> {
        return try {
            val response = service.getAffiliateUserSales()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun startChessAiGame(userColor: String, adversaryStrength: Int): Resource<ApiResponse<ChessAiGameResponse>> {
        return try {
            // Arguments go into the request positionally, colour first and then strength, so their
            // order must match the constructor.
            val request = ChessAiStartGameRequest(userColor, adversaryStrength)
            val response = service.startChessAiGame(request)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun makeMoveChessAiGame(whiteStart: String, startVertex: String, endVertex: String, gameId: Int): Resource<ApiResponse<ChessAiGameResponse>> {
        return try {
            // Arguments are passed positionally to ChessAiMakeMoveRequest, so their order must
            // match that constructor's parameters.
            val request = ChessAiMakeMoveRequest(whiteStart, startVertex, endVertex, gameId)
            val response = service.makeChessAiMove(request)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getFortuneGameConfig(): Resource<ApiResponse<FortuneWheelGameConfigurationResponse>> {
        return try {
            val response = service.getFortuneWheelConfiguration()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getFortNakamotoGameConfig(): Resource<ApiResponse<FortNakamotoGameConfigurationResponse>> {
        return try {
            val response = service.getFortNakamotoConfiguration()
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun getHistoricBitcoinPrices(request: HistoricBitcoinPriceRequest): Resource<ApiResponse<List<HistoricBitcoinPriceItem>>> {
        return try {
            val response = service.getHistoricBitcoinPrices(request)
            toResult(response)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Returns ApiResponseWithFriendship rather than ApiResponse and classifies it inline instead
     * of through toResult and handleError. It differs from that path in two ways. A non-200 status
     * becomes an error without the server's message, and a 420 is never mapped to CAPTCHA_ERROR,
     * whether it comes from the envelope or from an HTTP error body.
     */
    suspend fun getUserByUsername(username: String): Resource<ApiResponseWithFriendship<ResponseUserInfo>> {
        return try {
            val response = service.getUserDetailWithFriendship(username)
            if (response.status?.code == 200) {
                Resource.success(response)
            } else {
                Resource.error(null, response)
            }
        } catch (e: Exception) {
            // Rethrown so cancellation is not turned into an error result, matching handleError.
            if (e is CancellationException) throw e
            val defaultStatus = ApiResponseStatus(500, config.errorMessage)
            // Fallback envelope: status 500 with the configured message and no data or friendship
            // fields.
            val defaultResponse = ApiResponseWithFriendship<ResponseUserInfo>(null, 0, defaultStatus, null, null)
            val errorResponse = when (e) {
                is HttpException -> {
                    try {
                        val responseBody = e.response()?.errorBody()?.string()
                        if (!responseBody.isNullOrEmpty()) {
                            val errorResponse = config.errorAdapter.adapter(ErrorApiResponse::class.java).fromJson(responseBody)
                            // As in handleError, a null parse result triggers the !! and falls
                            // back to defaultResponse in the catch below.
                            ApiResponseWithFriendship<ResponseUserInfo>(null, 0, errorResponse!!.status, null, null)
                        } else {
                            defaultResponse
                        }
                    } catch (parsingException: Exception) {
                        defaultResponse
                    }
                }
                else -> null
            }
            // Only HTTP failures reach here with an envelope; other exceptions yield an error
            // holding just the exception.
            if (errorResponse != null) {
                Resource.error(e, errorResponse)
            } else {
                Resource.error(e)
            }
        }
    }

}
