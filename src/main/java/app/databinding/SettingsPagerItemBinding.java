/*
 * Base of the data binding for the settings_pager_item layout, one pager page with an icon and a
 * title. The constructor only stores the two views. inflate creates the concrete binding with the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Base of the settings pager page binding (settings_pager_item): an icon and a title.
 */
public abstract class SettingsPagerItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    public SettingsPagerItemBinding(Object bindingComponent, View root, ImageView icon, TextView title) {
        // The 0 means this binding watches no observable fields; it declares no variable setter.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
    }

    public static SettingsPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls inflateInternal on ViewDataBinding explicitly, which the sibling bindings do
        // without qualification.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_pager_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
