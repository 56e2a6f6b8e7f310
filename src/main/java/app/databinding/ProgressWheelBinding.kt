/*
 * Drives a ProgressWheel inside a BlurView from two plain values, blurRadius and blurKey. Each
 * setter stores its value, sets a dirty bit, notifies and requests a rebind; executeBindings then
 * copies the radius into the wheel's progress and the key into its bottom text. No observable is
 * registered, so onFieldChange has nothing to track and always returns false.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.smiles.view.ProgressWheel
import com.smilesbitcoin.smiles.R
import eightbitlab.com.blurview.BlurView

public class ProgressWheelBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BlurBinding(bindingComponent, root, bindings[0] as BlurView?) {
  @JvmField
  public val progressWheel: ProgressWheel

  /**
   * Starts with all bits set; init's invalidateAll replaces that with the refresh bit 0x4, which
   * both masks in executeBindings contain.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

  init {
    this.blurView.setTag(null)
    this.progressWheel = bindings[1] as ProgressWheel
    this.progressWheel.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L
    }
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (100 == variableId) {
      setBlurRadius(variable as Int)
    }
    else if (143 == variableId) {
      setBlurKey(variable as String?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var blurViewBlurRadius: Int = 0
    var blurViewBlurKey: String? = null
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    blurViewBlurRadius = blurRadius
    blurViewBlurKey = blurKey
    // Mask 0x6 is the key bit 0x2 plus refresh; a null key is shown as an empty string.
    if ((dirtyFlags and 0x6L) != 0L) {
      val progressWheelBlurViewBlurKeyJavaLangString = blurViewBlurKey ?: ""
      this.progressWheel.setBottomText(progressWheelBlurViewBlurKeyJavaLangString)
    }
    // Mask 0x5 is the radius bit 0x1 plus refresh; invalidate forces a redraw with the new
    // progress, e.g. a radius of 40 becomes progress 40.
    if ((dirtyFlags and 0x5L) != 0L) {
      this.progressWheel.progress = blurViewBlurRadius
      this.progressWheel.invalidate()
    }
  }

  public override fun setBlurRadius(BlurRadius: Int) {
    this.blurRadius = BlurRadius
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(100)
    super.requestRebind()
  }

  public override fun setBlurKey(BlurKey: String?) {
    this.blurKey = BlurKey
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(143)
    super.requestRebind()
  }
}
