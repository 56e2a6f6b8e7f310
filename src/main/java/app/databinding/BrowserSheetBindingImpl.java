/*
 * Concrete browser sheet binding. The constructor finds the layout's views, clears their binding
 * tags and schedules a first bind. setMode and setOutlineProvider each store a value, set one
 * dirty bit and request a rebind. executeBindings later reads and clears the bits under the lock
 * and updates only the views that depend on changed values. setVariable routes the numeric
 * variable ids to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ClipOutlineProvider;
import app.ui.binding2.ViewBindings;
import com.android.smiles.dialog.bottomsheet.BrowserFragment;
import com.android.smiles.view.ObservableWebView;
import com.smilesbitcoin.smiles.R;

public final class BrowserSheetBindingImpl extends BrowserSheetBinding {

	public BrowserSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 12-slot array: views listed in viewIdMap land at indices 5 to 11,
		// and the root plus the four tagged icons (indices 0 to 4) are found through their binding
		// tags.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
	}

	private BrowserSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (FrameLayout) os[11], (ImageView) os[6], (ImageView) os[4],
				(TextView) os[7], (View) os[5], (ImageView) os[1], (ImageView) os[2], (ImageView) os[3],
				(ObservableWebView) os[10]);
		
		ImageView smilesIcon = (ImageView) os[8];
		Space space = (Space) os[9];
		
		((ConstraintLayout) os[0]).setTag(null);
		this.back.setTag(null);
		this.reload.setTag(null);
		this.open.setTag(null);
		this.share.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x4 marks everything dirty, so the next executeBindings applies both the mode and
			// the outline provider.
			dirtyFlags = 0x4L;
		}
		
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlagsCopy = 0;
		synchronized(this) {
			dirtyFlagsCopy = dirtyFlags;
			dirtyFlags = 0;
		}
		BrowserFragment.Mode mode = this.mode;
		ClipOutlineProvider outlineProvider = this.outlineProvider;
		// 0x5 covers a mode change (0x1) or a full invalidate (0x4), and a null or non-BROWSER
		// mode gives false to setVisible. Example: after only setMode the flags are 0x1; 0x1 & 0x6
		// is 0, so the outline providers are left as they were.
		boolean modeEnumBROWSER = (dirtyFlagsCopy & 0x5L) != 0 && (mode== BrowserFragment.Mode.BROWSER);

		 if ((dirtyFlagsCopy & 0x5L) != 0) {
			ViewBindings.setVisible(this.back, modeEnumBROWSER);
		}
		 if ((dirtyFlagsCopy & 0x6L) != 0) {
			// View.setOutlineProvider exists only from API 21, so builds below that skip the
			// outline step.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.back.setOutlineProvider(outlineProvider);
				this.reload.setOutlineProvider(outlineProvider);
				this.open.setOutlineProvider(outlineProvider);
				this.share.setOutlineProvider(outlineProvider);
			}
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		switch(index) {
			default: return false;
		}
	}

	@Override
	public final void setMode(BrowserFragment.Mode value) {
		this.mode = value;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(76);
		requestRebind();
	}

	@Override
	public final void setOutlineProvider(ClipOutlineProvider value) {
		this.outlineProvider = value;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(97);
		requestRebind();
	}
	
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.title_bg, 5);
		viewIdMap.put(R.id.close, 6);
		viewIdMap.put(com.smilesbitcoin.smiles.R.id.title, 7);
		viewIdMap.put(R.id.smiles_icon, 8);
		viewIdMap.put(R.id.space, 9);
		viewIdMap.put(R.id.web_view, 10);
		viewIdMap.put(R.id.bottom_bar, 11);
	}

	/**
	 * Bits: 0x1 mode, 0x2 outline provider, 0x4 all. The constructor's invalidateAll replaces the
	 * -1 start value.
	 */
	public long dirtyFlags = -1L;
	

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids this layout declares, which tells the caller whether
        // the variable was taken.
        if (76 == variableId) {
            setMode((BrowserFragment.Mode) variable);
        } else if (97 == variableId) {
            setOutlineProvider((ClipOutlineProvider) variable);
        } else {
            return false;
        }
        return true;
    }
}
