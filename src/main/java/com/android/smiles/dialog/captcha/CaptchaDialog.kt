/*
 * Shows a non-cancelable action-sheet dialog with one button that runs a SafetyNet reCAPTCHA
 * check, sends the returned token to smilesApi.validateCaptcha on a background coroutine, then
 * reports the result on the main thread and closes. smilesApi is injected in onCreate, so onCreate
 * must run before the button can be tapped. On success, a CaptchaSuccessDialog appears and
 * onSuccess fires once; on failure, a toast appears. dismiss cancels and drops the scope, so a
 * late reCAPTCHA result starts no work.
 */
package com.android.smiles.dialog.captcha

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import com.google.android.gms.safetynet.SafetyNet
import com.smilesbitcoin.smiles.R
import app.databinding.ActionButtonBinding
import app.databinding.ButtonBindingBase
import app.dialog.CaptchaSuccessDialog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaptchaDialog(
	context: Context,
	valtaTro: Boolean,
	private var onSuccess: (() -> Unit)?,
) : Dialog(context, R.style.ActionSheet) {

	/**
	 * Nullable so that dismiss can null it, after which scope?.launch skips any late success
	 * callback.
	 */
	private var scope: CoroutineScope? = CoroutineScope(Dispatchers.Default + Job())

	@Inject
	internal lateinit var smilesApi: SmilesApi

	private val onVerifyClick: (View) -> Unit = {
		SafetyNet.getClient(context)
			.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
			.addOnSuccessListener { response ->
				val userResponseToken = response.tokenResult
				// The API call runs on Dispatchers.Default; onCaptchaDone switches to Main for UI
				// work.
				scope?.launch {
					val isSuccess = smilesApi
						.validateCaptcha(userResponseToken!!)
						.isSuccess()
					onCaptchaDone(isSuccess)
				}
			}
	}

	private val binding: ViewDataBinding = with(LayoutInflater.from(context)) {
		val view: View
		val onClickListener: View.OnClickListener
		// valtaTro only chooses which binding is inflated; both wire onVerifyClick to their
		// button, and the chosen binding becomes the dialog content in onCreate.
		if (valtaTro) {
			val bv = ActionButtonBinding.inflate(this, null, false)
			view = bv.actionButton
			onClickListener = View.OnClickListener(onVerifyClick)
			bv
		} else {
			val gen = ButtonBindingBase.inflate(this, null, false)
			view = gen.button
			onClickListener = View.OnClickListener(onVerifyClick)
			gen
		}.also { view.setOnClickListener(onClickListener) }
	}

	// Runs on the main thread: shows the result and closes the dialog.
	private suspend fun onCaptchaDone(isSuccess: Boolean) {
		withContext(Dispatchers.Main) {
			if (isSuccess) {
				CaptchaSuccessDialog(context).show()
				onSuccess?.invoke()
				// Cleared right after invoking, so the success callback runs at most once.
				onSuccess = null
			} else {
				Toast.makeText(
					context,
					"Error validating captcha",
					Toast.LENGTH_SHORT
				).show()
			}
			dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		App.appComponent.inject(this)
		setCancelable(false)
		binding.run {
			root?.let { setContentView(it) }
		}
	}

	override fun dismiss() {
		super.dismiss()
		onSuccess = null
		// Cancelling stops an in-flight validation, so onCaptchaDone never touches a dismissed
		// dialog.
		scope?.cancel()
		scope = null
	}

	internal companion object {
		const val DEFAULT_STATE = 0
	}
}
