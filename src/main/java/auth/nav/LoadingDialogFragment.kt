/*
 * Fragment base that creates one loading dialog on demand and shows or hides it.
 */
package auth.nav

import android.os.Bundle

import androidx.fragment.app.Fragment

import loading.LoadingDialog

abstract class LoadingDialogFragment : Fragment() {

    var dialog: LoadingDialog? = null

    fun hideDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun showDialog() {
        // The dialog is created only while a context exists; before that, dialog stays null and
        // show does nothing.
        if (dialog == null && context != null) dialog = LoadingDialog(requireContext())
        if (dialog?.isShowing != true) dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
