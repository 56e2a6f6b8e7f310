/*
 * Declares the backend HTTP endpoints for Retrofit, which generates the implementation. Each
 * annotation supplies the verb and a path relative to the Retrofit base URL, and the @Path,
 * @Query, @Body and @Part parameters fill in the request. The suspend functions return the decoded
 * body and throw on non-2xx statuses or network failure. The functions ending in Call return an
 * RxJava Observable wrapping retrofit2.Response, which hands status and error body to the
 * subscriber as a value and sends nothing until subscription. Several paths are declared more than
 * once with different styles or types, so a route change must reach every declaration sharing it.
 */
package app.api2

import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseWithFriendship
import com.android.smiles.model.request.CheckPaymentStatusRequest
import com.android.smiles.model.request.ChessAiMakeMoveRequest
import com.android.smiles.model.request.ChessAiStartGameRequest
import com.android.smiles.model.request.CreateMessageRequest
import com.android.smiles.model.request.GetRewardLocationsRequest
import com.android.smiles.model.request.HistoricBitcoinPriceRequest
import com.android.smiles.model.request.MessagesReadByIdRequest
import com.android.smiles.model.request.RequestActivationRequest
import com.android.smiles.model.request.RequestChessPuzzleComplete
import com.android.smiles.model.request.RequestDecodeInvoice
import com.android.smiles.model.request.RequestEmailActivation
import com.android.smiles.model.request.RequestFCMCreateToken
import com.android.smiles.model.request.RequestPayInvoice
import com.android.smiles.model.request.RequestPlayFortNakamoto
import com.android.smiles.model.request.RequestPlaySponsoredFortuneWheel
import com.android.smiles.model.request.RequestReferralCode
import com.android.smiles.model.request.RequestRewardActivity
import com.android.smiles.model.request.RequestSetUsername
import com.android.smiles.model.request.RequestSolveCaptcha
import com.android.smiles.model.request.RequestUpdateEmail
import com.android.smiles.model.request.RequestUpdateUser
import com.android.smiles.model.request.RequestUpdateUserDetails
import com.android.smiles.model.request.RequestUserRecoverCaptcha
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
import com.android.smiles.model.response.ResponseDecodeInvoice
import com.android.smiles.model.response.ResponsePayInvoice
import com.android.smiles.model.response.ResponseRecoverAccount
import com.android.smiles.model.response.ResponseReferral
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.SettingsResponse
import com.android.smiles.model.response.TransactionDTO
import com.android.smiles.model.response.User
import com.android.smiles.model.response.announcement.AnnouncementDto
import com.android.smiles.model.response.valtatro.ValtatroClaimRewardResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse
import com.android.smiles.model.response.chess.ResponseChessPuzzle
import com.android.smiles.model.response.chess.ResponseChessPuzzleComplete
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.UserFriendship

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

interface SmilesApi2 {
    /**
     * Same GET user path as getUserInfoCall, but decoded into ApiResponse<User> rather than
     * ResponseUserInfo.
     */
    @GET("user")
    suspend fun getUser(): ApiResponse<User>

    @POST("user")
    suspend fun createUser(): ApiResponse<ResponseCreateUser>

    @GET("user/referal_code")
    suspend fun getReferralCode(): ApiResponse<String>

    /**
     * The code is URL-encoded into its path segment, so characters such as / or ? arrive escaped
     * instead of changing the route. The Response wrapper delivers error statuses to the
     * subscriber as values rather than through onError.
     */
    @GET("user/recover/{code}")
    fun recoverAccountCall(@Path("code") code:String): Observable<Response<ApiResponse<ResponseRecoverAccount>>>

    /**
     * A GET whose campaignId argument fills {id}: for example, "42" requests
     * user/add_favorite_store/42. The reply data is typed Any, so callers can rely only on the
     * ApiResponse envelope and not on a data shape.
     */
    @GET("user/add_favorite_store/{id}")
    suspend fun addFavoriteStore(@Path("id") campaignId:String): ApiResponse<Any>

    /**
     * Mirror of addFavoriteStore on the remove path, with the same {id} substitution and untyped
     * reply.
     */
    @GET("user/remove_favorite_store/{id}")
    suspend fun removeFavoriteStore(@Path("id") campaignId:String): ApiResponse<Any>

    @GET("user/request_remove")
    suspend fun requestRemoveUser(): ApiResponse<Any>

    // DELETE with a request body needs @HTTP, plain @DELETE does not allow a body
    @HTTP(method = "DELETE", path = "user/remove", hasBody = true)
    suspend fun removeUser(@Body userRemoveRequest: UserRemoveRequest): ApiResponse<Any>

