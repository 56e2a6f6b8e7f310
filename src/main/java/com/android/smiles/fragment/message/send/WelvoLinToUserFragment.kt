/*
 * Shows a recipient taken from the navigation arguments, lets the user pick a sats amount from a
 * horizontal list, and sends it through WelvoLinToUserViewModel when followButton is tapped. Every
 * send, whether from the button or a captcha retry, reads the amount from adapter.amounts at
 * adapter.selectedIndex. The sendResult observer takes one of three paths: a captcha error opens a
 * CaptchaDialog that sends again the same way, other errors toast the server message, and success
 * shows a congratulation dialog and leaves the screen. appHelper must be set in onCreate before
 * onViewCreated reads the balance.
 */
package com.android.smiles.fragment.message.send

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import auth.nav.LoadingDialogFragment
import com.android.smiles.App
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.model.Status
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.databinding.ImageTextsBinding
import app.databinding.WelvoLinToUserBinding
import app.di.AppComponent
import app.ui.dialogs.DialogBuilderHelper
import app.ads2.SessionManager
import logging.ErrorLogger
import app.welvolin.ui.WelvoLinItemAnimator
import app.welvolin.ui.WelvoLinSpacingDecoration
import app.welvolin.ui.WelvoLinToUserFragmentArgs

class WelvoLinToUserFragment : LoadingDialogFragment() {
    val viewModel: WelvoLinToUserViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: WelvoLinToUserBinding? = null
    val navArgs: WelvoLinToUserFragmentArgs by navArgs()

    lateinit var appHelper: SessionManager

    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * list.
     */
    val adapter = SatsAmountAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because onViewCreated, which runs later, reads lastBalance and calls showToast
        // through it.
        appHelper = (App.appComponent as AppComponent).appHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelvoLinToUserBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.list?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.avatarIcon?.setOnClickListener { findNavController().navigateUp() }
        binding?.setViewModel(viewModel)
        binding?.profileImage?.setUser(navArgs.user)
        binding?.subtitleText?.text = navArgs.user.firstname + " " + navArgs.user.lastname
        binding?.footerText?.text = navArgs.user.username
        viewModel.apply {
            // Precondition: a balance must be cached, because !! throws when lastBalance is null.
            sats = appHelper.lastBalance?.toLong()!!
            // tell the data binding that a bound property changed
            notifyPropertyChanged(6)
        }

        viewModel.sendResult.observe(viewLifecycleOwner) {
            hideDialog()
            if (it.isError()) {
                logging.Logger.logError(it.error)
                if (it.status == Status.CAPTCHA_ERROR)
                    // The retry reads the selection when the captcha completes, not the selection
                    // in use when the first send ran.
                    CaptchaDialog(requireContext(), false) {
                        viewModel.welvoLin(
                            sats = adapter.amounts[adapter.selectedIndex].toLong(),
                            to = navArgs.user.id
                        )
                    }.show()
                else it.data?.status?.message?.let { msg ->
                    appHelper.showToast(msg)
                }
            } else {
                val amount = adapter.amounts[adapter.selectedIndex].toLong()
                val context = requireContext()
                val dialog = DialogBuilderHelper(context)
                // The Int picks the plural form, so 1 and 5 can give different wording.
                val sentAmount = amount.toInt()
                // Precondition: the asset folder holds at least one file, because random() throws
                // on an empty array.
                val gifName = context.assets.list("send_sats_to_user_gifs")!!.random()
                // Masking drops the alpha channel, so an opaque 0xFF12AB34 becomes hex 12ab34 for
                // the font tag.
                val satsColor = Integer.toHexString(
                    ContextCompat.getColor(context, R.color.dlg_send_sats_to_user_sats_color) and 0xffffff
                )
                val quantityString =
                    context.resources.getQuantityString(R.plurals.n_sats, sentAmount, sentAmount)
                val coloredHtmlSatsString = "<font color='#" + satsColor + "'>" + quantityString + "!</font>"
                val congratsText = context.getString(R.string.you_just_sent_x, coloredHtmlSatsString)
                val congratsHtml = HtmlCompat.fromHtml(congratsText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Inflated with no parent, because the view is handed to the dialog as its custom
                // view.
                val dialogBinding = ImageTextsBinding.inflate(LayoutInflater.from(context), null, false)
                dialog.message = context.getString(R.string.send_sats)
                dialog.customView = dialogBinding.root
                // The asset URI must name the folder listed above, so that the picked file name
                // resolves.
                Glide.with(context).asGif()
                    .load(Uri.parse("file:///android_asset/send_sats_to_user_gifs/" + gifName))
                    .into(dialogBinding.image)
                // SPANNABLE keeps the color span produced by fromHtml.
                dialogBinding.satsText.setText(congratsHtml, TextView.BufferType.SPANNABLE)
                dialogBinding.congratsTitle.text = context.getString(R.string.sweet)
                dialog.showDialog(false)
                findNavController().navigateUp()
            }
        }
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = WelvoLinItemAnimator()
            adapter = this@WelvoLinToUserFragment.adapter
            addItemDecoration(WelvoLinSpacingDecoration(context))
        }
        // Sends the currently selected amount to the user from the navigation arguments.
        binding?.followButton?.setOnClickListener {
            viewModel.welvoLin(
                sats = adapter.amounts[adapter.selectedIndex].toLong(),
                to = navArgs.user.id
            )
        }
    }
}
