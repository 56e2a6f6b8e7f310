/*
 * A non-cancelable bottom sheet that completes account deletion with a confirmation code,
 * prefilled from navigation arguments. Submitting sends the code to the user-remove API while a
 * loading dialog is shown. Only on a successful response does it wipe the local database and
 * shared preferences, then it shows an "account deleted" dialog with an animated GIF and closes
 * itself. Confirming that dialog restarts the app at ShowcaseActivity in a fresh task. A failed
 * response only hides the loading dialog and leaves the sheet open.
 */
package com.android.smiles.dialog.bottomsheet.delete

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.navArgs
import app.account.args.DeleteAccountConfirmationCodeFragmentArgs
import app.ui.dialogs.DialogBuilderHelper
import com.android.smiles.App
import com.android.smiles.activity.ShowcaseActivity
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.model.request.user.UserRemoveRequest
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.databinding.DialogAccountDeletedBinding
import app.databinding.EditTextBinding2
import dialogs.BottomSheetFragment
import app.ads2.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoadingDialog

class DeleteAccountConfirmationCodeFragment : BottomSheetFragment() {

    private val navArgs: DeleteAccountConfirmationCodeFragmentArgs by navArgs()
    /**
     * Assigned only in onCreateView and never reset in this class.
     */
    var binding: EditTextBinding2? = null

    @Inject
    lateinit var smilesApi: SmilesApi

    @Inject
    lateinit var appHelper: SessionManager

    @Inject
    lateinit var database: Database

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before any click handler can reach smilesApi, appHelper or
        // database.
        App.appComponent.inject(this)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditTextBinding2.inflate(
            inflater,
            container,
            false
        )

        // Makes the dialog window itself transparent, matching the transparent theme set in
        // onCreate.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet can then close only through the close icon or a successful submission.
        isCancelable = false

        // A null code from the arguments becomes an empty prefill.
        binding?.setText(navArgs.code.orEmpty())

        binding?.submitButton?.setOnClickListener {
            submitConfirmationCode()
        }

        binding?.iconView?.setOnClickListener {
            dismiss()
        }
    }

    fun submitConfirmationCode() {
        val code = binding?.inputField?.text?.toString()
        // A null value also covers a missing binding; in both cases a toast is shown and no
        // request is sent.
        if (code.isNullOrEmpty()) {
            appHelper.showToast(getString(R.string.confirmation_code_error))
            return
        }

        // lifecycleScope cancels this coroutine if the fragment is destroyed while the request is
        // running.
        lifecycleScope.launch {
            showLoading()

            val response = smilesApi.userRemove(UserRemoveRequest(code))

            // No error is shown here; the sheet stays open with the code entered, so the user can
            // submit again.
            if (!response.isSuccess()) {
                hideLoading()
                return@launch
            }

            // Local data is cleared only after the server confirms removal, so a failed request
            // leaves the stored data intact.
            database.clear()
            appHelper.preferences.edit().clear().apply()

            hideLoading()

            // requireContext() throws if the fragment was detached during the request.
            val context = requireContext()
            val builder = DialogBuilderHelper(context)
            val dialogBinding = DialogAccountDeletedBinding.inflate(LayoutInflater.from(context))

            // The message is left blank because the custom view carries the content.
            builder.message = ""
            builder.customView = dialogBinding.root

            Glide.with(context)
                .asGif()
                .load(Uri.parse("file:///android_asset/ic_delete_account.gif"))
                .into(dialogBinding.gifView)

            // This uses the context held by appHelper rather than this fragment's context, because
            // the fragment is dismissed at the end of this coroutine. NEW_TASK with CLEAR_TASK
            // drops the existing back stack, so no earlier screen remains behind ShowcaseActivity.
            builder.onConfirm = {
                val appContext = appHelper.context
                val intent = Intent(appContext, ShowcaseActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ActivityNavigator(appContext).navigate(
                    ActivityNavigator.Destination(ActivityNavigator(appContext)).apply {
                        setIntent(intent)
                    },
                    null,
                    null,
                    null
                )
            }

            val dialog = builder.createBuilder(false)
                .create()
            dialog.show()
            // The custom view's continue button only dismisses the dialog.
            dialogBinding.root.findViewById<View>(R.id.continue_btn).setOnClickListener { dialog.dismiss() }
            // The sheet closes right after the result dialog is shown.
            dismiss()
        }
    }

    private fun showLoading() {
        // The loading dialog is created on first use; without a context, nothing is shown.
        if (loadingDialog == null) {
            if (context == null) return
            loadingDialog = LoadingDialog(requireContext())
        }
        // The isShowing check prevents calling show() again on a dialog that is already visible.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    private fun hideLoading() {
        // This does nothing if no loading dialog was created or it is already closed.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }
}