    /**
     * Observable counterpart of getUserDetailWithFriendship on the same path. Here the reply is
     * decoded into plain ApiResponse without the friendship wrapper.
     */
    @GET("user/detail/{username}")
    fun getUserDetailCall(@Path("username") username:String): Observable<Response<ApiResponse<ResponseUserInfo>>>

    /**
     * First of two declarations of GET user/activate/{code}. This one defers the request until
     * subscription and exposes the raw Response.
     */
    @GET("user/activate/{code}")
    fun activateUserCall(@Path("code") code:String): Observable<Response<ApiResponse<ResponseUserInfo>>>

    /**
     * Suspend version of activateUserCall. A non-2xx status throws HttpException instead of
     * reaching the caller as a Response.
     */
    @GET("user/activate/{code}")
    suspend fun activateUser(@Path("code") code:String): ApiResponse<ResponseUserInfo>

    /**
     * Posts to the same user/requestactivation path as requestActivation, but with a
     * RequestEmailActivation body and a String reply instead of Any.
     */
    @POST("user/requestactivation")
    fun requestEmailActivationCall(@Body body: RequestEmailActivation): Observable<Response<ApiResponse<String>>>

    @POST("user/requestactivation")
    suspend fun requestActivation(@Body requestActivationRequest: RequestActivationRequest): ApiResponse<Any>

    /**
     * The Observable is cold: each subscription sends its own request, so subscribing twice
     * fetches the referrals twice.
     */
    @GET("user/referals")
    fun getReferralsCall(): Observable<Response<ApiResponse<List<ResponseReferral>>>>

    @Multipart
    @POST("user/image")
    fun uploadUserImageCall(@Part file: MultipartBody.Part) : Observable<Response<ApiResponse<ResponseUserInfo>>>

    /**
     * Suspend twin of uploadUserImageCall on the same path, following the same multipart rules.
     */
    @Multipart
    @POST("user/image")
    suspend fun uploadUserImage(@Part file: MultipartBody.Part): ApiResponse<ResponseUserInfo>

    /**
     * Both referral calls send the same RequestReferralCode body; only the path differs between
     * check_refered_by and set_refered_by.
     */
    @POST("user/check_refered_by")
    fun checkReferredByCall(@Body requestReferredBy: RequestReferralCode) : Observable<Response<ApiResponse<String>>>

    @POST("user/set_refered_by")
    fun setReferredByCall(@Body requestReferredBy: RequestReferralCode) : Observable<Response<ApiResponse<String>>>

    @POST("user/requestrecover_captcha")
    suspend fun requestRecoverCaptcha(@Body body: RequestUserRecoverCaptcha): ApiResponse<String>

    @POST("user/captcha_validate")
    suspend fun solveCaptcha(@Body captcha: RequestSolveCaptcha): ApiResponse<Any>

    /**
     * Sends the same RequestSolveCaptcha body type as solveCaptcha, but to the referals route
     * instead of user/captcha_validate.
     */
    @POST("referals/solve_captcha")
    suspend fun solveReferralCaptcha(@Body solveCaptchaRequest: RequestSolveCaptcha): ApiResponse<Any>

    @POST("user/new_email")
    suspend fun requestEmailChange(@Body body: RequestUpdateEmail): ApiResponse<Any>

    /**
     * Carries the code only as a URL-encoded path segment with no body, and its reply data is
     * untyped.
     */
    @GET("user/update_email/{code}")
    suspend fun updateEmail(@Path("code") code:String): ApiResponse<Any>

    @POST("user/search")
    suspend fun searchUsers(@Body body: SearchRequest): ApiResponse<List<ResponseUserInfo>>

    @GET("user/achievements")
    suspend fun getAchievements(): ApiResponse<List<AchievementResponse>>

    /**
     * Posts with no request body at all, unlike checkVerification, which sends
     * VerificationDataRequest.
     */
    @POST("user/verification/request")
    suspend fun requestVerification(): ApiResponse<Any>

    @POST("user/verification/check")
    suspend fun checkVerification(@Body verificationDataRequest: VerificationDataRequest): ApiResponse<Any>

    /**
     * Same path as getUserDetailCall, but decoded into ApiResponseWithFriendship, the only
     * declaration here using that wrapper.
     */
    @GET("user/detail/{username}")
    suspend fun getUserDetailWithFriendship(@Path("username") username: String): ApiResponseWithFriendship<ResponseUserInfo>

    @POST("user/friendship/list_requested_friendships")
    suspend fun listRequestedFriendships(@Body body: ListRequestedFriendshipsRequest): ApiResponse<List<UserFriendship>>

