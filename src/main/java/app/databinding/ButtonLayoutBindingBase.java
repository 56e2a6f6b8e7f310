/*
 * Holds the one button of the about_bitcoin layout for a subclass to supply, and inflates that
 * layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

/**
 * Base of the about-bitcoin sheet binding (about_bitcoin): its one button.
 */
public abstract class ButtonLayoutBindingBase extends ViewDataBinding {
    public final MaterialButton zipcodeNext;

    public ButtonLayoutBindingBase(Object bindingComponent, View root, MaterialButton zipcodeNext) {
        // The trailing 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        this.zipcodeNext = zipcodeNext;
    }

    public static ButtonLayoutBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding class the mapper registers for about_bitcoin, typed as this
        // base.
        return ViewDataBinding.inflateInternal(inflater, R.layout.about_bitcoin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
