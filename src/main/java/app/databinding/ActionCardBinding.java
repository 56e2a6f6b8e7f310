/*
 * Holds typed references to an action card's views: a primary and a secondary MaterialButton, a
 * divider and a title TextView. A generated subclass such as ActionCardBindingImpl finds these
 * views and passes them in; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionCardBinding extends ViewDataBinding  {

		  public final MaterialButton primaryButton;
		  public final View divider;
		  public final MaterialButton secondaryButton;
		  public final TextView titleText;

    public ActionCardBinding(Object bindingComponent, View root, 
	    MaterialButton primaryButton
	  , View divider
	  , MaterialButton secondaryButton
	  , TextView titleText
	  ) {

		// The zero tells ViewDataBinding there are no observable fields to track.
		super(bindingComponent, root, 0);
	this.primaryButton = primaryButton;
	this.divider = divider;
	this.secondaryButton = secondaryButton;
	this.titleText = titleText;
    }

    public static final int resourceId = 0;
}
