/*
 * Holds typed references to a stats layout's icon and its title, subtitle, value and footer texts,
 * which a subclass passes in. The superclass reserves one observable field slot, although this
 * class declares no variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding  {

		  public final TextView titleText;
		  public final ImageView icon;
		  public final TextView subtitleText;
		  public final TextView valueText;
		  public final TextView footerText;

    public StatsBinding(Object bindingComponent, View root, 
	    TextView titleText
	  , ImageView icon
	  , TextView subtitleText
	  , TextView valueText
	  , TextView footerText
	  ) {

		super(bindingComponent, root, 1);
	this.titleText = titleText;
	this.icon = icon;
	this.subtitleText = subtitleText;
	this.valueText = valueText;
	this.footerText = footerText;
    }
}