    /**
     * Of the friendship calls, only this one returns a typed Friendship. Removing and accepting
     * reply with untyped data.
     */
    @POST("user/friendship/request_friendship")
    suspend fun requestFriendship(@Body addFriendRequest: AddFriendRequest): ApiResponse<Friendship>

    @POST("user/friendship/remove_friendship")
    suspend fun removeFriendship(@Body removeFriendRequest: RemoveFriendRequest): ApiResponse<Any>

    @POST("user/friendship/accept_friendship")
    suspend fun acceptFriendship(@Body acceptFriendRequest: AcceptFriendshipRequest): ApiResponse<Any>

    @POST("messages/set_messages_as_read")
    suspend fun markMessagesAsRead(@Body markMessagesRequest: MessagesReadByIdRequest): ApiResponse<Any>

    @POST("games/sponsored_fortune_wheel")
    suspend fun playSponsoredFortuneWheel(@Body body: RequestPlaySponsoredFortuneWheel): ApiResponse<FortuneWheelData>

    @POST("games/fort_nakamoto")
    suspend fun playFortNakamoto(@Body request: RequestPlayFortNakamoto): ApiResponse<FortNakamotoData>

    @POST("wallet/lnurl_check_payment_status")
    suspend fun checkPaymentStatus(@Body body: CheckPaymentStatusRequest): ApiResponse<CheckPaymentStatusResponse>

    /**
     * Same PUT user/details as updateUserDetailsCall, so both need updating together if the route
     * or body changes.
     */
    @PUT("user/details")
    suspend fun updateUserDetails(@Body body: RequestUpdateUserDetails): ApiResponse<ResponseUserInfo>

    @POST("messages/create")
    suspend fun createMessage(@Body createMessageRequest: CreateMessageRequest): ApiResponse<Message>

    /**
     * The Long id is converted to text for the path: for example, 7 gives
     * messages/list_with_friend/7.
     */
    @GET("messages/list_with_friend/{foreign_user_id}")
    suspend fun getMessagesWithFriend(@Path("foreign_user_id") foreignUserId: Long): ApiResponse<List<Message>>

    /**
     * The only declaration here whose reply is decoded straight into its type with no ApiResponse
     * envelope.
     */
    @GET("settings")
    suspend fun getSettings(): SettingsResponse

    @GET("messages/list_unread")
    suspend fun getUnreadMessages(): ApiResponse<List<Message>>

    @GET("announcements/list")
    suspend fun getAnnouncements(): ApiResponse<List<AnnouncementDto>>

    @POST("fcm/create_token")
    suspend fun createFcmToken(@Body body: RequestFCMCreateToken): ApiResponse<String>

    /**
     * The status value is appended as a URL-encoded query parameter: for example, "open" gives
     * affiliate/list_campaigns?status=open.
     */
    @GET("affiliate/list_campaigns")
    suspend fun getAffiliateCampaigns(@Query("status") status: String): ApiResponse<List<AffiliateCampaignItem>>

    /**
     * Unlike the other user updates, which return ResponseUserInfo, this one replies with a User.
     */
    @PUT("user/update_phone_number")
    suspend fun updatePhoneNumber(@Body request: UpdatePhoneNumberRequest): ApiResponse<User>

    @GET("activity/list")
    suspend fun getActivities(): ApiResponse<List<ResponseActivity>>

    @GET("games/fort_nakamoto/game_configuration")
    suspend fun getFortNakamotoConfiguration(): ApiResponse<FortNakamotoGameConfigurationResponse>

    @GET("games/fortune_wheel/game_configuration")
    suspend fun getFortuneWheelConfiguration(): ApiResponse<FortuneWheelGameConfigurationResponse>

    @GET("games/next_fort_nakamoto")
    suspend fun getNextFortNakamoto(): ApiResponse<NextFortNakamotoResponse>

    @POST("games/chess_ai/new_game")
    suspend fun startChessAiGame(@Body body: ChessAiStartGameRequest): ApiResponse<ChessAiGameResponse>

    @POST("games/chess_ai/make_move")
    suspend fun makeChessAiMove(@Body body: ChessAiMakeMoveRequest): ApiResponse<ChessAiGameResponse>

    @PUT("user/update_timezone")
    suspend fun updateUserTimeZone(@Body request: UpdateUserTimeZoneRequest): ApiResponse<ResponseUserInfo>

    @GET("games/next_fortune_wheel")
    suspend fun getNextFortuneWheel(): ApiResponse<NextFortuneWheelResponse>

