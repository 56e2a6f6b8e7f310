/*
 * Declares an abstract binding with a title TextView, a subtitle TextView and one bindable
 * AmountModel, which a subclass applies through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AmountModel;

public abstract class TwoTextBinding2 extends ViewDataBinding {
	
	public TwoTextBinding2(Object bindingComponent, View root, 
			TextView headlineText, TextView messageText) {
		// Reserves one observed-field slot for subclasses.
		super(bindingComponent, root, 1);
		this.titleText = headlineText;
		this.subtitleText = messageText;
	}
	
	public static final int includeIndex = 0;
	
	public final TextView titleText;
	public final TextView subtitleText;
	
	public AmountModel viewModel;

	public abstract void setViewModel(AmountModel value);
}
