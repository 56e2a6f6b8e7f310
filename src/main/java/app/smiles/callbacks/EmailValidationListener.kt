/*
 * Reads the email from a completed Google sign-in. It calls showDialog when the validator rejects
 * that email or when any step of reading the account fails.
 */
package app.smiles.callbacks

import timber.log.Timber

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class EmailValidationListener(
    private val showDialog: () -> Any?,
    private val emailValidator: (Any?) -> Any?
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        try {
            // getResult rethrows a failed task's ApiException. That exception, a failed cast and a
            // non-Boolean validator result all end in the catch, which logs the error and shows
            // the dialog.
            val result = task.getResult(ApiException::class.java) as GoogleSignInAccount
            val email = result.email
            if (!(emailValidator.invoke(email) as Boolean)) {
                showDialog.invoke()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            showDialog.invoke()
        }
    }
}
