/*
 * Keeps a FilterToggle in step with a FilterItemViewModel through a bit mask of pending changes
 * held in mDirtyFlags. Setting the model, or an observed property change, ORs a bit into the mask
 * and requests a rebind. executeBindings then takes the mask and rereads only the values whose
 * bits are set. Bit 0x1 means a new model, 0x2 and 0x4 follow property ids 140 and 114, and 0x8
 * marks a full refresh, so the text mask 0xb and the checked mask 0xd both contain the new-model
 * and refresh bits.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import filteritem.FilterItemViewModel
import com.android.smiles.widget.FilterToggle
import com.smilesbitcoin.smiles.R

public class FilterToggleBinding2(
    bindingComponent: DataBindingComponent?,
    root: View
) : FilterToggleBinding(
    bindingComponent, root,
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as FilterToggle?) {
  /**
   * Starts with every bit set; the invalidateAll call in init then replaces it with the refresh
   * bit 0x8.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  init {
    this.filterToggle.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
      0 -> {
        `object` as FilterItemViewModel?
        when (fieldId) {
          0 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
          }
          140 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
          }
          // Example: id 114 sets only 0x4, which misses the text mask 0xb, so the next pass
          // updates the checked state and leaves the text alone.
          114 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
          }
        }
        return false
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L
    }
    super.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun executeBindings() {
    var viewModelSelected = false
    var viewModelText: String? = null
    var dirtyFlags: Long = 0
    // Reading and zeroing the mask in one locked step means a change that arrives while binding
    // runs sets a fresh bit and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelValue = viewModel
    if ((dirtyFlags and 0xfL) != 0L) {
      if ((dirtyFlags and 0xbL) != 0L) {
        // With no model the text stays null and the selected flag stays false, so the toggle's
        // texts are cleared and it is unchecked.
        if (viewModelValue != null) {
          // read viewModel.text
          viewModelText = viewModelValue.name
        }
      }
      if ((dirtyFlags and 0xdL) != 0L) {
        if (viewModelValue != null) {
          // read viewModel.selected
          viewModelSelected = viewModelValue.isSelected
        }
      }
    }
    if ((dirtyFlags and 0xdL) != 0L) {
      val currFilterToggleSelected = this.filterToggle.isChecked()
      // Skips setChecked when the view already holds the value.
      if (currFilterToggleSelected != viewModelSelected) {
           this.filterToggle.setChecked(viewModelSelected)
      }
    }
    if ((dirtyFlags and 0xbL) != 0L) {
      this.filterToggle.setTextOn(viewModelText)
      this.filterToggle.setTextOff(viewModelText)
      this.filterToggle.setText(viewModelText)
    }
  }

  public override fun setFilterModel(viewModel: FilterItemViewModel?) {
    // Registering at local field 0 makes later property changes on this model arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel)
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (155 == variableId) {
      setFilterModel(variable as FilterItemViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }
}
