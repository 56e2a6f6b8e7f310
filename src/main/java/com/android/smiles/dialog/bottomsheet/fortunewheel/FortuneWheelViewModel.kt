/*
 * Holds the state of the fortune wheel sheet and implements the data listener callbacks, passing
 * itself to the use case as their consumer. On creation it asks for the remaining cooldown.
 * onNextFortuneWheelLoaded turns that cooldown into milliseconds, runs a countdown that enables
 * spinning again at zero, and publishes progress and time text through bindable properties. onSpin
 * starts a sponsored play, and onFortuneWheelLoaded handles its result as either an amount matched
 * to a wheel sector or a sponsor win. The view reports where the wheel stopped through
 * onWheelWinnerSectorIndex, which posts the result dialog; errors and deferred actions reach the
 * view as one-shot live events.
 */
package com.android.smiles.dialog.bottomsheet.fortunewheel

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import app.ads2.formatDuration
import app.api.Resource
import app.di.AppComponent
import app.drawable.IconInfo
import app.listener.FortuneWheelDataListener
import app.livedata.SingleLiveEvent
import app.model.BaseObservableViewModel
import com.android.smiles.App
import com.android.smiles.BR
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.FortuneWheelData
import com.android.smiles.model.response.FortuneWheelGameConfigurationResponse
import com.android.smiles.model.response.NextFortuneWheelResponse
import com.android.smiles.model.response.Sponsor
import com.android.smiles.usecase.fortunewheel.FortuneWheelUseCase
import com.android.smiles.util.RepeatingCoroutine
import kotlinx.coroutines.launch
import smiles.chess.ai.FortuneWheelRepository

class FortuneWheelViewModel : BaseObservableViewModel(), FortuneWheelDataListener {

    // --- СОБЫТИЯ ---
    data class WinEvent(val sliceIndex: Int, val isSponsorWin: Boolean)
    /**
     * A sponsor win carries winAmount 0 and the sponsor, and an amount win carries the amount and
     * a null sponsor.
     */
    data class ShowDialogEvent(val isSponsorWin: Boolean, val winAmount: Int, val sponsor: Sponsor?)

    // --- ЛОГИКА КОЛЕСА ---
    var isSpinInProgress = false
    var hasPendingSpin = false
    var isWheelLocked = false

    // --- СОБЫТИЯ ---
    private val errorMessageData = SingleLiveEvent<String?>()
    val errorMessage: SingleLiveEvent<String?> = errorMessageData

    private val winEventData = SingleLiveEvent<WinEvent>()
    val winEvent: SingleLiveEvent<WinEvent> = winEventData

    private val showDialogEventData = SingleLiveEvent<ShowDialogEvent>()
    val showDialogEvent: SingleLiveEvent<ShowDialogEvent> = showDialogEventData

    var lastErrorMessage: String? = null
    var winningSponsor: Sponsor? = null
    var isDataLoaded = false
    /**
     * Starts true, but spinning also needs remainingMillis to be loaded and at most zero.
     */
    var isSpinEnabled = true

    // --- ТАЙМЕР ---
    var remainingMillis: Long? = null
    var timer: RepeatingCoroutine? = null

    private lateinit var fortuneWheelRepository: FortuneWheelRepository
    /**
     * Lazy so that it is built only after init has assigned the repository it needs.
     */
    private val fortuneWheelUseCase by lazy {
        FortuneWheelUseCase(
            fortuneWheelRepository = fortuneWheelRepository,
            fortuneWheelConsumer = this,
        )
    }

    @get:Bindable
    var sliceValue: Int? = null

    @get:Bindable
    var secondarySliceValue: Int? = null

    // --- СПОНСОРЫ ---
    var defaultSponsor: Sponsor? = null

    // The configured sponsor and what the sheet shows of it
    var sponsor: FortuneWheelGameConfigurationResponse.Sponsor? = null
    var sponsorBinderLogoSize: Int? = null
    var sponsorLogo: Drawable? = null
    var hasSponsor = false
    var hasPrimaryLink = false
    var hasSecondaryLink = false
    var primaryLink: String? = null
    var primaryLinkText: String? = null
    var secondaryLink: String? = null
    var secondaryLinkText: String? = null
    var hasGameConfig = false
    var isWheelReady = false

    @get:Bindable
    var sponsorName: String? = null

    @get:Bindable
    var sponsorUrl: String? = null

    @get:Bindable
    var couponCode: String? = null

    @get:Bindable
    var ticketTitle: String? = null

    // --- ПРОГРЕСС ---
    @get:Bindable
    var progressPercent: Int = 0

    @get:Bindable
    var remainingTimeText: String? = null

    @get:Bindable
    var isTimerRunning = false

    // Список секторов колеса
    val sectorItems: List<IconInfo> by lazy {
        // The list order is the sector order on the wheel. Index 7 is the fallback sector whose
        // mode is overwritten when a won amount matches no sector.
        listOf(
            IconInfo(10, "\n\uD83C\uDF89", Color.parseColor("#0773ED")),
            IconInfo(21, "\n\uD83D\uDCB0", Color.parseColor("#0773ED")),
            IconInfo(0, "\n\uD83D\uDE44", Color.parseColor("#0773ED")),
            IconInfo(500, "\n\uD83D\uDE80", Color.parseColor("#0773ED")),
            IconInfo(100, "\n\uD83D\uDE04", Color.parseColor("#0773ED")),
            IconInfo(50, "\n\uD83E\uDD11", Color.parseColor("#0773ED")),
            IconInfo(21, "\n\uD83D\uDE03", Color.parseColor("#0773ED")),
            IconInfo(0, "\n\uD83D\uDE44", Color.parseColor("#0773ED")),
        )
    }

