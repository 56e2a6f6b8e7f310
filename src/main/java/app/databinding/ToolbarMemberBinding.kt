/*
 * Shows a DeleteAccountViewModel's account fields in five TextViews of a member header, with a
 * toolbar layout included as innerBinding. setModel registers the model at local field 1 so its
 * property changes come back through onChangeModel, which maps five property ids to bits 0x4 to
 * 0x40; 0x2 means a new model, 0x80 a full refresh and 0x1 a change reported by the included
 * toolbar. executeBindings consumes the mask, rereads only the model fields whose masks match,
 * updates those texts and finishes by running the toolbar binding.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.navigation.DeleteAccountViewModel
import app.ui.binding2.ViewBindings
import com.smilesbitcoin.smiles.R

/**
 * mapBindings fills nine slots: 1 to 5 are the member texts, 6 is the included toolbar, and 7 and
 * 8 are the id-only feedback text and delete button handed to the superclass.
 */
public class ToolbarMemberBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SingleActionBinding(
    bindingComponent, root, bindings[8] as Button?, bindings[7] as TextView?,
    bindings[6] as ListItemBinding?) {
  @JvmField
  public val memberSinceLabel: TextView

  @JvmField
  public val memberNameText: TextView

  @JvmField
  public val memberTierText: TextView

  @JvmField
  public val memberDateText: TextView

  @JvmField
  public val memberPointsText: TextView

  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

  init {
    (bindings[0] as LinearLayout).setTag(null)
    this.memberSinceLabel = bindings[1] as TextView
    this.memberSinceLabel.setTag(null)
    this.memberNameText = bindings[2] as TextView
    this.memberNameText.setTag(null)
    this.memberTierText = bindings[3] as TextView
    this.memberTierText.setTag(null)
    this.memberDateText = bindings[4] as TextView
    this.memberDateText.setTag(null)
    this.memberPointsText = bindings[5] as TextView
    this.memberPointsText.setTag(null)
    // Marks the toolbar binding as contained in this one so its rebind requests are forwarded
    // here.
    setContainedBinding(this.innerBinding)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
    // Pending work in the toolbar binding also counts, since executeBindings ends by running it.
    if (innerBinding.hasPendingBindings()) {
        return true
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 128L
    }
    innerBinding.invalidateAll()
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (155 == variableId) {
      setModel(variable as DeleteAccountViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setModel(model: DeleteAccountViewModel?) {
    updateRegistration(1, model)
    this.mModel = model
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
      0 -> {
        // Only a whole-object change (field id 0) of the toolbar is recorded, as bit 0x1, which no
        // view mask includes; it only causes a pass that reruns the toolbar binding.
        `object` as ListItemBinding?
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 1L
          }
          return true
        }
        return false
      }
      1 -> {
        `object` as DeleteAccountViewModel?
        return onChangeModel(fieldId)
      }
    }
    return false
  }

  public fun onChangeModel(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
      // Example: property id 74 sets 0x20; of the five view masks only 0xa2 contains it, so only
      // the member date line is rebuilt.
      50 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
      38 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
      154 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
      74 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
      }
      1 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var modelMemberSince: String? = null
    var modelMemberName: String? = null
    var modelMemberTier: String? = null
    var modelMemberPoints: Long = 0
    var modelMemberDate: String? = null
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Snapshot and clear under the lock so a change during binding raises its own bit for the
      // next pass.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val modelValue = mModel
    if ((dirtyFlags and 0xfeL) != 0L) {
      if ((dirtyFlags and 0x86L) != 0L) {
        // With a null model the strings stay null and the points stay 0, so the texts are cleared
        // and the points view receives 0.
        if (modelValue != null) {
          // read model.memberSince
          modelMemberSince = modelValue.email
        }
      }
      if ((dirtyFlags and 0x8aL) != 0L) {
        if (modelValue != null) {
          // read model.memberName
          modelMemberName = modelValue.name
        }
      }
      if ((dirtyFlags and 0xa2L) != 0L) {
        if (modelValue != null) {
          // read model.memberDate
          modelMemberDate = modelValue.memberSince
        }
      }
      if ((dirtyFlags and 0xc2L) != 0L) {
        if (modelValue != null) {
          // read model.memberPoints
          modelMemberPoints = modelValue.balance
        }
      }
      if ((dirtyFlags and 0x92L) != 0L) {
        if (modelValue != null) {
          // read model.memberTier
          modelMemberTier = modelValue.username
        }
      }
    }
    if ((dirtyFlags and 0x86L) != 0L) {
      TextViewBindingAdapter.setText(this.memberSinceLabel, modelMemberSince)
    }
    if ((dirtyFlags and 0x8aL) != 0L) {
      TextViewBindingAdapter.setText(this.memberNameText, modelMemberName)
    }
    if ((dirtyFlags and 0x92L) != 0L) {
      TextViewBindingAdapter.setText(this.memberTierText, modelMemberTier)
    }
    if ((dirtyFlags and 0xa2L) != 0L) {
      // The date is passed as the format argument of R.string.member_since rather than shown as it
      // is.
      val memberSinceJavaLangObjectMemberPointsJavaLangObjectModelMemberPoints = memberDateText.context.resources.getString(R.string.member_since,
              modelMemberDate)
      this.memberDateText.setText(memberSinceJavaLangObjectMemberPointsJavaLangObjectModelMemberPoints)
    }
    if ((dirtyFlags and 0xc2L) != 0L) {
      // The Long balance is handed to ViewBindings.setSatsCount instead of being set as text here.
      ViewBindings.setSatsCount(this.memberPointsText, modelMemberPoints)
    }
    executeBindingsOn(innerBinding)
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts
    @JvmField
    public val sViewsWithIds: SparseIntArray
    init {
        // Nine entries match the nine slots; the root at index 0 includes toolbar_new into slot 6,
        // which the constructor casts to ListItemBinding.
        sIncludes = ViewDataBinding.IncludedLayouts(9)
        sIncludes.setIncludes(0,
            arrayOf("toolbar_new"),
            intArrayOf(6),
            intArrayOf(R.layout.toolbar_new))
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.feedback_text, 7)
        sViewsWithIds.put(R.id.delete_btn, 8)
    }
  }
}
