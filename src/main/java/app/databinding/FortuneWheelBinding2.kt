/*
 * Binds a FortuneWheelViewModel to a scroll layout holding cards, icons, labels, a wheel view, a
 * sponsor image, a spin button and the included layout_fw_timer binding, coinsBinding.
 * onModelChanged raises bits 4 to 0x20000 for model fields, setViewModel raises bit 2, a change in
 * coinsBinding raises bit 1, and invalidateAll sets 0x40000. executeBindings snapshots the flags,
 * reads each model value whose mask matches, writes each view group whose mask matches, and
 * finally runs coinsBinding. Every mask contains 0x40002, so a new model or a full invalidate
 * refreshes every view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ViewBindings
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelViewModel
import com.android.smiles.fortunewheel.FortuneWheelView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.smilesbitcoin.smiles.R
import androidx.databinding.adapters.TextViewBindingAdapter

class FortuneWheelBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FortuneWheelBinding(
    bindingComponent,
    root,
    bindings[3] as TextView?,
    bindings[16] as TextView?,
    bindings[8] as ImageView?,
    bindings[11] as ImageView?,
    bindings[9] as TextView?,
    bindings[12] as TextView?,
    bindings[7] as MaterialCardView?,
    bindings[2] as FortuneWheelView?,
    bindings[1] as FrameLayout?,
    bindings[14] as BlurBinding2?,
    bindings[10] as MaterialCardView?,
    bindings[4] as FrameLayout?,
    bindings[6] as MaterialButton?,
    bindings[13] as FrameLayout?
) {

    /**
     * Starts with every bit set, and init replaces it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Slot 5 is held here rather than in the superclass. It shows the sponsor's logoPath.
     */
    @JvmField
    val sponsorImage: ImageView

    /**
     * There are 19 slots: 0 to 13 are bound views, 14 is the included binding, and 15 to 18 come
     * from sViews.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViews))

    init {
        // Views that are only looked up by id
        bindings[18] as Barrier?
        bindings[17] as ProgressBar?
        bindings[15] as TextView?
        titleText.tag = null
        leftIcon.tag = null
        rightIcon.tag = null
        firstLabel.tag = null
        secondLabel.tag = null
        wheelCard.tag = null
        fortuneWheel.tag = null
        wheelContainer.tag = null
        // Slot 14's binding is attached as a contained binding of this one, and each pass ends by
        // running it through executeBindingsOn.
        val timerBinding: ViewDataBinding? = coinsBinding
        if (timerBinding != null) {
            setContainedBinding(timerBinding)
        }
        (bindings[0] as NestedScrollView).tag = null
        sponsorImage = bindings[5] as ImageView
        sponsorImage.tag = null
        infoCard.tag = null
        disclaimerContainer.tag = null
        spinButton.tag = null
        progressContainer.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The snapshot and reset happen under one lock. dirty is a var because the visibility
        // branches below OR extra bits into it.
        var dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = viewModel
        // Bit 1 is left out here because it comes from coinsBinding and no model value depends on
        // it.
        val hasChanges = (0x7fffeL and dirty) != 0L

        var cardMargin = 0.0f
        var secondCardVisibility = View.VISIBLE
        // 0x41002 is invalidate, new model and field 55 (bit 0x1000). If hasSecondaryLink is true,
        // the wheel card gets margin_15 and infoCard shows. If it is false, or there is no model,
        // the result is margin_36 and GONE.
        if (hasChanges && (dirty and 0x41002L) != 0L) {
            val showSecondCard = if (model != null) model.hasSecondaryLink else false
            dirty = if (showSecondCard) {
                dirty or 0x400000L or 16777216L
            } else {
                dirty or 0x200000L or 8388608L
            }
            cardMargin = wheelCard.resources
                .getDimension(if (showSecondCard) R.dimen.margin_15 else R.dimen.margin_36)
            secondCardVisibility = if (showSecondCard) View.VISIBLE else View.GONE
        }
        // With no model, every value read in this section falls back to 0, null or false, so the
        // matching views are reset instead of keeping old values. This one is progressPercent on
        // field 141 (bit 0x80).
        val timerValue = if (hasChanges && (dirty and 0x40082L) != 0L && model != null) model.progressPercent else 0
        val firstImageUrl = if (hasChanges && (dirty and 0x42002L) != 0L && model != null) model.primaryLinkText else null
        val timerVisible = if (hasChanges && (dirty and 0x40022L) != 0L && model != null) model.isTimerRunning else false
        // sectorItems is reread on field 113 (bit 4), and hasGameConfig on the next line on field
        // 5 (bit 8).
        val wheelItems = if (hasChanges && (dirty and 0x40006L) != 0L && model != null) model.sectorItems else null
        val showLabels = if (hasChanges && (dirty and 0x4000aL) != 0L && model != null) model.hasGameConfig else false
        val firstTitle = if (hasChanges && (dirty and 0x44002L) != 0L && model != null) model.primaryLink else null

        var buttonMargin = 0.0f
        var firstCardVisibility = View.VISIBLE
        // 0x40402 adds field 54 (bit 0x400). If hasPrimaryLink is true, wheelCard stays visible
        // and spinButton gets a margin_24 bottom margin. If it is false, wheelCard is hidden and
        // margin_16 is used.
        if (hasChanges && (dirty and 0x40402L) != 0L) {
            val showFirstCard = if (model != null) model.hasPrimaryLink else false
            dirty = if (showFirstCard) {
                dirty or 0x100000L or 67108864L
            } else {
                dirty or 0x80000L or 33554432L
            }
            buttonMargin = if (showFirstCard) {
                spinButton.resources.getDimension(R.dimen.margin_24)
            } else {
                spinButton.resources.getDimension(R.dimen.margin_16)
            }
            firstCardVisibility = if (showFirstCard) View.VISIBLE else View.GONE
        }

        var spinVisibility = View.VISIBLE
        // 0x40102 adds field 56 (bit 0x100). hasSponsor alone decides the visibility applied to
        // the title, the disclaimer and the spin button.
        if (hasChanges && (dirty and 0x40102L) != 0L) {
            val showSpin = if (model != null) model.hasSponsor else false
            dirty = dirty or if (showSpin) 1073741824L else 536870912L
            spinVisibility = if (showSpin) View.VISIBLE else View.GONE
        }
        val timerText = if (hasChanges && (dirty and 0x40042L) != 0L && model != null) model.remainingTimeText else null
        val secondTitle = if (hasChanges && (dirty and 0x50002L) != 0L && model != null) model.secondaryLink else null
        val secondImageUrl = if (hasChanges && (dirty and 0x48002L) != 0L && model != null) model.secondaryLinkText else null
        // The spin button text is sponsorName, which follows field 13 (bit 0x800).
        val buttonText = if (hasChanges && (dirty and 0x40802L) != 0L && model != null) model.sponsorName else null

        // The bottom container is hidden whenever its property changes
        var bottomVisibility = View.VISIBLE
        // The property is field 120 (bit 0x20000), and no model value is read for it.
        if (hasChanges && (dirty and 0x60002L) != 0L) {
            dirty = dirty or 0x8000000L
            bottomVisibility = View.GONE
        }

        var canSpin = false
        // canSpin is true only for a model whose isSpinEnabled holds and whose remainingMillis is
        // non-null and at most 0. Values of 0 or -200 enable it, while 1500 or null do not. Field
        // 16 (bit 0x10) triggers this check.
        if (hasChanges && (dirty and 0x40012L) != 0L && model != null && model.isSpinEnabled) {
            val remaining = model.remainingMillis
            if (remaining != null && remaining <= 0L) {
                canSpin = true
            }
        }
        // sponsor is reread on field 124 (bit 0x200), and only its logoPath is used below.
        val sponsor = if (hasChanges && (dirty and 0x40202L) != 0L && model != null) model.sponsor else null

        // Writes start here. Each block tests the same mask as the read that fed it, so a view is
        // touched only when its value was recomputed.
        if ((dirty and 0x40102L) != 0L) {
            titleText.visibility = spinVisibility
            disclaimerContainer.visibility = spinVisibility
            spinButton.visibility = spinVisibility
        }
        if ((dirty and 0x42002L) != 0L) {
            // leftIcon loads primaryLinkText on field 44 (bit 0x2000), and rightIcon loads
            // secondaryLinkText on field 45 (bit 0x8000).
            ViewBindings.loadImage(leftIcon, firstImageUrl)
        }
        if ((dirty and 0x48002L) != 0L) {
            ViewBindings.loadImage(rightIcon, secondImageUrl)
        }
        if ((dirty and 0x44002L) != 0L) {
            // The labels take primaryLink on field 46 and secondaryLink on field 47.
            TextViewBindingAdapter.setText(firstLabel, firstTitle)
        }
        if ((dirty and 0x50002L) != 0L) {
            TextViewBindingAdapter.setText(secondLabel, secondTitle)
        }
        if ((dirty and 0x41002L) != 0L) {
            // The margin and the visibility computed from hasSecondaryLink are applied in the same
            // block, under the same mask.
            ViewBindings.setBottomMargin(wheelCard, cardMargin)
            infoCard.visibility = secondCardVisibility
        }
        if ((dirty and 0x40402L) != 0L) {
            // Here wheelCard's visibility comes from hasPrimaryLink, while its bottom margin above
            // comes from hasSecondaryLink.
            wheelCard.visibility = firstCardVisibility
            ViewBindings.setBottomMargin(spinButton, buttonMargin)
        }
        if ((dirty and 0x40006L) != 0L) {
            // setData receives sectorItems on invalidate, on a new model or on field 113.
            fortuneWheel.setData(wheelItems!!)
        }
        if ((dirty and 0x4000aL) != 0L) {
            fortuneWheel.setLabels(showLabels)
        }
        if ((dirty and 0x40012L) != 0L) {
            fortuneWheel.setCanSpin(canSpin)
        }
        if ((dirty and 0x40022L) != 0L) {
            // Timer values go to coinsBinding: blurView visibility from isTimerRunning, the label
            // from remainingTimeText and the count from progressPercent, on fields 144, 143 and
            // 141.
            ViewBindings.setVisible(coinsBinding.blurView, timerVisible)
        }
        if ((0x40042L and dirty) != 0L) {
            coinsBinding.setLabel(timerText)
        }
        if ((dirty and 0x40082L) != 0L) {
            coinsBinding.setCount(timerValue)
        }
        if ((0x40202L and dirty) != 0L) {
            // A null sponsor passes a null path to loadImage.
            ViewBindings.loadImage(sponsorImage, sponsor?.logoPath)
        }
        if ((0x40802L and dirty) != 0L) {
            TextViewBindingAdapter.setText(spinButton, buttonText)
        }
        if ((dirty and 0x60002L) != 0L) {
            progressContainer.visibility = bottomVisibility
        }
        // Runs coinsBinding's pending work on every pass, even when no mask above matched.
        executeBindingsOn(coinsBinding)
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        var result = false
        // Slot 1 is the view model, handled by onModelChanged. Slot 0 is coinsBinding, of which
        // only field 0 counts.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            sender as FortuneWheelViewModel?
            return onModelChanged(fieldId)
        }
        sender as BlurBinding2?
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 is in none of executeBindings' masks. A true result here leads to a pass
                // whose only effect is the executeBindingsOn call at its end.
                mDirtyFlags = mDirtyFlags or 1L
                result = true
            }
        }
        return result
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in coinsBinding also counts as pending for this binding.
        if (coinsBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40000 is in every mask, so the next pass rebinds all views, and coinsBinding is
            // invalidated as well.
            mDirtyFlags = 262144L
        }
        coinsBinding.invalidateAll()
        requestRebind()
    }

    override fun setViewModel(viewModel: FortuneWheelViewModel?) {
        // Slot 1 now observes the new model, and its later changes arrive through onFieldChange
        // and onModelChanged.
        updateRegistration(1, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // Property 155 matches the id that setVariable accepts.
        notifyPropertyChanged(155)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 155) return false
        setViewModel(variable as FortuneWheelViewModel?)
        return true
    }

    /**
     * Maps each model field id to one dirty bit, from 2 for field 0 up to 0x20000 for field 120.
     * Each bit is set under the lock. Unknown ids return false and set no bit.
     */
    fun onModelChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        if (fieldId == 113) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        if (fieldId == 144) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        if (fieldId == 143) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        if (fieldId == 141) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        if (fieldId == 54) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
                return true
            }
        }
        if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
                return true
            }
        }
        if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
                return true
            }
        }
        if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
                return true
            }
        }
        if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
                return true
            }
        }
        if (fieldId == 120) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(19)

        @JvmField
        val sViews = SparseIntArray()

        init {
            // The timer layout is included under slot 1, and its binding goes to slot 14.
            sIncludes.setIncludes(1, arrayOf("layout_fw_timer"), intArrayOf(14), intArrayOf(R.layout.layout_fw_timer))
            // These four ids are only looked up. Init reads slots 15 to 18 but keeps no field for
            // them.
            sViews.put(com.smilesbitcoin.smiles.R.id.title, 15)
            sViews.put(R.id.disclaimer, 16)
            sViews.put(R.id.progressBar, 17)
            sViews.put(R.id.barrier4, 18)
        }
    }
}
