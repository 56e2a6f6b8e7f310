/*
 * Binding exposing an icon, a label and their LinearLayout container, with two variables,
 * toggleText and toggleChecked, whose abstract setters subclasses implement. The constructor takes
 * the root first and the binding component last, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleLabelBinding extends ViewDataBinding  {

		  public final ImageView icon;
		  public final TextView label;
		  public final LinearLayout container;
	public String toggleText;
	public boolean toggleChecked;

    public ToggleLabelBinding(View root, 
	    ImageView icon
	  , LinearLayout container
	  , TextView label
	  , Object bindingComponent
	  ) {

		super(bindingComponent, root, 0);
	this.icon = icon;
	this.label = label;
	this.container = container;
    }

		public abstract void setToggleText(
				String
				ToggleText);

public abstract void setToggleChecked(boolean ToggleChecked);
}