    init {
        fortuneWheelRepository = (App.appComponent as AppComponent).fortuneWheelRepository.get()

        // Loads the cooldown as soon as the view model exists.
        viewModelScope.launch {
            fortuneWheelUseCase.getRemainingTime()
        }
    }

    fun onSpin() {
        val currentRemaining = remainingMillis
        // Disables spinning before the request is launched, so a second tap cannot start another
        // play.
        if (currentRemaining != null && currentRemaining <= 0L) {
            isSpinEnabled = false
            notifyPropertyChanged(BR.spinEnabled)

            viewModelScope.launch {
                fortuneWheelUseCase.playSponsored()
            }
        }
    }

    override fun onNextFortuneWheelLoaded(response: ApiResponse<NextFortuneWheelResponse>) {
        // The server sends seconds, so 90 becomes 90000 ms. A missing value leaves remainingMillis
        // null and changes nothing else.
        remainingMillis = response.data?.remainingTime?.times(1000L)

        if (remainingMillis != null) {
            if (remainingMillis!! > 0L) {
                isSpinEnabled = false
                notifyPropertyChanged(BR.spinEnabled)
                isTimerRunning = true
                notifyPropertyChanged(BR.timerRunning)

                // Cancels the previous countdown so that two timers never write the same fields.
                timer?.cancel()
                timer = RepeatingCoroutine(
                    viewModelScope,
                    remainingMillis!!,
                ).also {
                    it.start(
                        onTick = { remaining ->
                            if (remaining <= 0L) {
                                // At zero the state is reset to allow a spin, and the timer is
                                // dropped so it stops ticking.
                                remainingMillis = 0L
                                isSpinEnabled = true
                                notifyPropertyChanged(BR.spinEnabled)
                                isTimerRunning = false
                                notifyPropertyChanged(BR.timerRunning)
                                timer?.cancel()
                                timer = null
                            } else {
                                remainingTimeText = remaining.formatDuration()
                                notifyPropertyChanged(BR.remainingTimeText)
                            }
                        },
                    )
                }
            } else {
                isSpinEnabled = true
                notifyPropertyChanged(BR.spinEnabled)
                isTimerRunning = false
                notifyPropertyChanged(BR.timerRunning)
            }

            // This is the share of a 12-hour window that has passed, computed once at load; ticks
            // update only the text. For 3 h left, 10,800,000 × 100 / 43,200,000 = 25, so progress
            // is 75.
            progressPercent = 100 - (remainingMillis!! * 100 / (12 * 60 * 60 * 1000L)).toInt()
            notifyPropertyChanged(BR.progressPercent)
            remainingTimeText = remainingMillis!!.formatDuration()
            notifyPropertyChanged(BR.remainingTimeText)
        }
    }

    override fun onFortuneWheelLoaded(data: ApiResponse<FortuneWheelData>) {
        val amountStr = data.data?.amount
        if (amountStr != null) {
            val amount = amountStr.toIntOrNull()
            sliceValue = amount

            // The first matching sector wins, so an amount of 21 maps to index 1, never to 6, and
            // 100 maps to 4.
            val foundSliceIndex = sectorItems.indexOfFirst { it.mode == amount }
            if (foundSliceIndex < 0 && amount != null) {
                // For an amount such as 250, the shared list item at index 7 takes that value, so
                // the wheel can stop on it.
                sectorItems[7].mode = amount
                notifyPropertyChanged(BR.sliceValue)
            }

            winEventData.value = WinEvent(
                sliceIndex = if (foundSliceIndex < 0) 7 else foundSliceIndex,
                isSponsorWin = false
            )

            // Only amount wins are announced on the event bus.
            EventBus.subject.onNext(SpinResultEvent())
        } else {
            val partnerWin = data.data?.partnerWin
            if (!partnerWin.isNullOrEmpty()) {
                // Takes the first partner win, with defaultSponsor as the fallback, and always
                // lands the wheel on sector 0.
                val sponsor = data.data?.partnerWin?.firstOrNull() ?: defaultSponsor
                winningSponsor = sponsor

                winEventData.value = WinEvent(sliceIndex = 0, isSponsorWin = true)
            }
        }
    }

    /**
     * The wheel stopped on a sector: the result dialog is posted only when exactly one of the
     * amount and the winning sponsor is set. Both null or both set posts nothing.
     */
    fun onWheelWinnerSectorIndex(index: Int) {
        // Local copies let the null checks smart-cast these mutable properties.
        val sliceValue = sliceValue
        val winningSponsor = winningSponsor
        if (sliceValue == null && winningSponsor != null) {
            showDialogEventData.setValue(ShowDialogEvent(true, 0, winningSponsor))
        } else if (sliceValue != null && winningSponsor == null) {
            showDialogEventData.setValue(ShowDialogEvent(false, sliceValue, null))
        }
    }

    override fun onApiStatusChanged(data: Resource<ApiResponseStatus?>?) {
        // A null resource, null data or null message leaves the error event untouched.
        data?.data?.message?.let { message ->
            errorMessageData.value = message
        }
    }

    private val pendingActionData = SingleLiveEvent<(suspend () -> Unit)?>()
    val pendingAction: SingleLiveEvent<(suspend () -> Unit)?> = pendingActionData

    override fun setPendingAction(action: (suspend () -> Unit)?) {
        // postValue allows calls from any thread; if several posts happen before the main thread
        // runs, only the last one is delivered.
        pendingActionData.postValue(action)
    }
}
