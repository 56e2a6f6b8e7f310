/*
 * Shows the superclass's currentValue, a millisecond timestamp, as a formatted date in a TextView.
 * setValue sets bit 1 and invalidateAll sets bit 2 of mDirtyFlags, and executeBindings reformats
 * the date when either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilesbitcoin.smiles.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LongValueBinding(bindingComponent, root) {

    /**
     * Starts with every bit set, and init replaces it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val dateText: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViews))

    init {
        // Title view, only looked up by id
        bindings[2] as TextView?
        (bindings[0] as LinearLayout).tag = null
        dateText = bindings[1] as TextView
        dateText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared in one locked step.
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val timestamp = this.currentValue
        // Mask 3 covers both bits, so both a new value and a full invalidate redraw the text.
        if ((dirty and 3L) != 0L) {
            val textView = dateText
            val date = Date(timestamp)
            // Uses the device's default locale: an abbreviated month, a two-digit day, then a
            // four-digit year. A new formatter is built on every pass.
            textView.text = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // No observable is registered, so this always returns false.
        return false
    }

    override fun setValue(timestamp: Long) {
        this.currentValue = timestamp
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Property id 32 is the same id that setVariable accepts.
        notifyPropertyChanged(32)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only id 32 is handled, and the variable is cast to Long, the type that setValue
            // takes.
            32 -> setValue(variable as Long)
            else -> return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViews = SparseIntArray()

        init {
            // title_text goes to slot 2, which init reads but keeps no field for.
            sViews.put(R.id.title_text, 2)
        }
    }
}
