/*
 * Abstract data binding exposing a save button, with a static inflate that creates the binding for
 * the dialog_download_wallet layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SaveButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton saveButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public SaveButtonBinding(final Object o, final View view, final MaterialButton saveButton) {
        super(o, view, 0);
        this.saveButton = saveButton;
    }

    /**
     * Inflation goes through inflateInternal with the default DataBindingComponent; attachToRoot
     * decides whether the inflated view is added to root.
     */
    public static SaveButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_download_wallet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
