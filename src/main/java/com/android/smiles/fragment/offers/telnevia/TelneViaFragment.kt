/*
 * Shows a list of offers and sends each tap to the right flow: a Pollfish survey, two games that
 * open at once when sponsored or else after a rewarded Vungle ad or a sats payment, and two chess
 * games behind an optional sponsor banner. onCreate takes the session, balance and API objects
 * from the app component. onViewCreated builds the survey offer, fetches both game configurations,
 * attaches the adapter and starts Vungle. onResume and every RefreshEvent fetch each game's
 * remaining time and pass it to the companion updaters, which push countdown values into the
 * adapter. An unsponsored game tap records pendingGameType, so that when a rewarded ad reports
 * viewed, the nested listener opens that game after a short delay.
 */
package com.android.smiles.fragment.offers.telnevia

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.dialog.bottomsheet.chess.ai.ChessAiFragment
import com.android.smiles.dialog.bottomsheet.chess.puzzle.ChessPuzzleFragment
import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoFragment
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelFragment
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaAdapter
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaType
import com.android.smiles.helpers.Constants
import com.android.smiles.helpers.PollfishOffer
import com.android.smiles.model.response.FortNakamotoGameConfigurationResponse
import com.android.smiles.model.response.FortuneWheelGameConfigurationResponse
import com.android.smiles.model.response.Offer
import com.android.smiles.util.RepeatingCoroutine
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import com.vungle.warren.AdConfig
import com.vungle.warren.Vungle
import app.ads2.ActionTimerTask
import app.ads2.EventBus
import util.RefreshEvent
import app.ads2.SessionManager
import app.ads2.VungleListenerAdapter
import app.ads2.openLink
import app.databinding.PromoBannerBindingBase
import app.databinding.RecyclerBinding
import app.telnevia.TopMarginItemDecoration
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.showWinSatsDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber
import domain.UserBalanceRepository
import com.pollfish.Pollfish

class TelneViaFragment : Fragment() {

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment. onResume posts a self-reposting runnable on it, and onPause and onDestroyView
     * remove every callback.
     */
    private val handler = Handler()

    /**
     * Nullable so that it can be dropped in onDestroyView while the fragment itself lives on.
     */
    private var binding: RecyclerBinding? = null
    /**
     * These three are set in onCreate. Any read before that, including from the adapter's tap
     * lambda, throws UninitializedPropertyAccessException.
     */
    lateinit var appHelper: SessionManager
    lateinit var userBalanceRepository: UserBalanceRepository
    lateinit var smilesApi: SmilesApi
    /**
     * Holds the RefreshEvent subscription. It is replaced in each onCreateView and disposed in
     * onDestroyView.
     */
    private var observer: Disposable? = null

    /**
     * Set only when an unsponsored game's win dialog is shown, and overwritten by the next such
     * tap. VungleAdListener.onAdViewed reads it to choose which game sheet to open.
     */
    private var pendingGameType: TelneViaType? = null
    /**
     * Built in onViewCreated. The survey tap reads its id as the preferences key, so a tap before
     * that point throws.
     */
    private lateinit var mockSurveyOffer: Offer

    /**
     * Both configs are null until the onViewCreated fetch finishes, and stay null if the response
     * has no data. While a config is null, taps on its game do nothing.
     */
    private var fortuneWheelConfig: FortuneWheelGameConfigurationResponse? = null
    private var fortNakamotoConfig: FortNakamotoGameConfigurationResponse? = null
    /**
     * One listener per fragment. Its fragment field is set in onViewCreated and cleared in
     * onDestroyView, so later ad callbacks find no fragment and do nothing.
     */
    private val vungleListener = VungleAdListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = App.AppHolder.getAppComponent()
        appHelper = component.sessionManagerProvider.get()
        userBalanceRepository = component.userBalanceRepository.get()
        smilesApi = component.smilesApi.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the fragment framework adds the returned root to the
        // container itself.
        binding = RecyclerBinding.inflate(inflater, container, false)

