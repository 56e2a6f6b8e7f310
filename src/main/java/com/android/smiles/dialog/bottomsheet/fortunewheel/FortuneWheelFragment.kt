/*
 * Hosts a fortune-wheel game in a bottom sheet whose data comes from a FortuneWheelViewModel.
 * onCreate reads the game configuration from the arguments, onCreateView copies its sponsor and
 * winning chances into the view model, and onViewCreated wires clicks and observers. A spin click
 * goes to the view model, whose win event rotates the wheel onto the chosen slice and whose dialog
 * event shows a sponsor, lost or congrats dialog that dismisses the sheet on confirm. Captcha
 * requests and errors also come through view-model LiveData, and a FinishedWatchingAdsEvent is
 * posted on dismiss, on errors and on each win event.
 */
package com.android.smiles.dialog.bottomsheet.fortunewheel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads2.EventBus
import app.ads2.FinishedWatchingAdsEvent
import app.ads2.SessionManager
import app.databinding.FortuneWheelBinding
import app.earnings.ClickDispatcher
import app.di.AppComponent
import app.images.SponsorLogoTarget
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.showGifCongratsDialog
import app.ui.dialogs.showLostDialog
import app.ui.dialogs.showSponsorCongratsDialog
import com.android.smiles.App
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.fortunewheel.PielViewAnimatorListener
import com.android.smiles.model.response.FortuneWheelGameConfigurationResponse
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import dialogs.BottomSheetFragment
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.launch

class FortuneWheelFragment : BottomSheetFragment() {
    /**
     * Set in onCreateView and read through safe calls, so view code does nothing while it is null.
     */
    var binding: FortuneWheelBinding? = null
    /**
     * Must be present in the arguments by onCreateView, which dereferences it with !!.
     */
    private var gameConfig: FortuneWheelGameConfigurationResponse? = null
    lateinit var appHelper: SessionManager

    private val round = 6
    /**
     * With round = 6 this gives 1000 * 6 + 900 = 6900 ms per spin animation.
     */
    private val spinDuration = (1000 * round + 900).toLong()
    private val decelerateFactor = 2.5f

