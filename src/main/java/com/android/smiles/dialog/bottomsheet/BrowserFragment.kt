/*
 * Shows a full-height bottom sheet whose web view loads the link passed in the arguments. Whether
 * a campaign argument is present decides the mode. In affiliate shopping mode the title keeps the
 * campaign name. In browser mode the title follows the host of each page as it starts and
 * finishes. Scrolling slides the bottom bar out and back, and the toolbar buttons reload, open the
 * page externally, share the URL or close the sheet. showCashbackDialog opens a cashback dialog
 * and stores it on the fragment. The web view client then switches that dialog to its activated
 * state whenever a page finishes loading.
 */
package com.android.smiles.dialog.bottomsheet

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ShareCompat
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.view.ObservableWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.smilesbitcoin.smiles.R
import app.databinding.BrowserSheetBinding
import dialogs.BottomSheetFragment
import dialogs.BrowserShowListener
import app.animation.CashbackActivatingDialog
import app.ui.binding2.ClipOutlineProvider
import java.text.DecimalFormat

class BrowserFragment : BottomSheetFragment() {

    /**
     * Chosen in onViewCreated from the campaign argument and passed to the binding through
     * setMode.
     */
    enum class Mode {
        AFFILIATE_SHOPPING,
        BROWSER
    }

    var binding: BrowserSheetBinding? = null

