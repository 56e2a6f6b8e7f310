/*
 * Stores typed references to a card's icon, content FrameLayout, divider, title TextView and a
 * RelativeLayout section; LeaderCardBindingImpl finds those views and passes them in. No
 * observable fields are tracked, so the class holds nothing but the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LeaderCardBinding extends ViewDataBinding  {

		  public final ImageView icon;
		  public final FrameLayout contentFrame;
		  public final View divider;
		  public final TextView titleText;
		  public final RelativeLayout leaderRoot;

    public LeaderCardBinding(Object bindingComponent, View root, 
	    ImageView icon
	  , FrameLayout contentFrame
	  , View divider
	  , TextView titleText
	  , RelativeLayout leaderRoot
	  ) {

		super(bindingComponent, root, 0);
	this.icon = icon;
	this.contentFrame = contentFrame;
	this.divider = divider;
	this.titleText = titleText;
	this.leaderRoot = leaderRoot;
    }

    public static final int resourceId = 0;
}
