/*
 * Binds a NewsItem to a card of three TextViews and an ImageView with the same dirty-bit scheme:
 * setters and observed property changes OR bits into mDirtyFlags and request a rebind, and
 * executeBindings consumes the mask and touches only the views whose bits are set. Bit 0x1 is a
 * new item, 0x2, 0x4, 0x8 and 0x10 follow property ids 61, 84, 86 and 85, and 0x20 is a full
 * refresh. Each view mask is one property bit plus 0x1 and 0x20, so a new item or invalidateAll
 * redraws everything while one property change redraws one view.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.news.NewsItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.smilesbitcoin.smiles.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/**
 * mapBindings fills six slots: 1 to 4 go to the superclass as views, 0 is the layout root and 5
 * holds the view located through sViewsWithIds.
 */
public class NewsItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RewardItemBinding(
    bindingComponent, root, bindings[2] as TextView?, bindings[1] as ImageView?,
    bindings[4] as TextView?, bindings[3] as TextView?) {
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    this.title.setTag(null)
    this.icon.setTag(null)
    this.subtitle.setTag(null)
    this.value.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
      0 -> {
        `object` as NewsItem?
        when (fieldId) {
          0 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
          }
          // Example: id 61 sets 0x2; of the four view masks only 0x23 contains it, so only the
          // image is reloaded.
          61 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
          }
          84 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
          }
          86 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
          }
          85 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x10L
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
        mDirtyFlags = 0x20L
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
    var viewModelSource: String? = null
    var viewModelSummary: String? = null
    var viewModelSourceIconUrl: String? = null
    var dateLabelText: String? = null
    var viewModelDateLabel: String? = null
    var dirtyFlags: Long = 0
    // Snapshot and clear under the lock so a change that lands mid-bind raises its own bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelValue = mViewModel
    // 0x3f is the union of every bit, so any change enters the read block; with a null item every
    // value stays null.
    if ((dirtyFlags and 0x3fL) != 0L) {
      if ((dirtyFlags and 0x31L) != 0L) {
        if (viewModelValue != null) {
          // read viewModel.source
          viewModelSource = viewModelValue.source
        }
      }
      if ((dirtyFlags and 0x23L) != 0L) {
        if (viewModelValue != null) {
          // read viewModel.title
          viewModelSummary = viewModelValue.title
        }
      }
      if ((dirtyFlags and 0x25L) != 0L) {
        if (viewModelValue != null) {
          // read viewModel.dateLabel
          viewModelDateLabel = viewModelValue.dateLabel
        }
        // The date label is shown as it is, e.g. "March 05".
        if ((dirtyFlags and 0x25L) != 0L) {
          dateLabelText = viewModelDateLabel
        }
      }
      if ((dirtyFlags and 0x29L) != 0L) {
        if (viewModelValue != null) {
          // read viewModel.summary
          viewModelSourceIconUrl = viewModelValue.summary
        }
      }
    }
    if ((dirtyFlags and 0x25L) != 0L) {
      TextViewBindingAdapter.setText(this.title, dateLabelText)
    }
    if ((dirtyFlags and 0x23L) != 0L) {
      // Center-cropped image with rounded top corners
      val view = this.icon
      // Radii are in dp and scaled by display density, e.g. 8 at density 3.0 gives 24 px on the
      // two top corners while the bottom corners stay at 0.
      val topLeftRadius: Float? = 8.0f
      val topRightRadius: Float? = 8.0f
      var request: RequestBuilder<Drawable> = Glide.with(view).load(viewModelSummary)
      if (topLeftRadius != null || topRightRadius != null) {
        val density = view.context.resources.displayMetrics.density
        val bottomRadius = density * 0.0f
        // The transformations passed to transform run in order: crop to fill the view, then round
        // the corners of the cropped bitmap.
        request = request.centerCrop()
            .transform(CenterCrop(), GranularRoundedCorners(
                (topLeftRadius ?: 0.0f) * density,
                (topRightRadius ?: 0.0f) * density,
                bottomRadius, bottomRadius))
      }
      // Each rebind starts a new Glide request into the same view, which replaces any load still
      // pending there.
      request.into(view)
    }
    if ((dirtyFlags and 0x31L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitle, viewModelSource)
    }
    if ((dirtyFlags and 0x29L) != 0L) {
      TextViewBindingAdapter.setText(this.value, viewModelSourceIconUrl)
    }
  }

  public override fun setViewModel(viewModel: NewsItem?) {
    updateRegistration(0, viewModel)
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(155)
    super.requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (155 == variableId) {
      setViewModel(variable as NewsItem?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Maps news_static_text to slot 5 so mapBindings can place that view beside the slots handed to
   * the superclass.
   */
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray
    init {
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.news_static_text, 5)
    }
  }
}
