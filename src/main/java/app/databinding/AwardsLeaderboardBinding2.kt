/*
 * Binds an item whose mode is either LEADERBOARD or AWARDS to two toggle buttons and a
 * RecyclerView. Property changes from the view model arrive in onFieldChange as bits in
 * mDirtyFlags. requestRebind schedules executeBindings, which snapshots and clears those bits,
 * reads only the view-model properties whose masks match, and writes them to the views. The
 * toggles follow the mode, the list scrolls to the mode's ordinal, and a snap helper and a scroll
 * listener are put on the list. The helper and listener are remembered in two fields so a later
 * pass can take them off again.
 */
package app.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.android.smiles.fragment.activity.adapter.awards_leaderboard.AwardsLeaderboardActivityScreenItemViewModel
import com.smilesbitcoin.smiles.R

public class AwardsLeaderboardBinding2 private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : OptionDialog(bindingComponent, root,
    bindings[1] as ToggleButton,
    bindings[2] as ToggleButton,
    bindings[3] as RecyclerView
) {
  /**
   * Starts as -1 with every bit set, and the init block's invalidateAll then replaces it with 0x10
   * alone. Bits 0x1 to 0x8 are set by onFieldChange.
   */
  public var mDirtyFlags: Long = -1
  /**
   * The helper and listener attached by the last pass, kept so the next pass can detach or remove
   * exactly these before binding new ones.
   */
  private var mBoundSnapHelper: SnapHelper? = null
  private var mBoundScrollListener: RecyclerView.OnScrollListener? = null
  /**
   * Clearing the tags removes the layout markers that mapBindings used to find these views. The
   * root tag lets the binding be looked up from its root view.
   */
  init {
    (this.awardsToggle as ToggleButton).setTag(null)
    (this.leaderboardToggle as ToggleButton).setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    (this.recyclerView as RecyclerView).setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * mapBindings fills a 4-slot array that the private constructor indexes: 0 is the root layout, 1
   * and 2 the toggles, and 3 the list.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

  /**
   * Accepts no variable id, so it always returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  override fun hasPendingBindings(): Boolean {
    // Read under the same lock that onFieldChange and invalidateAll write under, so a bit set on
    // another thread is seen.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 16
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local field 0 is the observed view model. Field id 0 (the whole object) sets 0x1, which
    // every mask in executeBindings contains. Id 76 sets 0x2 for the mode, 123 sets 0x4 for the
    // snap helper and 94 sets 0x8 for the scroll listener. Any other id returns false, so no
    // rebind is requested.
    when (localFieldId) {
      0 -> {
        // fails early on an observable of the wrong type
        `object` as AwardsLeaderboardActivityScreenItemViewModel?
        when (fieldId) {
          0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
          }
          76 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
          }
          123 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
          }
          94 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
          }
        }
      }
    }
    return false
  }

  override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    var viewModelModel: AwardsLeaderboardActivityScreenItemViewModel.Mode? = null
    var viewModelSnapHelper: SnapHelper? = null
    var viewModelSelectedIndex: Int = 0
    var viewModelScrollListener: RecyclerView.OnScrollListener? = null
    // The bits are snapshotted and cleared under the lock, so a change that arrives while the
    // views are being written sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelModelLeaderboardTrue: Boolean = false
    var viewModel: AwardsLeaderboardActivityScreenItemViewModel? =
        mViewModel as AwardsLeaderboardActivityScreenItemViewModel?
    var viewModelModelAwardsTrue: Boolean = false
    if ((dirtyFlags and 0x1fL) != 0L) {
            // Mask 0x13 is 0x10, 0x2 and 0x1 together. With a null view model or a null mode, both
            // booleans stay false and both toggles end up unchecked.
            if ((dirtyFlags and 0x13L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.mode
                }
                viewModelModelLeaderboardTrue =
                    viewModelModel == AwardsLeaderboardActivityScreenItemViewModel.Mode.LEADERBOARD
                viewModelModelAwardsTrue =
                    viewModelModel == AwardsLeaderboardActivityScreenItemViewModel.Mode.AWARDS
            }
            if ((dirtyFlags and 0x15L) != 0L && viewModel != null) {
                // read viewModel.snapHelper
                viewModelSnapHelper = viewModel.snapHelper
            }
            if ((dirtyFlags and 0x19L) != 0L && viewModel != null) {
                // read viewModel.scrollListener
                viewModelScrollListener = viewModel.scrollListener
            }
            // Only 0x1 or 0x10 rereads the ordinal. A mode-only change (0x2) moves the toggles but
            // does not scroll the list.
            if ((dirtyFlags and 0x11L) != 0L && viewModel != null) {
                // read viewModel.model.ordinal
                viewModelSelectedIndex = viewModel.mode!!.ordinal
            }
    }
    if ((dirtyFlags and 0x13L) != 0L) {
        val awardsButton: CompoundButton = this.awardsToggle as ToggleButton
        // The toggle is written only on a difference, so one already in the right state is left
        // untouched.
        if (awardsButton.isChecked != viewModelModelAwardsTrue) {
            awardsButton.isChecked = viewModelModelAwardsTrue
        }
        val leaderboardButton: CompoundButton = this.leaderboardToggle as ToggleButton
        if (leaderboardButton.isChecked != viewModelModelLeaderboardTrue) {
            leaderboardButton.isChecked = viewModelModelLeaderboardTrue
        }
    }
    if ((dirtyFlags and 0x11L) != 0L) {
        val view: RecyclerView = this.recyclerView as RecyclerView
        val adapter = view.adapter
        // With no adapter the count is 0, so no index passes. With 2 items, ordinal 1 passes.
        if ((adapter?.itemCount ?: 0) > viewModelSelectedIndex) {
            view.scrollToPosition(viewModelSelectedIndex)
        }
    }
    if ((dirtyFlags and 0x15L) != 0L) {
        val view: RecyclerView = this.recyclerView as RecyclerView
        // 0x10 from invalidateAll matches this mask. A previously attached, different snapHelper
        // is detached first.
        if (mBoundSnapHelper !== viewModelSnapHelper) {
            mBoundSnapHelper?.attachToRecyclerView(null)
        }
        viewModelSnapHelper?.attachToRecyclerView(view)
        mBoundSnapHelper = viewModelSnapHelper
    }
    if ((dirtyFlags and 0x19L) != 0L) {
        val view: RecyclerView = this.recyclerView as RecyclerView
        // The previously added scrollListener is removed before the current one is added.
        mBoundScrollListener?.let { view.removeOnScrollListener(it) }
        viewModelScrollListener?.let { view.addOnScrollListener(it) }
        // Remembered so the next pass removes this listener and not some other one.
        mBoundScrollListener = viewModelScrollListener
    }
  }
}
