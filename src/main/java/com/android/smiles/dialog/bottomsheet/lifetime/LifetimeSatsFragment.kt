/*
 * Shows a bottom sheet with a ticker total of paid incoming transaction amounts and a chart of
 * per-date sums, which a period toggle can narrow, and can capture its own window as an image.
 * Balance data from the view model goes to historyDataReceived. That method sums the total off the
 * main thread, builds allTimeHistory, then calls applyTimeFilter to derive filteredHistory for the
 * chart. A capture hands a bitmap to the view model to save, and the view model's shareUri then
 * opens a share chooser. appHelper is set in onCreate and binding in onCreateView, and both are
 * needed before any capture.
 */
package com.android.smiles.dialog.bottomsheet.lifetime

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.smiles.App
import com.android.smiles.helpers.Utils
import com.android.smiles.model.Direction
import com.android.smiles.model.response.UserHistoryBalanceData
import com.robinhood.ticker.TickerView
import com.smilesbitcoin.smiles.R
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.databinding.BalanceBindingBase
import app.ads2.BitmapPixelCopyListener as PixelCopyListener
import app.ads2.SessionManager
import app.ads2.takeLast
import app.lifetime.ui.LifetimeSatsToggleListener
import dialogs.BottomSheetFragment

class LifetimeSatsFragment : BottomSheetFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Lets outside code trigger the private capture on a given fragment instance.
         */
        fun captureScreenshot(fragment: LifetimeSatsFragment) = fragment.captureScreenshot()
    }

    var binding: BalanceBindingBase? = null
    private val satsViewModel: LifetimeSatsViewModel by viewModels()
    private val chartEntries = LinkedHashMap<Date, Float>()
    /**
     * Holds per-date sums in the order Utils.groupTransactionsByDates returns them. It stays null
     * until the first balance data arrives.
     */
    private var allTimeHistory: LinkedHashMap<Date, Float>? = null
    /**
     * For the all-time filter this is the same map instance as allTimeHistory, not a copy.
     */
    var filteredHistory: LinkedHashMap<Date, Float>? = null
    private lateinit var appHelper: SessionManager
    private var pulseAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any capture, because the capture callback reads this lateinit
        // field.
        appHelper = App.appComponent.sessionManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BalanceBindingBase.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The month option is checked before the listener is added, so this first selection does
        // not go through LifetimeSatsToggleListener. The default filter is applied in
        // historyDataReceived instead.
        binding?.periodToggle?.check(R.id.one_month_filter)
        binding?.periodToggle?.addOnButtonCheckedListener(
            LifetimeSatsToggleListener(
                this
            )
        )
        // Posting waits for layout, so the root has a measured size when the bitmap is created on
        // API 26 and above.
        binding?.bubbleOverlay?.post {
            captureScreenshot()
        }

        // Saving the bitmap in the view model publishes a Uri here, which completes the
        // capture-to-share path.
        satsViewModel.shareUri.observe(
            viewLifecycleOwner,
            Observer { uri ->
                shareImageUri(uri)
            }
        )

        // Pulses from 1.0 to 1.2 and back without end. The animator is kept in pulseAnimator so
        // onDestroyView can cancel it.
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f)
        scaleAnimator.interpolator = LinearInterpolator()
        scaleAnimator.repeatMode = ValueAnimator.REVERSE
        scaleAnimator.repeatCount = ValueAnimator.INFINITE
        scaleAnimator.duration = 1000 // Duration of one pulse in milliseconds

        scaleAnimator.addUpdateListener { animation ->
        }

        scaleAnimator.start()
        pulseAnimator = scaleAnimator

        // Both the loading and success states render any data they carry, so earlier data can
        // appear while a refresh is in progress.
        satsViewModel.balanceObservable.observe(viewLifecycleOwner, Observer { resource ->
            when {
                resource.isError() -> {

                }
                resource.isLoading() -> {
                    resource.data?.let {
                        historyDataReceived(it)
                    }
                }
                resource.isSuccess() -> {
                    resource.data?.let {
                        historyDataReceived(it)
                    }
                }
            }
        })

        val scoreTicker = binding!!.balanceTicker
        // The ticker scrolls between the characters of this single digit list.
        val digitsContent = arrayOf("0123456789")
        scoreTicker.setCharacterLists(*digitsContent)
        scoreTicker.setAnimationDuration(500)
        scoreTicker.setAnimationInterpolator(OvershootInterpolator())
        scoreTicker.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)

        satsViewModel.refresh()

        binding?.arrowImage?.setOnClickListener {
            dismiss()
        }

        binding?.secondaryButton?.setOnClickListener {
            dismiss()
        }

        binding?.primaryButton?.setOnClickListener {
            captureScreenshot()
        }
    }

    override fun onDestroyView() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    fun applyTimeFilter(timeFrameId: Int) {
        // Each count is a number of map entries, one per date group, not a span of calendar days.
        // For example, the week option keeps the last 8 entries. An unknown id returns early and
        // leaves filteredHistory unchanged.
        val daysToTake = when (timeFrameId) {
            R.id.one_day_filter -> 2
            R.id.one_week_filter -> 8
            R.id.one_month_filter -> 31
            R.id.three_month_filter -> 93
            R.id.one_year_filter -> 365
            R.id.alltime_filter -> null // Use all data
            else -> return
        }

        filteredHistory = if (daysToTake == null) allTimeHistory else limitHistory(daysToTake)
    }

    fun limitHistory(days: Int): LinkedHashMap<Date, Float> {
        // The count is clamped to the history size, so 365 with 40 entries becomes 40. If there is
        // no history, an empty map is returned.
        val adjustedDays = if (days > (allTimeHistory?.size ?: 0)) {
            allTimeHistory?.size ?: 0
        } else {
            days
        }
        return allTimeHistory?.let { it.takeLast(adjustedDays) } ?: LinkedHashMap()
    }

    private fun historyDataReceived(data: UserHistoryBalanceData) {
        // Launching in lifecycleScope ties the work to the fragment's lifecycle.
        lifecycleScope.launch {
            // Copying the list gives the background sum and the grouping a separate list from the
            // one held by data.
            val rawTransactions = ArrayList(data.rawTransactions)

            // Sum of paid incoming transactions
            val total = withContext(Dispatchers.Default) {
                // Only paid incoming amounts count. For example, IN paid 500, IN unpaid 200 and
                // OUT paid 100 give 500.
                rawTransactions.sumOf { rawTransaction ->
                    if (rawTransaction.direction == Direction.IN && rawTransaction.isPaid) {
                        rawTransaction.amount
                    } else {
                        0
                    }
                }
            }

            // Keeps up to three decimals with grouping and rounds up, so 1234.5671 is shown as
            // "1,234.568".
            val formatter = DecimalFormat("#,###.###")
            formatter.roundingMode = RoundingMode.CEILING
            val formattedTotal = formatter.format(total)

            binding?.balanceTicker?.text = formattedTotal

            // Unlike the ticker total, every transaction in the group is summed here using
            // amountValue, whatever its direction or paid state.
            allTimeHistory = LinkedHashMap(Utils.groupTransactionsByDates(transactions = rawTransactions).mapValues { day -> day.value.sumOf { it.amountValue }.toFloat() })
            // Reapplies the current toggle selection so new data keeps the chosen range. It falls
            // back to one month if the toggle is unavailable.
            applyTimeFilter(binding?.periodToggle?.checkedButtonId ?: R.id.one_month_filter)
            filteredHistory?.let { binding?.satsChart?.setData(it) }
        }
    }

    private fun shareImageUri(uri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // This flag lets the receiving app read the content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/jpeg"
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    private fun captureScreenshot() {
        // Returns without action when the fragment is detached or has no view, for example when
        // the posted capture runs late.
        if (activity == null || binding == null) return

        val sessionManager = appHelper
        // Requires the dialog to be showing, because the window must exist.
        val window = dialog?.window!!
        val view = binding!!.root
        // Both capture paths finish here. A null bitmap shows an error toast. Otherwise the view
        // model saves the image under cacheDir/images and later emits shareUri.
        val onBitmapCaptured = { bitmap: Bitmap? ->
            if (bitmap == null) {
                appHelper.showToast(getString(R.string.error_taking_screenshot))
            } else {
                val context = requireContext()
                val imagesFolder = File(context.cacheDir, "images")
                satsViewModel.saveBitmapToFile(imagesFolder, bitmap, context)
            }
            Unit
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, PixelCopy copies the window surface into a bitmap sized to the
            // root's measured size. The result arrives through the listener on the current
            // thread's Handler.
            val bitmap =
                Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            PixelCopy.request(
                window,
                bitmap,
                PixelCopyListener(onBitmapCaptured, bitmap),
                Handler()
            )
        } else {
            // Older versions copy the root view's drawing cache into a new bitmap before the cache
            // is disabled again.
            val originalView = view.rootView
            originalView.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(originalView.drawingCache)
            originalView.isDrawingCacheEnabled = false
            onBitmapCaptured(bitmap)
        }
    }
}
