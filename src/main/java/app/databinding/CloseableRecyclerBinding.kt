/*
 * Binds a MappedListAdapter item onto a RecyclerView layout that also has a close button. setItem
 * and onFieldChange OR bits into mDirtyFlags under the binding's lock: bit 1 marks a new item,
 * bits 2, 4 and 8 mark field changes 30, 123 and 94, and invalidateAll sets bit 16.
 * executeBindings takes and clears those bits, then reapplies only the list position, snap helper
 * or scroll listener whose bits are set. The scroll listener added last is kept so the next pass
 * can remove it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R
import app.notifications.MappedListAdapter

class CloseableRecyclerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageListBinding(bindingComponent, root, bindings[2] as ImageView?, bindings[1] as RecyclerView?) {

    /**
     * Starts with every bit set, and the init block then replaces it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * The listener this binding last added to listView, kept so it can be removed before a
     * replacement is added.
     */
    private var mOldScrollListener: RecyclerView.OnScrollListener? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViews))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        listView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // Reading and resetting happen in one locked step, so a flag set while this pass runs is
        // left for the next pass.
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = this.item
        val hasChanges = (0x1fL and dirty) != 0L
        // Each mask pairs one field bit with bits 1 and 16. For example, 0x19 is 16+8+1, so the
        // listener is reread on invalidateAll, on a new item or on field 94. With no item, it is
        // null.
        val scrollListener = if (hasChanges && (dirty and 0x19L) != 0L && item != null) item.scrollListener else null
        val snapHelper = if (hasChanges && (dirty and 0x15L) != 0L && item != null) item.snapHelper else null
        // 0x13 is 16+2+1, which ties the position to field 30. With no item, the position falls
        // back to 0.
        val position = if (hasChanges && (dirty and 0x13L) != 0L && item != null) item.firstVisiblePosition else 0
        if ((0x13L and dirty) != 0L) {
            val recyclerView = listView
            // A null adapter counts as 0 items, so nothing scrolls. With itemCount 5, position 5
            // is skipped and position 4 scrolls.
            val adapter = recyclerView.adapter
            // Only scroll when the adapter holds an item at that position
            if ((adapter?.itemCount ?: 0) > position) {
                recyclerView.scrollToPosition(position)
            }
        }
        if ((dirty and 0x15L) != 0L) {
            // A null helper leaves listView as it is.
            snapHelper?.attachToRecyclerView(listView)
        }
        if ((dirty and 0x19L) != 0L) {
            // The old listener comes off first, so only the newest one from this binding stays on
            // listView. A null new listener just removes the old one and clears
            // mOldScrollListener.
            mOldScrollListener?.let { listView.removeOnScrollListener(it) }
            scrollListener?.let { listView.addOnScrollListener(it) }
            mOldScrollListener = scrollListener
        }
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // Only registration slot 0, the item given to setItem, is observed. Any other field id
        // below returns false and sets no bit.
        if (localFieldId != 0) {
            return false
        }
        sender as MappedListAdapter<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
        } else if (fieldId == 30) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
        } else if (fieldId == 123) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
        } else {
            if (fieldId != 94) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs. Bit 16 is in every mask of executeBindings, so the
            // next pass rereads all three values.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 155 is accepted. Any other id returns false and sets nothing.
        if (variableId != 155) return false
        setItem(variable as MappedListAdapter<*>?)
        return true
    }

    override fun setItem(item: MappedListAdapter<*>?) {
        // Observation moves to the new item, so its field changes reach onFieldChange.
        updateRegistration(0, item)
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(155)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViews = SparseIntArray()

        init {
            // close_btn is mapped to slot 2, which the superclass receives as its ImageView.
            sViews.put(R.id.close_btn, 2)
        }
    }
}
