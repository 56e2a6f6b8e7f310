package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

/**
 * Binds one variable, label, into thirdText. dirtyFlags bit 1 means a label was set, and bit 2
 * means a full rebind was requested by j().
 */
public final class EmailAccountBinding extends ThreeTextBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// Indices start at 2 because slot 0 is the root and slot 1, the label text, is not listed
		// in this map.
		EmailAccountBinding.idIndexMap.put(R.id.email_container, 2);
		EmailAccountBinding.idIndexMap.put(R.id.check_mark, 3);
		EmailAccountBinding.idIndexMap.put(R.id.change_account_btn, 4);
		EmailAccountBinding.idIndexMap.put(R.id.disconnect_account_btn, 5);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public EmailAccountBinding(final DataBindingComponent bindingComponent, final View view){
		dirtyFlags = -1L;
		final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, EmailAccountBinding.idIndexMap);
		final TextView changeAccountButton = (TextView)os[4];
		final ImageView checkMark = (ImageView)os[3];
		final TextView disconnectAccountButton = (TextView)os[5];
		final MaterialCardView emailContainer = (MaterialCardView)os[2];
		// Slot 1 is passed last, after the change and disconnect buttons. The check mark and
		// container are only cast here, so their layout types must still match.
		super(bindingComponent, view, changeAccountButton, disconnectAccountButton, (TextView)os[1]);
		thirdText.setTag((Object)null);
		((LinearLayout)os[0]).setTag((Object)null);
		view.setTag(R.id.dataBinding, (Object)this);
		j();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void e(){
		long dirtyFlags;
		synchronized(this){
			dirtyFlags = this.dirtyFlags;
			// Read and clear happen under the lock, so a label set during the update is flagged
			// for the next pass.
			this.dirtyFlags = 0L;
		}
		final String label = this.label;
		// Mask 0x3 covers bit 1 from setLabel and bit 2 from j(), so both a new label and a full
		// rebind rewrite the text. A null label is passed through as is.
		if((dirtyFlags & 0x3L) != 0x0L) TextBindingAdapter.setText(thirdText, label);
	}

	@Override
	public final boolean h(){
		synchronized(this){
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean n(final int n, final int n2, final Object o){
		return false;
	}

	@Override
	public final void j(){
		synchronized(this){
			// This is an assignment, not an OR: pending bits are replaced by 2, which the 0x3 mask
			// in e() still catches.
			dirtyFlags = 2L;
		}
		this.p();
	}

	@Override
	public final void setLabel(final String label){
		this.label = label;
		synchronized(this){
			dirtyFlags |= 0x1L;
		}
		this.d(38);
		this.p();
	}
}
