/*
 * Holds a button, a label and an included layout's binding, plus a DeleteAccountViewModel variable
 * whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navigation.DeleteAccountViewModel;

public abstract class SingleActionBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // holders
    public final ListItemBinding innerBinding;
    // views
    public final Button actionButton;
    public final TextView label;
    // variables
    public DeleteAccountViewModel mModel;

    public SingleActionBinding(Object _bindingComponent,
            View _root, Button actionButton,
            TextView label,
            ListItemBinding innerBinding) {
        // Two observable slots are reserved; innerBinding is assigned before the views, and all
        // three fields are final, so they never change after construction.
        super(_bindingComponent, _root, 2);
        this.innerBinding = innerBinding;
        // views
        this.actionButton = actionButton;
        this.label = label;
    }

    public abstract void setModel(DeleteAccountViewModel model);

}
