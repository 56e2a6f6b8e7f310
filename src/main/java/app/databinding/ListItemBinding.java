/*
 * Abstract row binding with an icon, a title and a container, plus text and selected state set
 * through abstract setters. Its constructor takes root first and bindingComponent last, unlike
 * most of its siblings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final LinearLayout container;
    protected String text;
    /**
     * This field is public, so a direct write skips setSelected.
     */
    public boolean selected;

    public ListItemBinding(final View root, final ImageView icon, final LinearLayout container, final TextView title, final Object bindingComponent) {
        super(bindingComponent, root, 0);

        this.icon = icon;
        this.title = title;
        this.container = container;
    }

    public abstract void setSelected(final boolean selected);

    public String getText() { return text; }

    public abstract void setText(final String text);
}