    val viewModel: FortuneWheelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved in onCreate because the error observer shows its toasts through it.
        appHelper = (App.appComponent as AppComponent).appHelperProvider.get()
        gameConfig = arguments?.getParcelable("GAME_CONFIG_KEY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FortuneWheelBinding.inflate(inflater, container, false)
        viewModel.apply {
            // Throws if the arguments held no GAME_CONFIG_KEY parcelable.
            val config = gameConfig!!
            val context = requireContext()
            sponsorBinderLogoSize =
                context.resources.getDimensionPixelSize(R.dimen.fortune_wheel_icon_size)
            val requestManager = Glide.with(context)
            val sponsor = config.sponsor
            this.sponsor = sponsor
            notifyPropertyChanged(124)
            hasSponsor = sponsor != null
            notifyPropertyChanged(56)
            sponsorName = sponsor?.name
            notifyPropertyChanged(13)
            hasPrimaryLink = sponsor?.primaryLink != null
            notifyPropertyChanged(54)
            hasSecondaryLink = sponsor?.secondaryLink != null
            notifyPropertyChanged(55)
            primaryLink = sponsor?.primaryLink
            notifyPropertyChanged(46)
            primaryLinkText = sponsor?.primaryLinkText
            notifyPropertyChanged(44)
            secondaryLink = sponsor?.secondaryLink
            notifyPropertyChanged(47)
            secondaryLinkText = sponsor?.secondaryLinkText
            notifyPropertyChanged(45)
            notifyPropertyChanged(125)
            // The logo is loaded only when the sponsor has a path; one leading slash is stripped
            // before it is appended to the base URL, and it is decoded at a square size from the
            // icon dimension.
            sponsor?.logoPath?.let { logoPath ->
                val size = sponsorBinderLogoSize!!
                requestManager.load(App.AppHolder.getBaseUrl() + logoPath.removePrefix("/"))
                    .override(size, size)
                    .into(SponsorLogoTarget(this))
            }
            // With a sponsor, chance 0 fills sector 1; chances beyond the last sector are dropped.
            // A null sectorsCount gives mode 0, and a null pointValue keeps the sector's existing
            // label, otherwise the value becomes the label after a line break.
            config.winningChances.forEachIndexed { index, winningChance ->
                // With a sponsor the first sector belongs to the sponsor, so chances shift by one
                val position = if (this.sponsor != null) index + 1 else index
                if (position < sectorItems.size) {
                    val item = sectorItems[position]
                    item.mode = winningChance.sectorsCount ?: 0
                    item.label = winningChance.pointValue?.let { label -> "\n$label" } ?: item.label
                }
            }
            // Raised only after the sectors are filled, so bindings keyed on these flags see
            // complete sector data.
            hasGameConfig = true
            notifyPropertyChanged(5)
            isWheelReady = true
            notifyPropertyChanged(16)
        }

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        EventBus.subject.onNext(FinishedWatchingAdsEvent())
        // Nulling the timer after cancelling keeps a later dismiss from cancelling it again.
        viewModel.timer?.cancel()
        viewModel.timer = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wheel's own spin control and the spin button both start a spin through the view
        // model.
        binding?.fortuneWheel?.setOnSpinClickListener {
            viewModel.onSpin()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            appHelper.showToast(message)
            EventBus.subject.onNext(FinishedWatchingAdsEvent())
        }

        viewModel.winEvent.observe(viewLifecycleOwner) { winEvent ->
            if (winEvent != null) {
                binding?.fortuneWheel?.let { fortuneWheel ->
                    val pielView = fortuneWheel.pieView
                    // A running animator is ended first so the new rotation does not compete with
                    // it; end() jumps it to its final state.
                    if (!pielView.predetermined) {
                        val animator = pielView.animator
                        if (animator != null && animator.isRunning) {
                            animator.end()
                            pielView.animator = null
                        }
                        val index = winEvent.sliceIndex
                        // Stop in the middle of the winning sector after the configured number of turns
                        val targetRotation = pielView.rounds * 360f + 270f -
                            360f / pielView.items.size * index -
                            360f / pielView.items.size / 2f
                        pielView.animate()
                            .setInterpolator(DecelerateInterpolator(decelerateFactor))
                            .setDuration(spinDuration)
                            .setListener(PielViewAnimatorListener(pielView, index))
                            .rotation(targetRotation)
                            .start()
                    }
                }
            }
            // Posted for every emission, including a null win event.
            EventBus.subject.onNext(FinishedWatchingAdsEvent())
        }

        viewModel.showDialogEvent.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // A sponsor win requires event.sponsor to be non-null; otherwise a winAmount of 0
                // shows the lost dialog and any other amount the congrats dialog. Each dialog's
                // confirm dismisses this sheet.
                if (event.isSponsorWin) {
                    activity?.let { activity ->
                        val dialog = DialogBuilderHelper(activity)
                        dialog.onConfirm = { dismiss() }
                        showSponsorCongratsDialog(dialog, event.sponsor!!)
                        dialog.showDialog(false)
                    }
                } else {
                    activity?.let { activity ->
                        if (event.winAmount == 0) {
                            val dialog = DialogBuilderHelper(activity)
                            dialog.onConfirm = { dismiss() }
                            showLostDialog(dialog)
                            dialog.showDialog(false)
                        } else {
                            val dialog = DialogBuilderHelper(activity)
                            dialog.onConfirm = { dismiss() }
                            showGifCongratsDialog(dialog, event.winAmount)
                            dialog.showDialog(false)
                        }
                    }
                }
            }
        }

        // The emitted action runs only after the captcha is passed, inside the view lifecycle
        // scope, and a null action is skipped.
        viewModel.pendingAction.observe(viewLifecycleOwner) { onCaptchaPassed ->
            context?.let {
                CaptchaDialog(it, false) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        onCaptchaPassed?.invoke()
                    }
                }.show()
            }
        }

        binding?.run {
            // Executing the pending bindings right away applies the values set in onCreateView
            // before the wheel is configured below.
            setViewModel(this@FortuneWheelFragment.viewModel)
            executePendingBindings()
            subtitleText.setOnClickListener {
                ClickDispatcher(this@FortuneWheelFragment, 14).onClick(it)
            }
            fortuneWheel.run {
                setRound(this@FortuneWheelFragment.round)
                // The selected sector index is forwarded so the view model can resolve the result.
                setItemSelectedListener {
                    viewModel.onWheelWinnerSectorIndex(it)
                }
            }
            spinButton.setOnClickListener {
                viewModel.onSpin()
            }
            fortuneWheel.setFirstSelectedItem(INITIAL_INDEX)
            // The blur samples the sheet's root view and updates automatically, so it follows the
            // wheel while it spins.
            coinsBinding.blurView.setupWith(root as ViewGroup)
                .setBlurAlgorithm(RenderScriptBlur(coinsBinding.blurView.context))
                .setBlurRadius(10f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(false)
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
