/*
 * Binds the download-wallet layout, a LinearLayout holding an image and a MaterialButton, as a
 * SaveButtonBinding. It has no variables or observed fields, so its bind cycle only sets and
 * clears a dirty flag, and setVariable accepts nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class DownloadWalletBinding extends  SaveButtonBinding{

	public DownloadWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings fills three slots: the image at 1 and the button at 2 come from viewIdMap,
		// and the root LinearLayout at 0 comes from its binding tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
	}

	private DownloadWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (MaterialButton) os[2]);
		
		ImageView imageDownloadWallet = (ImageView) os[1];
		
		((LinearLayout) os[0]).setTag(null);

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
		// Nothing here depends on data, so a bind pass just clears the flag that invalidateAll
		// set.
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
		viewIdMap.put(R.id.imageDownloadWallet, 1);
		viewIdMap.put(R.id.download_wallet_button, 2);
	}

	public long dirtyFlags = -1L;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
