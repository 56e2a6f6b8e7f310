/*
 * Base binding for the account-deleted dialog that exposes its image view, with inflate helpers
 * that go through the default data binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Base of the dialog_account_deleted binding: the image that shows the farewell GIF.
 */
public abstract class DialogAccountDeletedBinding extends ViewDataBinding {
    public final ImageView gifView;

    protected DialogAccountDeletedBinding(Object bindingComponent, View root, ImageView gifView) {
        // There are no observable fields, hence the count of 0.
        super(bindingComponent, root, 0);
        this.gifView = gifView;
    }

    public static DialogAccountDeletedBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is built detached, so the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    public static DialogAccountDeletedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_account_deleted, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
