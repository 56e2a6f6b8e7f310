/*
 * Holds typed references to a message TextView and an action MaterialButton. The constructor takes
 * the root first and the binding component last, so subclasses must pass arguments in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding2 extends ViewDataBinding  {

		  public final MaterialButton actionButton;
		  public final TextView messageText;

    public ButtonTextBinding2(View root, 
	    TextView messageText
	  , MaterialButton actionButton
	  , Object bindingComponent
	  ) {

		super(bindingComponent, root, 0);
	this.actionButton = actionButton;
	this.messageText = messageText;
    }

    public static final int resourceId = 0;
}
