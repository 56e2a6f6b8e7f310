/*
 * Binds a CoinItem to a card with an image and two text views. setModel and onFieldChange OR bits
 * into mDirtyFlags: 1 for a new model or field 0, 2, 4 and 8 for fields 60, 145 and 36, and 16 for
 * invalidateAll. executeBindings then reads only the values whose masks match and updates the
 * matching views. The image is loaded with Glide.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.items.adapter.CoinItem
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.smilesbitcoin.smiles.R
import androidx.databinding.adapters.TextViewBindingAdapter

class ImageCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ModelBindingBase(
    bindingComponent,
    root,
    bindings[1] as ImageView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?
) {

    /**
     * Starts with every bit set, and init replaces it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * There are five slots: 0 is the card root, 1 to 3 are the image and text views, and 4 is the
     * constraint layout from sViews.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViews))

    init {
        // Layout view, only looked up by id
        bindings[4] as ConstraintLayout?
        (bindings[0] as MaterialCardView).tag = null
        icon.tag = null
        subtitle.tag = null
        title.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The snapshot and reset happen under one lock, so a flag set during this pass waits for
        // the next one.
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = this.model
        val hasChanges = (0x1fL and dirty) != 0L
        // 0x13 is 16+2+1, so imageUrl is reread on invalidate, on a new model or on field 60.
        // title uses 0x15 (field 145) and description uses 0x19 (field 36). Without a model, all
        // three are null.
        val imageUrl = if (hasChanges && (dirty and 0x13L) != 0L && model != null) model.imageUrl else null
        val name = if (hasChanges && (dirty and 0x15L) != 0L && model != null) model.title else null
        val symbol = if (hasChanges && (dirty and 0x19L) != 0L && model != null) model.description else null
        if ((0x13L and dirty) != 0L) {
            val imageView = this.icon
            val requestManager = Glide.with(imageView)
            // A null URL clears any Glide request on the icon instead of loading, so an earlier
            // image is not kept.
            if (imageUrl == null) {
                requestManager.clear(imageView)
            } else {
                requestManager.load(imageUrl).into(imageView)
            }
        }
        if ((0x19L and dirty) != 0L) {
            // The subtitle view shows description, not title.
            TextViewBindingAdapter.setText(subtitle, symbol)
        }
        if ((dirty and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(title, name)
        }
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // Only slot 0, the model given to setModel, is observed.
        if (localFieldId != 0) {
            return false
        }
        sender as CoinItem?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
        } else if (fieldId == 60) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
        } else if (fieldId == 145) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
        } else {
            // Any other field id returns false and sets no bit.
            if (fieldId != 36) {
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
            // This overwrites with bit 16, which every mask in executeBindings includes, so all
            // three values are reread.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun setModel(model: CoinItem?) {
        // Registration moves to the new model, so its field changes reach onFieldChange.
        updateRegistration(0, model)
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Property 155 is also the only id that setVariable handles.
        notifyPropertyChanged(155)
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 155) return false
        setModel(value as CoinItem?)
        return true
    }

    companion object {
        @JvmField
        val sViews = SparseIntArray()

        init {
            // constraint maps to slot 4, which init reads without keeping a field.
            sViews.put(R.id.constraint, 4)
        }
    }
}
