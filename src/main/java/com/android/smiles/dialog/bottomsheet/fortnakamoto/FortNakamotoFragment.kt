/*
 * Runs a bottom-sheet coin game. The configuration parceled into the arguments seeds the view
 * model, and the fragment then reacts to the model's LiveData streams. A non-sponsor win vibrates
 * and bursts up to twenty coins outward from the container's centre. When the container reports
 * the burst done, emitDialogEvent is called, and the showDialog stream opens a sponsor, lost or
 * congratulation dialog whose confirm dismisses the sheet. Sponsor wins and zero-coin wins skip
 * the burst and request the dialog at once. gameConfig must be read in onCreate before
 * onCreateView runs.
 */
package com.android.smiles.dialog.bottomsheet.fortnakamoto

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import app.di.AppComponent
import app.ads2.EventBus
import app.ads2.SessionManager
import app.ads2.UpdateEvent
import app.databinding.FortNakamotoBinding
import app.earnings.ClickDispatcher
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import app.ui.dialogs.CoinAnimatorListener
import app.ui.dialogs.CoinAnimatorUpdateListener
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.showGifCongratsDialog
import app.ui.dialogs.showLostDialog
import app.ui.dialogs.showSponsorCongratsDialog
import com.android.smiles.App
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.model.response.FortNakamotoGameConfigurationResponse
import com.android.smiles.view.FortNakamotoCoinsAnimationContainer
import com.smilesbitcoin.smiles.R
import dialogs.BottomSheetFragment
import eightbitlab.com.blurview.RenderScriptBlur
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

class FortNakamotoFragment: BottomSheetFragment() {

