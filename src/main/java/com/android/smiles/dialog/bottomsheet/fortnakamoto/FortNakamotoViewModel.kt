/*
 * Fetches the remaining cooldown for the next Fort Nakamoto play, runs a countdown that gates
 * playing, and submits a play once that countdown has reached zero. The init block converts the
 * server's remaining seconds to remainingMillis and sets canPlay, isTimerRunning, progress and
 * timeLeft. While time remains, it also starts a RepeatingCoroutine whose callback refreshes
 * timeLeft until it reports zero. onPlay reads the same remainingMillis, so it does nothing until
 * the init request has stored a value of zero or less. Play results go out through SingleLiveEvent
 * streams, and emitDialogEvent later turns the stored winAmount or sponsor into a dialog event.
 */
package com.android.smiles.dialog.bottomsheet.fortnakamoto

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.model.BaseObservableViewModel
import com.android.smiles.App
import com.android.smiles.model.Status
import com.android.smiles.model.response.NextFortNakamotoResponse
import com.android.smiles.model.response.Sponsor
import com.android.smiles.util.RepeatingCoroutine
import app.ads2.formatDuration
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import repository.FortNakamotoRepository

class FortNakamotoViewModel : BaseObservableViewModel() {
    private lateinit var fortNakamotoRepository: FortNakamotoRepository
    init {
        fortNakamotoRepository = App.appComponent.fortNakamotoRepository.get()
        viewModelScope.launch {
            val response = fortNakamotoRepository.api.checkNextFortNakamoto()
            val responseBody = response.data
            if (responseBody != null) {
                val nextFortNakamotoData = responseBody.data as NextFortNakamotoResponse?
                val remainingTimeInSeconds = nextFortNakamotoData?.remainingTime
                // The server reports seconds, so a remainingTime of 90 becomes 90000 ms; a missing
                // value leaves remainingMillis null, none of the state below is set, and onPlay
                // stays blocked.
                remainingMillis = remainingTimeInSeconds?.let { it * 1000 }
                if (remainingMillis != null){
                    if (remainingMillis!! > 0) {
                        canPlay = false
                        notifyPropertyChanged(16)
                        isTimerRunning = true
                        notifyPropertyChanged(144)
                        remainingMillis?.let { ml ->
                            timer?.cancel()
                            val newTimer = RepeatingCoroutine(
                                viewModelScope,
                                ml
                            )
                            timer = newTimer
                            // The callback receives the milliseconds still left; ticks before zero
                            // only reformat timeLeft, while the zero tick below ends the
                            // countdown.
                            newTimer.start { millisUntilFinished ->

                                if (millisUntilFinished <= 0L) {
                                    // Zeroing remainingMillis lets onPlay proceed once the
                                    // countdown ends, and canPlay is set back to true here.
                                    remainingMillis = 0L
                                    canPlay = true
                                    notifyPropertyChanged(16)
                                    isTimerRunning = false
                                    notifyPropertyChanged(144)
                                    timer?.cancel()
                                    timer = null
                                    return@start
                                }

                                timeLeft = millisUntilFinished.formatDuration()
                                notifyPropertyChanged(143)
                            }
                        }
                    }else {
                        // A cooldown of zero or less opens play at once and starts no timer.
                        canPlay = true
                        notifyPropertyChanged(16)
                        isTimerRunning = false
                        notifyPropertyChanged(144)
                    }
                    // Progress is measured against a 12-hour period (43200000 ms)
                    progress = 100 - ((remainingMillis!! * 100L) / 43200000L).toInt()
                    notifyPropertyChanged(141)
                    // This sets the first label; while a timer runs, its callback overwrites it.
                    timeLeft = remainingMillis!!.formatDuration()
                    notifyPropertyChanged(143)

                }
            }
        }
    }
    var defaultSponsor: Sponsor? = null
    var sponsor: Sponsor? = null
    var isLoading:Boolean = false
    val mutableMessage = SingleLiveEvent<String>()
    val message = mutableMessage
    val mutableWinEvent = SingleLiveEvent<WinEvent>()
    val winEvent = mutableWinEvent
    /**
     * Only controls whether a WinEvent is emitted after a successful play; the play request is
     * sent either way.
     */
    var isPlayAllowed: Boolean = false
    var isPaused: Boolean = false
    var isError = false
    val mutableShowDialog = SingleLiveEvent<ShowDialogEvent>()
    val showDialog = mutableShowDialog
    val mutableNavigate = SingleLiveEvent<() -> Unit>()
    val navigate = mutableNavigate
    var captchaToken: String? = null
    var sessionId: String? = null
    var requestId: String? = null
    var winAmount :Int? = null
    var sponsorName: String? = null
    var sponsorLogo: String? = null
    @get:Bindable
    var canPlay: Boolean = true
    @get:Bindable
    var progress: Int = 0
    @get:Bindable
    var timeLeft: String? = null
    @get:Bindable
    var isTimerRunning: Boolean = false
    /**
     * Null until the init request stores the server value; the timer sets it to 0 when the
     * countdown ends.
     */
    var remainingMillis: Long? = null
    var timer: RepeatingCoroutine? = null

