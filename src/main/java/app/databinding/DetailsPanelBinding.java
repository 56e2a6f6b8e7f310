/*
 * Declares the eight views of a details panel and one SalesTotals variable that a subclass binds
 * through setListItem. The constructor only stores the passed views, and the 1 passed to
 * ViewDataBinding reserves one slot for watching an observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sales.SalesTotals;

import com.google.android.material.button.MaterialButton;

public abstract class DetailsPanelBinding extends ViewDataBinding {

    public static final int INIT_FLAG;

    public SalesTotals listItem;

    public final MaterialButton action;

    public final TextView caption;

    public final TextView detail;

    public final View divider;

    public final TextView subtitle;

    public final View recentDivider;

    public final TextView title;

    public final TextView value;

    static {
        INIT_FLAG = 0;
    }

    public DetailsPanelBinding(Object _bindingComponent, View _root,
        TextView caption, TextView detail, TextView subtitle, View divider, MaterialButton action,
        TextView title, TextView value, View recentDivider) {
        // The parameter order differs from the field order, so callers must pass views by position
        // as listed here, e.g. subtitle third and divider fourth.
        super(_bindingComponent, _root, 1);
        this.caption = caption;
        this.detail = detail;
        this.subtitle = subtitle;
        this.divider = divider;
        this.action = action;
        this.title = title;
        this.value = value;
        this.recentDivider = recentDivider;
    }

    public abstract void setListItem(SalesTotals listItem);
}