    /**
     * The data type is nullable, so a successful envelope may still carry no location details, and
     * callers must handle null.
     */
    @GET("valtatro/location/{id}")
    suspend fun getValtatroLocation(@Path("id") id: Long): ApiResponse<ValtatroRewardDetailsDto?>

    @POST("valtatro/locations")
    suspend fun getValtatroLocations(@Body body: GetRewardLocationsRequest): ApiResponse<List<ValtatroRewardDto>>

    @POST("valtatro/reward_session")
    suspend fun claimValtatroReward(@Body body: RewardValtatroSessionRequest): ApiResponse<ValtatroClaimRewardResponse>

    @GET("activity/leaderboard/{period}?noimages=true")
    suspend fun getLeaderboard(@Path("period") period: String): ApiResponse<List<Leader>>

    /**
     * The balance is nullable, so callers must decide how to treat a null value rather than
     * reading it as a number.
     */
    @GET("wallet/balance")
    suspend fun getBalance(): ApiResponse<Long?>

    /**
     * The Long is sent as a query parameter: for example, 42 gives wallet/gettxs?timestamp=42.
     */
    @GET("wallet/gettxs")
    suspend fun getTransactions(@Query("timestamp") timestamp: Long): ApiResponse<List<TransactionDTO>>

    @GET("affiliate/list_user_sales")
    suspend fun getAffiliateUserSales(): ApiResponse<List<AffiliateUserSale>>

    @POST("activity/claim/reward")
    suspend fun claimActivityReward(@Body body: RequestRewardActivity): ApiResponse<ResponseClaimSats>

    @GET("news/list")
    suspend fun getNews(): ApiResponse<List<News>>

    @POST("bitcoin_ticker/historic_prices")
    suspend fun getHistoricBitcoinPrices(@Body body: HistoricBitcoinPriceRequest): ApiResponse<List<HistoricBitcoinPriceItem>>

    @POST("login_token/validate_login_token")
    suspend fun validateLoginToken(@Body body: ValidateLoginTokenRequest): ApiResponse<Any>

    /**
     * GET and PUT share games/chess_puzzle. This call fetches a puzzle, while
     * completeChessPuzzleCall sends a RequestChessPuzzleComplete body to the same path.
     */
    @GET("games/chess_puzzle")
    fun getChessPuzzleCall(): Observable<Response<ApiResponse<ResponseChessPuzzle>>>

    @PUT("games/chess_puzzle")
    fun completeChessPuzzleCall(@Body body: RequestChessPuzzleComplete): Observable<Response<ApiResponse<ResponseChessPuzzleComplete>>>

    /**
     * The only Observable here not wrapped in Response, so a non-2xx status arrives as onError
     * with HttpException rather than as a value. The amount is a String sent as a query parameter:
     * for example, "1000" gives wallet/lnurl_code?amount=1000.
     */
    @GET("wallet/lnurl_code")
    fun getLnurlCode(@Query("amount") amount: String): Observable<ApiResponse<String>>

    @POST("wallet/decodeinvoice")
    fun decodeInvoiceCall(@Body body: RequestDecodeInvoice): Observable<Response<ApiResponse<ResponseDecodeInvoice>>>

    /**
     * A failing status comes back as a Response that the subscriber must inspect; it does not
     * arrive as an error signal.
     */
    @POST("wallet/payinvoice")
    fun payInvoiceCall(@Body body: RequestPayInvoice): Observable<Response<ApiResponse<ResponsePayInvoice>>>

    @PUT("user/details")
    fun updateUserDetailsCall(@Body body: RequestUpdateUserDetails): Observable<Response<ApiResponse<ResponseUserInfo>>>

    /**
     * PUT to the bare user path with RequestUpdateUser, a separate route from user/details.
     */
    @PUT("user")
    fun updateUserCall(@Body body: RequestUpdateUser): Observable<Response<ApiResponse<ResponseUserInfo>>>

    /**
     * Same GET user as getUser, but decoded into ResponseUserInfo and delivered inside a Response.
     */
    @GET("user")
    fun getUserInfoCall(): Observable<Response<ApiResponse<ResponseUserInfo>>>

    /**
     * The trailing slash is kept in the request URL, so this posts to user/username/ exactly.
     */
    @POST("user/username/")
    fun setUsernameCall(@Body body: RequestSetUsername): Observable<Response<ApiResponse<String>>>

    /**
     * The username is URL-encoded into the path: for example, "a b" is requested as
     * user/username/a%20b.
     */
    @GET("user/username/{username}")
    fun getUsername(@Path("username") username: String): Observable<Response<ApiResponse<String>>>

}