    /**
     * Scoped to this fragment through viewModels(); the layout, the observers and
     * AnimationEndListener all read and write this same instance.
     */
    val fortNakamotoViewModel: FortNakamotoViewModel by viewModels()
    /**
     * Set in onCreateView; later uses go through safe calls or checkNotNull, so without a view
     * they either do nothing or throw.
     */
    private var binding: FortNakamotoBinding? = null
    /**
     * Resolved from the app component in onCreate; being lateinit, any use before that throws.
     */
    lateinit var appHelper: SessionManager
    /**
     * Read from the arguments under "GAME_CONFIG_KEY"; onCreateView throws IllegalStateException
     * if it is still null.
     */
    private var gameConfig: FortNakamotoGameConfigurationResponse? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appHelper = (App.appComponent as AppComponent).appHelperProvider.get()
        gameConfig = arguments?.getParcelable("GAME_CONFIG_KEY")
    }

    /**
     * Copies the sponsor part of the configuration into the view model before onViewCreated binds
     * the layout. With no sponsor, every copied field becomes null, and isLoading, isError and
     * isPaused all become false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FortNakamotoBinding.inflate(inflater, container, false)
        with(fortNakamotoViewModel) {
            checkNotNull(gameConfig).let { config ->
                val sponsor = config.sponsor
                defaultSponsor = sponsor
                isLoading = sponsor != null
                captchaToken = sponsor?.buttonText
                isError = sponsor?.featureText1 != null
                isPaused = sponsor?.featureText2 != null
                sessionId = sponsor?.featureText1
                requestId = sponsor?.featureIcon1
                sponsorName = sponsor?.featureText2
                sponsorLogo = sponsor?.featureIcon2
                // Notify data binding of the remaining changed properties
                notifyPropertyChanged(125)
                notifyPropertyChanged(5)
                canPlay = true
            }
        }
        return binding?.root
    }

    /**
     * Posts an UpdateEvent and cancels and drops the view model's timer. It also clears the
     * container's done callback, so a burst still running after dismissal cannot call
     * emitDialogEvent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        EventBus.subject.onNext(UpdateEvent())
        fortNakamotoViewModel.apply {
            timer?.cancel()
            timer = null
        }
        binding?.coinsAnimationContainer?.onAnimationDone = null
        super.onDismiss(dialog)
    }

    /**
     * Cancels any vibration still running, such as a coin waveform of up to 1950 ms, once the
     * fragment stops.
     */
    override fun onStop() {
        super.onStop()
        val vibrator = appHelper.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(fortNakamotoViewModel) {
            // Every message is shown as a toast and followed by an UpdateEvent.
            message.observe(viewLifecycleOwner) { message ->
                appHelper.showToast(message)
                EventBus.subject.onNext(UpdateEvent())
            }
            winEvent.observe(viewLifecycleOwner) { event ->
                event?.let {
                    // A sponsor win has no coin burst; after a vibration the dialog is requested
                    // at once.
                    if (event.isSponsorWin) {
                        appHelper.vibrate()
                        fortNakamotoViewModel.emitDialogEvent()
                    } else {
                        // Caps the burst at 20 coins: a satsAmount of 35 gives 20 coins, 7 gives
                        // 7, and 0 takes the else branch below.
                        val coins = if (event.satsAmount > 20) 20 else event.satsAmount
                        if (coins != 0) {
                            // For c coins both arrays hold 2c entries: timings [0, 50, 50, ...]
                            // and amplitudes [255, 0, 255, 0, ...]. After a zero-length first
                            // step, the motor alternates 50 ms off and 50 ms at full strength. For
                            // 20 coins, 39 × 50 gives 1950 ms, matching the last coin's 950 ms
                            // delay plus its 1000 ms animation.
                            val timings = LongArray(coins * 2) { if (it == 0) 0 else 50 }
                            val amplitudes = IntArray(coins * 2) { if (it % 2 == 0) 255 else 0 }
                            val vibrator = appHelper.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // A repeat index of -1 plays the waveform once.
                                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
                            } else {
                                // Before API 26 only the timings are passed; that pattern starts
                                // with an off step, so it keeps the same 0, 50, 50, ... rhythm
                                // without amplitudes.
                                vibrator.vibrate(timings, -1)
                            }
                            binding?.coinsAnimationContainer?.apply coinsContainer@{
                                // Drawables from the previous burst are removed before this
                                // burst's coins are added.
                                coinDrawables.clear()
                                (0 until coins).forEach {
                                    // mutate gives each coin its own drawable state, so changing
                                    // one coin's bounds does not affect the others loaded from the
                                    // same resource.
                                    val coinDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_btc_fort_nakamoto_coin, null)!!
                                        .mutate()
                                    coinDrawables.add(coinDrawable)
                                    val cx = measuredWidth / 2f
                                    val cy = measuredHeight / 2f
                                    // Each coin moves along a ray at a random whole-degree angle
                                    // from 0 to 359. It starts at distance smallRadius from the
                                    // centre and ends at distance scale on the same ray. At 90
                                    // degrees, for example, it goes from (cx, cy + smallRadius) to
                                    // (cx, cy + scale).
                                    val angle = Random.nextInt(0, 360).toFloat()
                                    val rad = Math.toRadians(angle.toDouble())
                                    val sx = (cx + smallRadius * cos(rad)).toInt()
                                    val sy = (cy + smallRadius * sin(rad)).toInt()
                                    val ex = (cx + scale * cos(rad)).toInt()
                                    val ey = (cy + scale * sin(rad)).toInt()
                                    // Passed on as endScale: a random value from 0.10 to 0.99 in
                                    // steps of 0.01.
                                    val rotation = Random.nextInt(10, 100) / 100f
                                    // Coins start at zero size
                                    coinDrawable.setBounds(
                                        0,
                                        0,
                                        (coinWidth * 0f).toInt(),
                                        (coinHeight * 0f).toInt()
                                    )
                                    // CoinAnimatorUpdateListener gets this config, the drawable
                                    // and the container, and is called on each frame of the 0-to-1
                                    // animator below.
                                    val coinAnimationConfig =
                                        FortNakamotoCoinsAnimationContainer.CoinAnimationConfig(startAngle = angle, endScale = rotation, startX = sx, startY = sy, endX = ex, endY = ey)
                                    coinAnimationConfigs.add(coinAnimationConfig)
                                    val animator = ValueAnimator.ofFloat(
                                        0f,
                                        1f
                                    ).apply {
                                        duration = 1000
                                        // Staggers coins by 50 ms each, so with 20 coins the last
                                        // one starts at 950 ms.
                                        startDelay =
                                            (it * 50).toLong()
                                        addUpdateListener(
                                            CoinAnimatorUpdateListener(
                                                coinAnimationConfig,
                                                coinDrawable,
                                                this@coinsContainer
                                            )
                                        )
                                    }
                                    animators.add(animator)
                                }
                                // Although played together, each animator keeps its own start
                                // delay, so the coins still launch one after another.
                                animatorSet
                                    .apply {
                                        addListener(CoinAnimatorListener(this@coinsContainer))
                                        playTogether(*animators.toTypedArray())
                                        start()
                                    }
                            }
                        } else {
                            // With no coins there is nothing to animate, so a plain vibration is
                            // followed directly by the dialog request.
                            appHelper.vibrate()
                            fortNakamotoViewModel.emitDialogEvent()
                        }
                    }
                }
                // Posted after every win event, including a null one.
                EventBus.subject.onNext(UpdateEvent())
            }
            // A sponsor result requires event.sponsor and throws if it is null. Otherwise a
            // winAmount of 0 shows the lost dialog, and any other amount shows the animated
            // congratulations with that amount. Nothing is shown when the fragment has no
            // activity.
            showDialog.observe(viewLifecycleOwner) { event ->
                event?.let {
                    if (event.isSponsorWin) {
                        activity?.let { activity ->
                            DialogBuilderHelper(activity)
                                .apply {
                                    onConfirm = { this@FortNakamotoFragment.dismiss() }
                                }
                                .also { dialogBuilderHelper ->
                                    showSponsorCongratsDialog(dialogBuilderHelper, checkNotNull(event.sponsor))
                                    dialogBuilderHelper.showDialog(false)
                                }
                        }
                    } else {
                        activity?.let { activity ->
                            if (event.winAmount == 0) {
                                DialogBuilderHelper(activity)
                                    .apply {
                                        onConfirm = { this@FortNakamotoFragment.dismiss() }
                                    }
                                    .also { dialogBuilderHelper ->
                                        showLostDialog(dialogBuilderHelper)
                                        dialogBuilderHelper.showDialog(false)
                                    }
                            } else {
                                DialogBuilderHelper(activity)
                                    .apply {
                                        onConfirm = { this@FortNakamotoFragment.dismiss() }
                                    }
                                    .also { dialogBuilderHelper ->
                                        showGifCongratsDialog(dialogBuilderHelper, event.winAmount)
                                        dialogBuilderHelper.showDialog(false)
                                    }
                            }
                        }
                    }
                }
            }
            // The navigation action runs only after the captcha dialog reports success.
            navigate.observe(viewLifecycleOwner) { navigateAction ->
                CaptchaDialog(requireContext(), valtaTro = false, onSuccess = { navigateAction() }).show()
            }
        }
        with(binding) {
            // Flushing pending bindings right away makes the layout show the values set in
            // onCreateView immediately rather than on the next frame.
            this?.setViewModel(fortNakamotoViewModel)
            this?.executePendingBindings()
            this?.timeLeftText?.setOnClickListener(ClickDispatcher(this@FortNakamotoFragment, 13))
            this?.playButton?.setOnClickListener(DialogClickListener(this@FortNakamotoFragment, 16))
            this?.coinImage?.setOnClickListener(ActionClickListener(this@FortNakamotoFragment, 18))
            // If the layout has a blur view, it blurs the sheet's root at radius 10 and
            // auto-updates, so the blur follows changes in the content behind it.
            this?.let { fortNakamotoBinding ->
                fortNakamotoBinding.blurLayout?.blurView?.let { blurView ->
                    blurView.setupWith(fortNakamotoBinding.root as ViewGroup)
                        .setBlurAlgorithm(RenderScriptBlur(blurView.context))
                        .setBlurRadius(10f)
                        .setBlurAutoUpdate(true)
                        .setHasFixedTransformationMatrix(false)
                }
            }
            // Fired by the coin container when a burst finishes; this is the step that turns a
            // coin win into a result dialog.
            this?.coinsAnimationContainer?.onAnimationDone = FortNakamotoCoinsAnimationContainer.AnimationDoneListener {
                fortNakamotoViewModel.emitDialogEvent()
            }
        }
    }

    /**
     * Turns the end of an animation into a win event and allows play again. A non-null winAmount
     * emits a non-sponsor WinEvent with that amount; otherwise a non-null sponsor emits a sponsor
     * WinEvent with amount 0. With neither set, nothing is emitted, and the other callbacks do
     * nothing.
     */
    class AnimationEndListener(private val fragment: FortNakamotoFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            with(fragment.fortNakamotoViewModel) {
                isPlayAllowed = true
                winAmount?.let {
                    mutableWinEvent.value = FortNakamotoViewModel.WinEvent(winAmount!!, false)
                } ?: sponsor?.let {
                    mutableWinEvent.value = FortNakamotoViewModel.WinEvent(0, true)
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    /**
     * Built on first access from the coinImage of the binding at that moment, so accessing it
     * before onCreateView throws. The three animators share ten keyframes spread evenly over the
     * duration. The coin shrinks to 0.9, grows to 1.1 while swinging between -3 and 3 degrees,
     * then returns to scale 1 and rotation 0.
     */
    val tadaAnimatorSet by lazy {
        AnimatorSet().apply {
            val scaleXAnimator = ObjectAnimator.ofFloat(checkNotNull(binding).coinImage, "scaleX", 1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(checkNotNull(binding).coinImage, "scaleY", 1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f)
            val rotationAnimator = ObjectAnimator.ofFloat(checkNotNull(binding).coinImage, "rotation", 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f)
            playTogether(scaleXAnimator, scaleYAnimator, rotationAnimator)
        }
    }

}
