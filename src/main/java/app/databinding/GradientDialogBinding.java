/*
 * Binds a gradient dialog layout as a ProfileAvatarBinding. It hands the close icon to the base
 * class and keeps the root FrameLayout in gradientLayout. The background, title, details and image
 * views are mapped by id. With no variables, the bind cycle just clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class GradientDialogBinding extends ProfileAvatarBinding {

	public GradientDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Six slots: viewIdMap places views at 1 to 5, and the root layout at 0 is found by its
		// binding tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
	}

	private GradientDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (ImageView) os[2]);
		
		TextView detailsText = (TextView) os[4];
		ImageView gradientBg = (ImageView) os[1];
		ImageView image = (ImageView) os[5];
		TextView titleText = (TextView) os[3];
		
		// The root FrameLayout is exposed through gradientLayout and has its binding tag cleared.
		this.gradientLayout = (FrameLayout) os[0];
		this.gradientLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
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
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		switch(index) {
			default: return false;
		}
	}

	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.gradient_bg, 1);
		viewIdMap.put(R.id.close, 2);
		viewIdMap.put(R.id.title_text, 3);
		viewIdMap.put(R.id.details_text, 4);
		viewIdMap.put(com.smilesbitcoin.smiles.R.id.image, 5);
	}

	/**
	 * Set to 0x1 by invalidateAll during construction and back to 0 by each bind pass.
	 */
	public long dirtyFlags = -1L;
	
	public final FrameLayout gradientLayout;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
