/*
 * Abstract base for the withdrawal success screen. It holds a back button image, an animated
 * background, a gradient view, a circular number indicator and a thanks button, in the order a
 * subclass passes them. It reserves no observable slots, and inflate builds the binding for the
 * fragment_withdrawal_success layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.CircularNumberIndicator;
import com.android.smiles.view.WithdrawalSuccessAnimationBackground;
import com.google.android.material.button.MaterialButton;

public abstract class WithdrawalSuccessBinding extends ViewDataBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final int DEFAULT_VALUE;
	public final ImageView backButton;
	public final WithdrawalSuccessAnimationBackground background;
	/**
	 * Typed as plain View, so any view class in the layout fits this slot.
	 */
	public final View gradientView;
	public final CircularNumberIndicator numberIndicator;
	public final MaterialButton thanksButton;

	static {
		DEFAULT_VALUE = 0;
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public WithdrawalSuccessBinding(final Object bindingComponent, final View view, final ImageView imageView, final WithdrawalSuccessAnimationBackground animationBackground, final View view2, final CircularNumberIndicator circularNumberIndicator, final MaterialButton materialButton){
		// Zero local observable slots, so this base does not take part in field-change tracking.
		super(bindingComponent, view, 0);
		// Fields follow the argument order: back image, animation background, gradient, number
		// indicator, thanks button. A subclass must pass its views in that order.
		this.backButton = imageView;
		this.background = animationBackground;
		this.gradientView = view2;
		this.numberIndicator = circularNumberIndicator;
		this.thanksButton = materialButton;
	}

    public static WithdrawalSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The returned object is the binding that the library created for this layout, typed as
        // this base class.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_withdrawal_success, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
