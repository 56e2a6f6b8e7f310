/*
 * Abstract base for a list item binding that holds an icon, an avatar, a title, a subtitle and a
 * price view, plus a TelneViaItemViewModel variable. A subclass maps the five views, passes them
 * in, and provides setViewModel. inflate builds the binding for the item_stack_sats_fort_nakamoto
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

public abstract class TelneViaItemBinding3 extends ViewDataBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final int DEFAULT_VALUE;
	public final ImageView avatarView;
	public final ImageView iconView;
	public final TextView priceView;
	/**
	 * Not final, unlike the views, so it can be replaced after construction.
	 */
	public TelneViaItemViewModel viewModel;
	public final TextView subtitleView;
	public final TextView titleView;

	static {
		DEFAULT_VALUE = 0;
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public TelneViaItemBinding3(final Object bindingComponent, final View view, final ImageView iconView, final ImageView avatarView, final TextView titleView, final TextView subtitleView, final TextView priceView){
		// One local observable slot is reserved and is available to updateRegistration at index 0.
		super(bindingComponent, view, 1);
		// The parameter order is icon, avatar, title, subtitle, price, and a subclass must follow
		// it when passing its mapped views.
		this.iconView = iconView;
		this.avatarView = avatarView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.priceView = priceView;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public abstract void setViewModel(final TelneViaItemViewModel p0);

    public static TelneViaItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and returns the binding created for the item layout,
        // typed as this base class.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_stack_sats_fort_nakamoto, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
