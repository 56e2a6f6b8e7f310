/*
 * Shows the superclass's timestamp value as a pluralised sats string, with a "+" prefix when
 * enabled is true and the amount is positive. setEnabled sets bit 1, setTimestamp sets bit 2 and
 * invalidateAll sets bit 4 of mDirtyFlags. executeBindings rebuilds the text when any of them is
 * set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat

class SatsTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractFlagBinding(bindingComponent, root) {

    /**
     * Starts with every bit set, and init replaces it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val satsText: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViews))

    init {
        // Title view, only looked up by id
        bindings[2] as TextView?
        (bindings[0] as LinearLayout).tag = null
        satsText = bindings[1] as TextView
        satsText.tag = null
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
        val enabled = this.enabled
        val sats = this.timestamp
        // Mask 7 covers all three bits, so either setter or a full invalidate rewrites the text.
        if ((dirty and 7L) != 0L) {
            val textView = satsText
            // The amount cut to Int picks the plural form. The amount itself is formatted as a
            // whole number in the default locale, so 1500 becomes 1,500 under a US English locale.
            val quantityString = textView.context.resources
                .getQuantityString(R.plurals.n_sats_string, sats.toInt(), NumberFormat.getIntegerInstance().format(sats))
            // The sign needs both conditions: enabled with 0 sats, or disabled with 250, shows no
            // plus.
            textView.text = if (enabled && sats > 0L) "+" + quantityString else quantityString
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so this always returns false.
        return false
    }

    override fun setTimestamp(sats: Long) {
        this.timestamp = sats
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // Property 110 is the id that setVariable routes to setTimestamp, just as 121 goes to
        // setEnabled.
        notifyPropertyChanged(110)
        requestRebind()
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(121)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Values are cast to Long and Boolean, the setters' parameter types.
            110 -> setTimestamp(variable as Long)
            121 -> setEnabled(variable as Boolean)
            else -> return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViews = SparseIntArray()

        init {
            // title_text maps to slot 2, which init reads but keeps no field for.
            sViews.put(R.id.title_text, 2)
        }
    }
}
