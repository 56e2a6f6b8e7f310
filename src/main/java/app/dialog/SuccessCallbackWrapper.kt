/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener, passing each result through
 * unchanged.
 */
package app.dialog

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackWrapper(val callback: (Any?) -> Unit) :
    OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = callback(result)
}
