package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

/**
 * Static binding for the theme settings layout. It has no variables, so no data reaches the views
 * after inflation.
 */
public final class ThemesBinding extends CardImageBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final SparseIntArray idIndexMap;
	public long dirtyFlags;

	static {
		idIndexMap = new SparseIntArray();
		ThemesBinding.idIndexMap.put(R.id.themes, 1);
		ThemesBinding.idIndexMap.put(R.id.navigation_bar_style, 2);
		ThemesBinding.idIndexMap.put(R.id.description_text, 3);
		ThemesBinding.idIndexMap.put(R.id.navigation_bar_style_image, 4);
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public ThemesBinding(final DataBindingComponent bindingComponent, final View view){
		dirtyFlags = -1L;
		// Size 5 covers the root at 0 plus indices 1 to 4 of idIndexMap.
		final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ThemesBinding.idIndexMap);
		final TextView descriptionText = (TextView)os[3];
		// The superclass order is card (2), image (4), then linear layout (1). Each cast must
		// match the layout's view type, or construction throws ClassCastException.
		super(bindingComponent, view, (MaterialCardView)os[2], (ImageView)os[4], (LinearLayout)os[1]);
		((ConstraintLayout)os[0]).setTag((Object)null);
		view.setTag(R.id.dataBinding, (Object)this);
		j();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void e(){
		synchronized(this){
			dirtyFlags = 0L;
		}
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
			// Bit 1 is the only flag, and e() resets it to 0.
			dirtyFlags = 1L;
		}
		this.p();
	}
}