    fun onPlay() {
        // Calls made during the cooldown, or before the init request has returned, are ignored.
        if(remainingMillis != null && remainingMillis!! <= 0){
            // canPlay is cleared before the request and is set back only on error.
            canPlay = false
            notifyPropertyChanged(16)
            viewModelScope.launch {
                val response = fortNakamotoRepository.api.playFortNakamoto(true)
                val responseBody = response.data
                if (response.isSuccess()) {
                    if (responseBody != null) {
                        val data = responseBody.data
                        if (data?.amount != null) {
                            // A non-numeric amount leaves winAmount null, so no WinEvent is
                            // emitted.
                            winAmount  = data.amount?.let { it.toIntOrNull() }
                            if(isPlayAllowed && winAmount != null) {
                                mutableWinEvent.value = WinEvent(winAmount!! ,  false)
                            }
                            // This is published whenever an amount field was present, even when no
                            // WinEvent went out.
                            EventBus.subject.onNext(SpinResultEvent())
                        } else if (!data?.partnerWin.isNullOrEmpty()) {
                            // Uses the first partner win, or defaultSponsor when that entry is
                            // null; the resulting event carries amount 0 with the sponsor flag
                            // set.
                            sponsor = data?.partnerWin?.firstOrNull() ?: defaultSponsor
                            if(isPlayAllowed) {
                                mutableWinEvent.value = WinEvent(0,  true)
                            }
                        }
                    }
                }else if (response.isError()){
                    canPlay = true
                    notifyPropertyChanged(16)
                    if (response.status == Status.CAPTCHA_ERROR) {
                        // A captcha failure posts a callback to observers that calls onPlay again,
                        // and no message is shown; canPlay was already restored above.
                        mutableNavigate.postValue { onPlay() }
                        return@launch
                    }
                    if (responseBody != null) {
                        // The message shown comes from the data of the Resource built from the
                        // response error, body status and message; nothing is shown when that data
                        // or its message is null.
                        val resource = Resource.error(response.error, responseBody.status, response.message)
                        val statusData = resource.data
                        if (statusData != null) {
                            if (statusData.message != null) {
                                mutableMessage.value = statusData.message
                            }
                        }
                    }
                }
            }
        }
    }

    fun emitDialogEvent() {
        when {
            // Exactly one of winAmount and sponsor must be set; when both or neither are set, no
            // dialog event is emitted.
            winAmount != null && sponsor == null -> {
                mutableShowDialog.value = ShowDialogEvent(
                    isSponsorWin = false,
                    winAmount = winAmount!!
                )
            }

            winAmount == null && sponsor != null -> {
                mutableShowDialog.value = ShowDialogEvent(
                    isSponsorWin = true,
                    sponsor =  sponsor,
                )
            }


        }
    }

    /**
     * The defaults, 0 and a null sponsor, fill whichever field the chosen kind of win does not
     * use.
     */
    data class ShowDialogEvent(
        val isSponsorWin: Boolean,
        val winAmount: Int = 0,
        val sponsor: Sponsor? = null
    )

    /**
     * onPlay emits satsAmount 0 whenever isSponsorWin is true.
     */
    data class WinEvent(
        val satsAmount: Int,
        val isSponsorWin: Boolean
    )
}
