/*
 * Keeps the views of a bubble animation overlay layout, a title, the overlay view and an action
 * button, in final fields that the constructor sets once. It passes zero observable slots to
 * ViewDataBinding, so it watches no model object and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.BubbleAnimationOverlayView;
import com.google.android.material.button.MaterialButton;

public abstract class BubbleOverlayBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final TextView title;
    public final BubbleAnimationOverlayView overlay;
    public final MaterialButton actionButton;

    public BubbleOverlayBinding(Object _bindingComponent,
            View _root, TextView title,
            BubbleAnimationOverlayView overlay,
            MaterialButton actionButton
             ) {
        super(_bindingComponent, _root, 0);
        // views
        this.title = title;
        this.overlay = overlay;
        this.actionButton = actionButton;
    }
}
