/*
 * Binds an email account row whose only expression writes a label string into thirdText. setLabel
 * stores the string, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and rewrites the text if either bit is
 * set. setVariable routes id 38 to setLabel and refuses every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class EmailAccountBinding extends ThreeTextBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		// Ids start at 2 because slot 1, the TextView handed to the superclass last, is filled by
		// mapBindings from the layout, not from this map.
		EmailAccountBinding.idIndexMap.put(R.id.email_container, 2);
		EmailAccountBinding.idIndexMap.put(R.id.check_mark, 3);
		EmailAccountBinding.idIndexMap.put(R.id.change_account_btn, 4);
		EmailAccountBinding.idIndexMap.put(R.id.disconnect_account_btn, 5);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public EmailAccountBinding(final DataBindingComponent bindingComponent, final View view){
		// Size 6 covers root 0, the bound text at 1 and the four id slots 2 to 5.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, EmailAccountBinding.idIndexMap));
	}

	private EmailAccountBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
		// The superclass order is change button (4), disconnect button (5), then the bound text
		// (1). All three are cast to TextView, so each must be a TextView or a subclass of it in
		// the layout.
		super(bindingComponent, view, (TextView)os[4], (TextView)os[5], (TextView)os[1]);
		dirtyFlags = -1L;
		thirdText.setTag((Object)null);
		((LinearLayout)os[0]).setTag((Object)null);
		view.setTag(R.id.dataBinding, (Object)this);
		invalidateAll();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void executeBindings(){
		long dirtyFlags;
		synchronized(this){
			// Taking a copy and zeroing the field under the lock keeps a concurrent setLabel from
			// being lost; its bit lands in the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String label = this.mLabel;
		// Mask 3 covers both bits. For example, setLabel("a") sets 1, 1 & 3 = 1, so the text
		// becomes "a". After invalidateAll alone, 2 & 3 = 2, and the current mLabel is written
		// again.
		if((dirtyFlags & 0x3L) != 0x0L) TextViewBindingAdapter.setText(thirdText, label);
	}

	@Override
	public final boolean hasPendingBindings(){
		synchronized(this){
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int n, Object o, int n2){
		return false;
	}

	@Override
	public final void invalidateAll(){
		synchronized(this){
			// Bit 2 marks a full refresh and is set only here.
			dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final void setLabel(final String label){
		// The field is written outside the lock; only the flag update is synchronized.
		this.mLabel = label;
		synchronized(this){
			dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(38);
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (38 == variableId) {
			setLabel((String) variable);
		} else {
			return false;
		}
		return true;
	}
}