    /**
     * Only one bar animation runs at a time. The old one is cancelled first, so a reversed scroll
     * starts from the bar's current offset.
     */
    private var translationAnimator: ObjectAnimator? = null
    /**
     * Stops repeated scroll events in the same direction from restarting the animation.
     */
    private var isToolbarHidden = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BrowserSheetBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { d ->
            if (d is BottomSheetDialog) {
                // Opens fully expanded with dragging turned off, so the sheet cannot be swiped
                // down and closes only through its buttons.
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                d.behavior.isDraggable = false
            }
        }
    }

    /**
     * Reduces the base height by the status bar. For example, 2400 minus 63 gives 2337. If the
     * dimension is not found the identifier is 0 and nothing is subtracted.
     */
    override val screenHeight: Int get() {
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android").run {
            if (this > 0) {
                resources.getDimensionPixelSize(this)
            } else {
                0
            }
        }
        return super.screenHeight - statusBarHeight
    }

    private var cashbackDialog: CashbackActivatingDialog? = null

    /**
     * This default is overwritten in onViewCreated before anything reads it.
     */
    var mode = Mode.AFFILIATE_SHOPPING

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null campaign selects BROWSER mode; any campaign selects AFFILIATE_SHOPPING.
        val campaignInfo: AffiliateCampaignItem? = arguments?.getParcelable(CAMPAIGN_KEY)
        mode = if (campaignInfo == null) {
            Mode.BROWSER
        } else {
            Mode.AFFILIATE_SHOPPING
        }

        // The link argument is required. A missing link throws here; a link without a host gives
        // an empty title.
        val link = arguments?.getString(LINK_KEY)!!
        // A missing host and the excluded link host both become an empty title.
        var titleHost = Uri.parse(link).host ?: ""
        if (titleHost.contains("go.linkhub.example")) {
            titleHost = ""
        }


        // The campaign name takes precedence; the host is used only when there is no campaign.
        binding?.titleText?.text = campaignInfo?.campaignName ?: titleHost

        binding?.webView?.scrollListener = object : ObservableWebView.ScrollListener {
            override fun onScrolledUp() {
                if (binding != null && isToolbarHidden) {
                    isToolbarHidden = false

                    translationAnimator?.cancel()

                    // Slides the bar back to offset 0 over 200 ms, starting from wherever it
                    // currently sits.
                    translationAnimator = ObjectAnimator.ofFloat(
                        binding!!.bottomBar,
                        "translationY",
                        binding!!.bottomBar.translationY,
                        0f
                    ).apply {
                        duration = 200L
                        start()
                    }
                }
            }

            override fun onScrolledDown() {
                if (binding != null && isToolbarHidden.not()) {
                    isToolbarHidden = true

                    translationAnimator?.cancel()

                    // Moving the bar down by its own measured height pushes it fully out of view.
                    translationAnimator = ObjectAnimator.ofFloat(
                        binding!!.bottomBar,
                        "translationY",
                        binding!!.bottomBar.translationY,
                        binding!!.bottomBar.measuredHeight.toFloat()
                    ).apply {
                        duration = 200L
                        start()
                    }
                }
            }

        }

        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Only browser mode follows the page host; affiliate mode keeps the campaign name.
                if (mode == Mode.BROWSER) {
                    val host = url?.let { Uri.parse(it).host } ?: ""
                    binding?.titleText?.text = if (host.contains("go.linkhub.example")) "" else host
                }

                // Non-null only after showCashbackDialog has run. Every finished page sets the
                // dialog to active, switches it to the activated texts and enables its action
                // button. Running this again just writes the same values.
                cashbackDialog?.let { dialog ->
                    dialog.active = true
                    dialog.binding.footerView.text = dialog.context.getString(R.string.dialog_cashback_title_activated, dialog.statusText)
                    dialog.binding.subtitleView.setText(R.string.dialog_cashback_nice_make_a_purchase)
                    dialog.binding.actionButton.setText(R.string.thanks)
                    dialog.binding.actionButton.isEnabled = true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Updating on start as well makes the title change as soon as navigation begins.
                if (mode == Mode.BROWSER) {
                    val host = url?.let { Uri.parse(it).host } ?: ""
                    binding?.titleText?.text = if (host.contains("go.linkhub.example")) "" else host
                }
            }
        }

        binding?.webView?.canGoBack()

        binding?.webView?.canGoForward()

        binding?.reload?.setOnClickListener {
            binding?.webView?.reload()
        }
        binding?.open?.setOnClickListener {
            // Does nothing until the web view has a URL.
            binding?.webView?.url?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        binding?.share?.setOnClickListener {
            // Needs an attached activity; when it is detached the tap is ignored.
            activity?.let { activity ->
                ShareCompat.IntentBuilder(activity)
                    .setType("text/plain")
                    .setChooserTitle(getString(R.string.share))
                    .setText(binding?.webView?.url)
                    .startChooser()
            }
        }

        // These settings are applied before loadUrl below, so the first page already has them.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.databaseEnabled = true

        binding?.close?.setOnClickListener {
            dismiss()
        }

        binding?.setOutlineProvider(ClipOutlineProvider())

        binding?.webView?.loadUrl(link)

        dialog?.setOnShowListener(BrowserShowListener(this, campaignInfo))

        // Called after mode has been decided above.
        binding?.setMode(mode)

        binding?.back?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val LINK_KEY = "link"
        private const val CAMPAIGN_KEY = "campaign_key"

        /**
         * Builds the cashback label, shows the dialog and stores it so onPageFinished can later
         * mark it activated.
         */
        fun showCashbackDialog(browserFragment: BrowserFragment, campaignInfo: AffiliateCampaignItem) {
            val cashbackValueString = StringBuilder().run {
                val c = campaignInfo.cashbackType.let { type ->
                    when (type) {
                        "%" -> "%"
                        "USD" -> "$"
                        "EUR" -> "€"
                        else -> type
                    }
                }
                // The grouping and decimal separators depend on the default locale. For example,
                // 1234.567 gives "1,234.57".
                val v = DecimalFormat("###,###.##").format(campaignInfo.cashbackValue)
                // A percent sign goes after the value and any other symbol goes before it. For
                // example, ("%", 5) gives "5%", ("USD", 12.5) gives "$12.5", and an unmapped code
                // such as "GBP" with 3 gives "GBP3".
                if (campaignInfo.cashbackType == "%") {
                    append(v)
                    append(c)
                } else {
                    append(c)
                    append(v)
                }
            }.toString()
            val cashbackDialog = CashbackActivatingDialog(browserFragment.requireContext())
            cashbackDialog.statusText = cashbackValueString
            // The footer uses the activated or activating string, depending on the dialog's
            // current active flag.
            cashbackDialog.binding.footerView.text =
                when (cashbackDialog.active) {
                    true -> {
                        cashbackDialog.context.getString(R.string.dialog_cashback_title_activated, cashbackDialog.statusText)
                    }
                    false -> {
                        cashbackDialog.context.getString(R.string.dialog_cashback_title_activating, cashbackDialog.statusText)
                    }
                }

            // Confirming closes only the cashback dialog, while cancelling also closes the browser
            // sheet.
            cashbackDialog.onConfirm = {
                browserFragment.cashbackDialog?.dismiss()
            }
            cashbackDialog.onCancel = {
                browserFragment.cashbackDialog?.dismiss()
                browserFragment.dismiss()
            }
            cashbackDialog.show()
            // Assigned after show, so any earlier reference is replaced by this dialog.
            browserFragment.cashbackDialog = cashbackDialog
        }
    }
}
