/*
 * Binds a count and a label to a progress wheel placed inside a blur view. setCount and setLabel
 * each store their value, set their own change bit and request a rebind. executeBindings clears
 * the bits under the lock and pushes only the value whose mask matched. invalidateAll's bit 0x4 is
 * in both masks. No observable objects are registered, so onFieldChange never marks anything
 * dirty.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.smiles.view.ProgressWheel
import com.smilesbitcoin.smiles.R
import eightbitlab.com.blurview.BlurView

class ProgressBlurBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>?
) : BlurBinding2(bindingComponent, root, bindings?.get(0) as BlurView) {
    private var dirtyFlags: Long = -1

    /**
     * Slot 1 of the two mapped views; slot 0 is the blur view handed to the superclass.
     */
    private val progressWheel: ProgressWheel = bindings?.get(1) as ProgressWheel
    init {
        blurView.tag = null
        progressWheel.tag = null
        root.setTag(R.id.dataBinding,this)
        invalidateAll()
    }

    /**
     * No id map is passed because both mapped views are bound.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
        root, 2, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var count: Int = 0
        var text: String? = null

        // Both values are read on every pass, but each reaches the wheel only when its own mask
        // matches.
        count = this.mCount
        text = mLabel

        // Example: after setCount alone the flags are 0x1. 0x5 matches and 0x6 does not, so only
        // progress changes and the label is left untouched.
        var dirtyFlagsForCount = dirtyFlags and 0x5
        var dirtyFlagsForLabel = dirtyFlags and 0x6

        if (dirtyFlagsForLabel != 0L) {
            // A null label is shown as empty bottom text.
            progressWheel.setBottomText(text ?: "")
        }
        if(dirtyFlagsForCount!=0L) {
            progressWheel.progress = count
            // Asks the wheel to redraw after its progress changes.
            progressWheel.invalidate()
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is in both 0x5 and 0x6, so a full invalidation updates the label and the
            // progress together.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, dataBinding: Any?, caseType: Int): Boolean = false

    override fun setLabel(label: String?) {
        this.mLabel = label
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(143)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      143 -> setLabel(variable as String?)
      100 -> setCount(variable as Int)
      else -> return false
    }
    return true
  }

  override fun setCount(count: Int) {
        this.mCount = count
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(100)
        requestRebind()
    }

}