        // Disposes any earlier subscription first, so only one subscription is live each time the
        // view is created.
        observer?.dispose()
        // On each RefreshEvent, delivered on the main thread, a coroutine refetches both remaining
        // times, as onResume does.
        observer = EventBus.createSubjectPair(RefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                lifecycleScope.launch {
                    // The two requests run one after the other in the same coroutine. Each
                    // remainingTime is multiplied by 1000 before it reaches its updater, so 45
                    // becomes 45000. A missing response or field gives null, and the updater then
                    // only stores that null.
                    val fortuneWheelResponse = smilesApi.checkNextFortuneWheel().data
                    val timeLeft = fortuneWheelResponse?.data?.remainingTime
                    updateFortuneWheelTimer(this@TelneViaFragment, timeLeft?.times(1000))

                    val nextFortNakamoto = smilesApi.checkNextFortNakamoto().data
                    val nextTime = nextFortNakamoto?.data?.remainingTime
                    updateFortNakamotoTimer(this@TelneViaFragment, nextTime?.times(1000))
                }
            }, { Timber.e(it) })
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here to let
        // the old RecyclerView go.
        binding?.recyclerView?.adapter = null
        binding = null
        handler.removeCallbacksAndMessages(null)
        // Timers run in the fragment's lifecycleScope, which outlives the view, so they are
        // cancelled here to stop them pushing values into the adapter.
        fortuneWheelTimer?.cancel()
        fortuneWheelTimer = null
        fortNakamotoTimer?.cancel()
        fortNakamotoTimer = null
        observer?.dispose()
        vungleListener.fragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id 201 and the 30-sat amount come from the last two arguments. The text joins the
        // earn string and the plural form for 30, separated by a line break.
        mockSurveyOffer = Offer(
            getString(R.string.pollfish_text),
            "Pollfish",
            "201",
            "${getString(R.string.earn)}\n${
                resources.getQuantityString(
                    R.plurals.n_sats,
                    30, 30
                )
            }",
            201,
            30
        )

        // The configs are fetched one after the other. A null result shows a toast but does not
        // stop the second fetch. The coroutine belongs to lifecycleScope, so it is cancelled with
        // the fragment.
        lifecycleScope.launch {
            fortuneWheelConfig = smilesApi.getFortuneGameConfig().data?.data
            if (fortuneWheelConfig == null) {
                appHelper.showToast("Unknown error occurred")
            }

            fortNakamotoConfig = smilesApi.getFortNakamotoGameConfig().data?.data
            if (fortNakamotoConfig == null) {
                appHelper.showToast("Unknown error occurred")
            }
        }

        // Each view creation gets a new RecyclerView, so the decoration added here is not stacked
        // on an older one.
        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(TopMarginItemDecoration(requireContext()))
        }

        // Inserts or removes the survey row to match Pollfish's current state.
        refreshSurveyItem()

        // The fragment is attached before init or load, so callbacks fired by either can reach it.
        vungleListener.fragment = this
        // If the SDK is already initialised, the placement is loaded now. Otherwise init is
        // called, and the listener's onSuccess loads the placement once init completes.
        if (Vungle.isInitialized()) {
            Vungle.loadAd("YOUR_VUNGLE_PLACEMENT_ID", vungleListener)
        } else {
            Vungle.init(
                "YOUR_VUNGLE_APP_ID",
                App.AppHolder.getAppContext(),
                vungleListener
            )
        }
    }

    /**
     * A nested class, not an inner one, so it reaches the fragment only through its fragment
     * field. adCompleted is reset on onAdStart and set on onAdLeave, and onAdViewed acts only when
     * it is true.
     */
    class VungleAdListener : VungleListenerAdapter() {
        var fragment: TelneViaFragment? = null
        var adCompleted = false

        /**
         * Runs after init succeeds. It loads the placement with the fragment's own listener, which
         * is this same object. With no fragment attached, nothing is loaded.
         */
        override fun onSuccess() {
            Timber.d("Vungle onSuccess")
            fragment?.let {
                Vungle.loadAd(
                    "YOUR_VUNGLE_PLACEMENT_ID",
                    it.vungleListener
                )
            }
        }

        override fun onAdLeave(placementReferenceId: String) {
            adCompleted = true
        }

        override fun onAdStart(placementReferenceId: String) {
            adCompleted = false
        }

        /**
         * Records the current time under the Fortune Wheel offer id (777) in "offers_timers",
         * whichever game is pending. It then schedules the game opening on a new non-daemon Timer,
         * 500 ms later.
         */
        override fun onAdViewed(placementReferenceId: String) {
            Timber.d("Vungle onAdEnd id:$placementReferenceId")
            if (!adCompleted) return
            fragment?.let {
                it.appHelper.context.getSharedPreferences("offers_timers", Context.MODE_PRIVATE).edit()
                    .putLong(fortuneWheelOffer.id.toString(), System.currentTimeMillis()).apply()
                Timer("Timer", false).schedule(ActionTimerTask {
                    // The fragment may have been removed during the delay, so nothing is shown
                    // unless it is still added.
                    if (!it.isAdded) return@ActionTimerTask

                    // pendingGameType chooses the game. When it is neither game type, the task
                    // does nothing.
                    if (it.pendingGameType == TelneViaType.FORTUNE_WHEEL) {
                        if (it.fortuneWheelConfig != null) {
                            val childFragmentManager = it.childFragmentManager
                            val bundle = Bundle()
                            // Every game sheet reads its Parcelable configuration from the same
                            // "GAME_CONFIG_KEY" argument.
                            bundle.putParcelable("GAME_CONFIG_KEY", it.fortuneWheelConfig!!)
                            val gameFragment = FortuneWheelFragment()
                            gameFragment.arguments = bundle
                            gameFragment.show(childFragmentManager, FortuneWheelFragment::class.java.simpleName)
                        } else {
                            it.appHelper.showToast("Unknown Error")
                        }
                    } else if (it.pendingGameType == TelneViaType.FORT_NAKAMOTO) {
                        if (it.fortNakamotoConfig != null) {
                            val childFragmentManager = it.childFragmentManager
                            val bundle = Bundle()
                            bundle.putParcelable("GAME_CONFIG_KEY", it.fortNakamotoConfig!!)
                            val gameFragment = FortNakamotoFragment()
                            gameFragment.arguments = bundle
                            gameFragment.show(childFragmentManager, FortNakamotoFragment::class.java.simpleName)
                        } else {
                            it.appHelper.showToast("Unknown Error")
                        }
                    }
                }, 500L)
            }
        }
    }

    /**
     * A property initialiser, so it is created when the fragment is constructed, before onCreate.
     * The lambda reads appHelper and the configs only when a row is tapped, by which time they are
     * set.
     */
    private val adapter = TelneViaAdapter { type ->
        when (type) {
            // With no stored time, the default 0 makes the gap far larger than the limit, so the
            // first tap passes. A time stored two hours earlier gives 7,200,000, which is below
            // 10,800,000, so the tap does nothing.
            TelneViaType.SURVEY -> {
                // a survey may be opened again three hours after the last one
                if (System.currentTimeMillis() - appHelper.context
                        .getSharedPreferences("offers_timers", Context.MODE_PRIVATE)
                        .getLong(mockSurveyOffer.id.toString(), 0L) >= 10800000L
                ) {
                    // The survey is shown only while hosted by MainActivity. An
                    // IllegalArgumentException from Pollfish.show is logged, and the tap then
                    // continues.
                    if (requireActivity() is MainActivity) {
                        val mainActivity = requireActivity() as MainActivity
                        try {
                            Pollfish.show()
                        } catch (e: IllegalArgumentException) {
                            Log.e("Pollfish", e.message)
                        }
                        // Prints the tag of MainActivity's current fragment to standard output.
                        mainActivity.currentFragment?.let { println("foreground ${it.tag}") }
                    }
                }
            }

            TelneViaType.FORTUNE_WHEEL -> {
                // While the config is still null, this tap does nothing.
                if (fortuneWheelConfig != null) {
                    // A sponsored game opens directly. Without a sponsor, the game is reached
                    // after a rewarded ad or by paying its sats.
                    if (fortuneWheelConfig!!.sponsor != null) {
                        val childFragmentManager = childFragmentManager
                        val bundle = Bundle()
                        bundle.putParcelable("GAME_CONFIG_KEY", fortuneWheelConfig!!)
                        val gameFragment = FortuneWheelFragment()
                        gameFragment.arguments = bundle
                        gameFragment.show(childFragmentManager, FortuneWheelFragment::class.java.simpleName)
                    } else {
                        // Recorded before the dialog appears, so that a later onAdViewed opens
                        // this game.
                        pendingGameType = TelneViaType.FORTUNE_WHEEL
                        // The listeners are created before showDialog returns the dialog. They
                        // read dialogRef.element at click time, by which point it holds the dialog
                        // assigned below.
                        val dialogRef = Ref.ObjectRef<AlertDialog?>()
                        val dialogBuilder = DialogBuilderHelper(requireActivity())

                        // Watching a video dismisses the dialog first, so when no ad can be played
                        // the dialog simply closes. Paying checks the balance against 50 sats: a
                        // balance of 40 shows a toast and leaves the dialog open, while 50 or more
                        // opens the game sheet.
                        showWinSatsDialog(
                            dialogBuilder,
                            fortuneWheelOffer.satoshis,
                            watchVideoListener = {
                                dialogRef.element?.dismiss()
                                if (Vungle.canPlayAd("YOUR_VUNGLE_PLACEMENT_ID")) {
                                    Vungle.playAd(
                                        "YOUR_VUNGLE_PLACEMENT_ID",
                                        AdConfig(),
                                        vungleListener
                                    )
                                }
                            },
                            paySatsListener = {
                                if (userBalanceRepository.getBalance() >= fortuneWheelOffer.satoshis) {
                                    dialogRef.element?.dismiss()
                                    val bundle = Bundle()
                                    bundle.putParcelable("GAME_CONFIG_KEY", fortuneWheelConfig!!)
                                    val gameFragment = FortuneWheelFragment()
                                    gameFragment.arguments = bundle
                                    gameFragment.show(childFragmentManager, FortuneWheelFragment::class.java.simpleName)
                                } else {
                                    appHelper.showToast(getString(R.string.insufficient_balance))
                                }
                            })
                        // The dialog returned here becomes the one both listeners dismiss.
                        dialogRef.element = dialogBuilder.showDialog(false)
                    }
                }
            }

            // Follows the same flow as Fortune Wheel, using the Fort Nakamoto config, offer and
            // pending type.
            TelneViaType.FORT_NAKAMOTO -> {
                if (fortNakamotoConfig != null) {
                    if (fortNakamotoConfig!!.sponsor != null) {
                        val childFragmentManager = childFragmentManager
                        val bundle = Bundle()
                        bundle.putParcelable("GAME_CONFIG_KEY", fortNakamotoConfig!!)
                        val gameFragment = FortNakamotoFragment()
                        gameFragment.arguments = bundle
                        gameFragment.show(childFragmentManager, FortNakamotoFragment::class.java.simpleName)
                    } else {
                        pendingGameType = TelneViaType.FORT_NAKAMOTO
                        val dialogRef = Ref.ObjectRef<AlertDialog?>()
                        val dialogBuilder = DialogBuilderHelper(requireActivity())

                        showWinSatsDialog(
                            dialogBuilder,
                            fortNakamotoOffer.satoshis,
                            watchVideoListener = {
                                dialogRef.element?.dismiss()
                                if (Vungle.canPlayAd("YOUR_VUNGLE_PLACEMENT_ID")) {
                                    Vungle.playAd(
                                        "YOUR_VUNGLE_PLACEMENT_ID",
                                        AdConfig(),
                                        vungleListener
                                    )
                                }
                            },
                            paySatsListener = {
                                if (userBalanceRepository.getBalance() >= fortNakamotoOffer.satoshis) {
                                    dialogRef.element?.dismiss()
                                    val bundle = Bundle()
                                    bundle.putParcelable("GAME_CONFIG_KEY", fortNakamotoConfig!!)
                                    val gameFragment = FortNakamotoFragment()
                                    gameFragment.arguments = bundle
                                    gameFragment.show(childFragmentManager, FortNakamotoFragment::class.java.simpleName)
                                } else {
                                    appHelper.showToast(getString(R.string.insufficient_balance))
                                }
                            })
                        dialogRef.element = dialogBuilder.showDialog(false)
                    }
                }
            }

            // The chess games need no config, ad or payment. The sheet is wrapped in a lambda, so
            // it opens only when the sponsor check calls onContinue.
            TelneViaType.CHESS_PUZZLE -> {
                val onClickAction = {
                    ChessPuzzleFragment().show(childFragmentManager, ChessPuzzleFragment::class.java.simpleName)
                }
                checkPreGameSponsorDialog(requireContext(), onClickAction)
            }
            TelneViaType.CHESS_AI -> {
                val onClickAction = {
                    ChessAiFragment().show(childFragmentManager, ChessAiFragment::class.java.simpleName)
                }
                checkPreGameSponsorDialog(requireContext(), onClickAction)
            }
        }
    }

    /**
     * The banner dialog is shown only when the global settings have a non-blank pregameTitle. A
     * null settings object or sponsor makes isNullOrBlank true, which runs onContinue at once. So
     * the sponsor!! below cannot throw.
     */
    private fun checkPreGameSponsorDialog(context: Context, onContinue: () -> Unit) {
        val sponsor = Constants.settings?.gameSponsorFields
        if (!sponsor?.pregameTitle.isNullOrBlank()) {
            val dialogBuilder = DialogBuilderHelper(context)
            val preGameSponsor = sponsor!!
            val openSponsorLink = { link: String -> context.openLink(link) }
            val startGame = { onContinue() }
            val sponsorBinding = PromoBannerBindingBase.inflate(LayoutInflater.from(context))
            // Closing the banner dismisses it without starting the game.
            sponsorBinding.closeButton.setOnClickListener { dialogBuilder.dialog?.dismiss() }

            val titleView = sponsorBinding.titleText
            val title = preGameSponsor.pregameTitle
            titleView.text = title
            if (title.isNullOrBlank()) {
                titleView.visibility = View.GONE
            }

            val imageUrl = preGameSponsor.pregameImageUrl
            val imageView = sponsorBinding.bannerImage
            // The image load starts before the blank check, so a blank URL leaves the view hidden.
            Glide.with(context).load(imageUrl).into(imageView)
            if (imageUrl.isNullOrBlank()) {
                imageView.visibility = View.GONE
            }
            // Tapping the image opens pregameUrl when it is non-null, and the dialog stays open.
            imageView.setOnClickListener { preGameSponsor.pregameUrl?.let(openSponsorLink) }
            // The game is started first, then the banner is dismissed.
            sponsorBinding.playButton.setOnClickListener {
                startGame()
                dialogBuilder.dialog?.dismiss()
            }

            val descriptionView = sponsorBinding.sponsorSubtext
            val description = preGameSponsor.pregameSubtext
            descriptionView.text = description
            if (description.isNullOrBlank()) {
                descriptionView.visibility = View.GONE
            }

            dialogBuilder.customView = sponsorBinding.root
            dialogBuilder.showDialog(true)
        } else {
            onContinue()
        }
    }

    /**
     * Edits adapter.viewModels in place and reports the exact position, so only that row changes.
     * When Pollfish is ready and the list is [A, B], the survey row is added to give [SURVEY, A,
     * B], and position 0 is reported as inserted. In any other state the first survey row is
     * removed. A survey row is never added twice.
     */
    fun refreshSurveyItem() {
        val data = adapter.viewModels

        fun findSurveyItem() = data.firstOrNull { it.type == TelneViaType.SURVEY }

        if (PollfishOffer.state == Constants.PollfishState.ready) {
            if (findSurveyItem() == null) {
                val index = 0
                data.add(index, TelneViaItemViewModel.SURVEY.value)
                adapter.notifyItemInserted(index)
            }
        } else {
            findSurveyItem()?.let {
                // findSurveyItem just matched a survey row, so this index is never -1.
                val index = data.indexOfFirst { it.type == TelneViaType.SURVEY }
                data.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
        if (PollfishOffer.state == Constants.PollfishState.ready && !isDetached) {
            // only reads both late-initialised properties, which fails if either is not set yet
            mockSurveyOffer
            appHelper
        }
    }

    /**
     * At most one timer exists per game: each updater cancels the old timer before creating a new
     * one.
     */
    private var fortuneWheelTimer: RepeatingCoroutine? = null
    private var fortNakamotoTimer: RepeatingCoroutine? = null

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The runnable re-posts itself every second until the fragment is detached or onPause or
        // onDestroyView removes it. Re-posting is its only work.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (isDetached) return
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        }, TimeUnit.SECONDS.toMillis(1))

        // Refetches both remaining times on every resume, using the same steps as the RefreshEvent
        // handler.
        lifecycleScope.launch {
            val fortuneWheelResponse = smilesApi.checkNextFortuneWheel().data
            val timeLeft = fortuneWheelResponse?.data?.remainingTime
            updateFortuneWheelTimer(this@TelneViaFragment, timeLeft?.times(1000))

            val nextFortNakamoto = smilesApi.checkNextFortNakamoto().data
            val nextTime = nextFortNakamoto?.data?.remainingTime
            updateFortNakamotoTimer(this@TelneViaFragment, nextTime?.times(1000))
        }
    }

    /**
     * The last value handed to each updater, already multiplied by 1000. It is null when the fetch
     * gave none.
     */
    private var fortuneWheelTimeLeft: Long? = null
    private var fortNakamotoTimeLeft: Long? = null

    /**
     * The updaters take the fragment as an argument and reach its private timers and adapter
     * through it.
     */
    companion object {
        /**
         * Ids 777 and 778 tell the game offers apart. Their 50 sats is both the amount shown in
         * the win dialog and the balance that a paid play needs.
         */
        val fortuneWheelOffer =
            Offer("fortune wheel", "fortune wheel", "777", "", 777, 50)
        val fortNakamotoOffer =
            Offer("fort nakamoto", "fort nakamoto", "778", "", 778, 50)

        /**
         * A null value is only stored. A value of 0 or less shows 0 and cancels and drops the
         * timer. A positive value is shown, and a new RepeatingCoroutine starts from it. Each
         * value the timer hands back is pushed to the adapter until one is 0 or less, and that
         * value calls this method again with 0.
         */
        fun updateFortuneWheelTimer(fragment: TelneViaFragment, newTimeLeft: Long?) {
            fragment.fortuneWheelTimeLeft = newTimeLeft
            newTimeLeft?.let { timeLeft ->
                fragment.adapter.run {
                    if (timeLeft <= 0L) {
                        setFortuneWheelSats(0L)
                        fragment.fortuneWheelTimer?.cancel()
                        fragment.fortuneWheelTimer = null
                    } else {
                        setFortuneWheelSats(newTimeLeft)
                        // fortuneWheelTimeLeft was just set from the non-null newTimeLeft, so this
                        // test passes and the !! below cannot throw.
                        if (fragment.fortuneWheelTimeLeft != null) {
                            fragment.fortuneWheelTimer?.cancel()
                            fragment.fortuneWheelTimer =
                                RepeatingCoroutine(fragment.lifecycleScope, fragment.fortuneWheelTimeLeft!!)
                            fragment.fortuneWheelTimer!!.start {
                                if (it <= 0L) {
                                    // Calling again with 0 cancels and drops the very timer whose
                                    // callback is running.
                                    updateFortuneWheelTimer(fragment, 0L)
                                } else {
                                    setFortuneWheelSats(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Works like updateFortuneWheelTimer, using the Fort Nakamoto timer, stored time and
         * adapter setter.
         */
        fun updateFortNakamotoTimer(fragment: TelneViaFragment, newTimeLeft: Long?) {
            fragment.fortNakamotoTimeLeft = newTimeLeft
            newTimeLeft?.let { timeLeft ->
                fragment.adapter.run {
                    if (timeLeft <= 0L) {
                        setFortNakamotoSats(0L)
                        fragment.fortNakamotoTimer?.cancel()
                        fragment.fortNakamotoTimer = null
                    } else {
                        setFortNakamotoSats(newTimeLeft)
                        if (fragment.fortNakamotoTimeLeft != null) {
                            fragment.fortNakamotoTimer?.cancel()
                            fragment.fortNakamotoTimer =
                                RepeatingCoroutine(
                                    fragment.lifecycleScope,
                                    fragment.fortNakamotoTimeLeft!!
                                )
                            fragment.fortNakamotoTimer!!.start {
                                if (it <= 0L) {
                                    updateFortNakamotoTimer(fragment, 0L)
                                } else {
                                    setFortNakamotoSats(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
