/*
 * Shows an amount as a plus sign followed by a grouped number in a plural string. An anchor view
 * is shown only while the enabled flag is false. setTimestamp and setEnabled each store a value,
 * set one change bit and request a rebind. executeBindings clears the bits under the lock. It
 * updates the amount text when 0x1 or 0x4 is set and the anchor visibility when 0x2 or 0x4 is set.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ViewBindings
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat

class SatsAmountBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ToggleBinding(bindingComponent, root, bindings[1] as View) {
    private var dirtyFlags: Long = -1

    /**
     * Slot 2 of the three mapped views. Slot 1 goes to the superclass as anchorView.
     */
    private val amountView: TextView = bindings[2] as TextView
    init {
        (bindings[0] as LinearLayout).tag = null
        amountView.tag = null
        anchorView.tag = null
        root.setTag(R.id.dataBinding,this)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
        root, 3, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        // mTimestamp is the number formatted into the amount text below.
        var timeStamp: Long = mTimestamp
        var value2: Boolean = mEnabled

        var dirtyFlagsForTimeStamp = dirtyFlags and 0x5
        var dirtyFlagsForIsNegative = dirtyFlags and 0x6
        var value1: Boolean = false

        if (dirtyFlagsForIsNegative != 0L) {
            // Inverts the flag: with enabled false, value1 is true and the anchor is shown.
            value1 = !(value2)
        }

        if(dirtyFlagsForTimeStamp!= 0L){
            val context = amountView.context
            // The integer formatter groups digits for the default locale, so 1500 becomes "1,500"
            // in a US English locale.
            val formatter = NumberFormat.getIntegerInstance()
            val amount = formatter.format(timeStamp)
            val resources = context.resources
            // The raw value picks the plural form and the grouped number fills the string's
            // placeholder. For example, 1 selects the "one" form in English, and 1500 selects the
            // "other" form with "1,500".
            amountView.text = "+" + resources.getQuantityString(R.plurals.n_sats_string, timeStamp.toInt(), amount)
        }

        if (dirtyFlagsForIsNegative != 0L) {
            ViewBindings.setVisible(anchorView, value1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, so a full invalidation updates the text and the visibility
            // together.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * No observable objects are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, dataBinding: Any?, caseType: Int): Boolean = false

    override fun setTimestamp(timestamp: Long) {
        this.mTimestamp = timestamp
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(112)
        requestRebind()
    }

    override fun setEnabled(enabled: Boolean) {
        this.mEnabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(69)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 112 sets the amount and id 69 sets the enabled flag. Other ids return false.
        when (variableId) {
            112 -> setTimestamp(variable as Long)
            69 -> setEnabled(variable as Boolean)
            else -> return false
        }
        return true
    }
}
