/*
 * Binds sponsor reward details to a layout. The title goes into a label, and a sponsor logo goes
 * into secondIcon. Glide fetches that logo from a URL built from the details' id. setRewardDetails
 * stores the object, sets bit 0x1 and requests a rebind. executeBindings clears the bits under the
 * lock and redraws the icon and the label when 0x1 or the invalidation bit 0x2 is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.smilesbitcoin.smiles.R

class RewardDetailsBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ValtatroRewardBinding(root, bindings[3] as ImageView, bindings[2] as ImageView,
        bindings[4] as TextView, bindings[1] as TextView,bindingComponent) {
    /**
     * The root FrameLayout, held in mapped slot 0.
     */
    private val container: FrameLayout
    private var dirtyFlags: Long = -1

    init {
        this.secondIcon.tag = null
        this.container = bindings[0] as FrameLayout
        this.container.tag = null
        labelText.tag = null
        root.setTag(R.id.dataBinding,this)
        invalidateAll()
    }

    /**
     * Maps 5 view slots. The close and details views are reached only by id, in slots 3 and 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    override fun executeBindings() {
        val dirtyFlags: Long
        var private_rewardDetails: ValtatroRewardDetails? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        private_rewardDetails = mRewardDetails
        var value1: String? = null
        // 0x3 combines the details bit 0x1 and the invalidation bit 0x2, so one check covers both
        // the title and the logo.
        val dirtyFlagsForPrivate_RewardDetails = dirtyFlags and 0x3

        if (dirtyFlagsForPrivate_RewardDetails != 0L) {
            private_rewardDetails?.let {
                value1 = it.title
            }
        }

        if (dirtyFlagsForPrivate_RewardDetails != 0L) {
            val view = this.secondIcon
            val details: ValtatroRewardDetails = private_rewardDetails!!

            val logoHash = details.logoHash
            // Whether a logo hash is present decides between loading the logo and clearing the
            // icon.
            if(logoHash!=null) {
                val requestManager = Glide.with(view.context)
                val logoUrl = "https://be.backend.example//valtatro/sponsor_image/${details.id}"
                // The logo hash keys the cached image, so a changed logo is loaded again
                requestManager.load(logoUrl).signature(ObjectKey(logoHash)).into(view)
            }else{
                val requestManager = Glide.with(view.context)
                // Without a hash, clearing the view stops any pending load so an earlier logo is
                // not left showing.
                requestManager.clear(view)
            }

            TextViewBindingAdapter.setText(this.labelText, value1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2

        }
        requestRebind()
    }

    /**
     * The details object is never observed, so only setRewardDetails or invalidateAll trigger a
     * rebind.
     */
    override fun onFieldChange(index : Int, localFieldId : Any?, caseType : Int) : Boolean = false

    override fun setRewardDetails(rewardDetails: ValtatroRewardDetails?) {
        this.mRewardDetails = rewardDetails
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(107)
        requestRebind()
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only variable id 107 is handled; other ids return false.
            107 -> setRewardDetails(variable as ValtatroRewardDetails?)
            else -> return false
        }
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.close, 3)
            sViewsWithIds.put(R.id.details_text, 4)
        }
    }
}
