/*
 * Binds an AnnouncementItem to a card with a title, a subtitle and an icon. setRewardItem and
 * whole-object change notifications set bit 0x1 and request a rebind. executeBindings clears the
 * bits under the lock and, when 0x1 or the invalidation bit 0x2 is set, copies the item's title,
 * subtitle and thumbnail into the views. The icon is cleared, loaded from a drawable resource
 * through Glide, or loaded by image id through ViewBindings, depending on which ImageModel variant
 * it is.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.announcements.AnnouncementItem
import app.ui.binding2.ViewBindings
import app.widget.ImageModel
import app.widget.TextModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.smilesbitcoin.smiles.R
import android.util.SparseIntArray

class ImageCardBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : RewardItemBinding2(
    root,
    bindings[3] as ImageView?,
    bindings[2] as TextView?,
    bindings[1] as TextView?, bindingComponent) {
    private var dirtyFlags: Long = -1

    init {
        titleText.tag = null
        iconImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        subtitleText.tag = null
        root.setTag(R.id.dataBinding,this)
        invalidateAll()
    }

    /**
     * Maps 5 view slots. The arrow view is known only by id and gets slot 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,
        root, 5, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val rewardItem: AnnouncementItem? = this.rewardItem

        var title: TextModel? = null
        var subTitle: TextModel? = null
        var image: ImageModel? = null
        // 0x3 combines the item bit 0x1 and the invalidation bit 0x2.
        var dirtyFlagsForRewardItem = dirtyFlags and 0x3

        // With a null item, title, subtitle and image stay null. The views are still updated, and
        // the icon is cleared.
        if (dirtyFlagsForRewardItem != 0L && rewardItem != null) {
            title = rewardItem.title
            subTitle = rewardItem.subtitle
            image = rewardItem.thumbnail
        }

        if(dirtyFlagsForRewardItem  != 0L){
            ViewBindings.setResultText(titleText, title)

            // Clearing through Glide stops any pending load so the view does not keep a previous
            // item's icon.
            if(image==null){
                val requestManager = Glide.with(iconImage)
                requestManager.clear(iconImage)
            }else if (image is ImageModel.ImageRes) {
                val requestManager = Glide.with(iconImage)
                val integer = image.drawableRes
                val i_: RequestBuilder<Drawable> = requestManager.load(integer)
                i_.into(iconImage)
            }else if(image is ImageModel.RelativeUrlImage){
                ViewBindings.loadImage(iconImage, image.imageId)
            }

            ViewBindings.setResultText(subtitleText, subTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets 0x2 alone, and the 0x3 mask always includes it.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * Only a whole-object notification (case 0) from the item in slot 0 marks it dirty.
     * Notifications for individual properties return false.
     */
    override fun onFieldChange(localFieldId: Int, dataBinding: Any?, caseType: Int): Boolean  = when (localFieldId) {
        0 -> when(caseType){
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                true

            }
            else -> false
        }
        else -> false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 155 is handled; other ids return false.
        if (variableId != 155) return false
        setRewardItem(variable as AnnouncementItem?)
        return true
    }

    override fun setRewardItem(rewardItem: AnnouncementItem?) {
        // Observes the new item in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, rewardItem)
        this.rewardItem = rewardItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(155)
        requestRebind()
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.arrow, 4)
        }
    }
}
