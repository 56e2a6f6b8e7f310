/*
 * Shows a survey count as a plural string in one TextView. setSelectedIndex, or setVariable with
 * id 138, stores the count, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2, and
 * executeBindings formats the text when either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilesbitcoin.smiles.R

public class SurveyCountBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : SelectionBinding(bindingComponent, root) {
  public var mDirtyFlags: Long = -1
  /**
   * Declared in this class instead of being passed to the superclass constructor, and assigned
   * from slot 1 in init.
   */
  public val surveys_count_text: TextView
  init {
    // views without a binding are only type-checked
    bindings[2] as TextView?
    (bindings[0] as LinearLayout).setTag(null)
    this.surveys_count_text = bindings[1] as TextView
    this.surveys_count_text.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 2
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var selectedIndex: Int = this.selectedIndex
    if ((dirtyFlags and 0x3L) != 0L) {
        val textView: TextView = this.surveys_count_text
        // The count both selects the plural form and fills the format argument. With 3,
        // getQuantityString(n_surveys, 3, 3) picks the form for 3 and inserts 3 into it.
        val quantityString: String = textView.resources.getQuantityString(R.plurals.n_surveys,
          selectedIndex, selectedIndex)
        textView.text = quantityString
    }
  }
  public override fun setSelectedIndex(SelectedIndex: Int): Unit {
    this.selectedIndex = SelectedIndex
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(138)
    super.requestRebind()
  }

  /**
   * Any id other than 138 returns false, and a null value for 138 fails the cast to Int.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      138 -> setSelectedIndex(variable as Int)
      else -> return false
    }
    return true
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    /**
     * Places the untagged title TextView at slot 2 of the 3-slot array.
     */
    init {
      sViewsWithIds.put(R.id.title_text, 2)
    }
  }
}
