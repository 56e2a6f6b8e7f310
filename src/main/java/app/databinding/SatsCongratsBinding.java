/*
 * Binding for the dialog_congrats_earned_sats_activity_popup layout, exposing a bubble animation
 * overlay, an icon, a TickerView and a thanks button, plus a satsText string variable. Subclasses
 * implement setSatsText; SatsCongratsBindingImpl stores the text and shows it on the ticker in the
 * next binding pass. inflate builds the binding with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.BubbleAnimationOverlayView;
import com.robinhood.ticker.TickerView;

public abstract class SatsCongratsBinding extends ViewDataBinding  {

		  public final BubbleAnimationOverlayView overlay;
		  public final ImageView icon;
		  public final TickerView ticker;
		  public final AppCompatButton thanksButton;
	/**
	 * Holds the text last given to setSatsText; executeBindings reads it when it writes the
	 * ticker.
	 */
	public String satsText;

    public SatsCongratsBinding(Object bindingComponent, View root, 
	    BubbleAnimationOverlayView overlay
	  , ImageView icon
	  , TickerView ticker
	  , AppCompatButton thanksButton
	  ) {

		super(bindingComponent, root, 0);
	this.overlay = overlay;
	this.icon = icon;
	this.ticker = ticker;
	this.thanksButton = thanksButton;
    }

    public static final int resourceId = 0;

		public abstract void setSatsText(
				String
				SatsText);

    public static SatsCongratsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_congrats_earned_sats_activity_popup, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
