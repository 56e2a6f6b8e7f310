/*
 * Abstract binding that holds a RecyclerView and an included toolbar binding, plus an enabled flag
 * and a subtitle that the concrete binding stores and applies through its setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public final RecyclerView recyclerView;

    public final ListItemBinding toolbar;

    public boolean enabled;

    public String subtitle;

    static {
        bindingIndex = 0;
    }

    public RecyclerListBinding(Object bindingComponent, View view, RecyclerView recyclerView,
                               ListItemBinding toolbar) {
        // 0 tells the parent that no observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setSubtitle(String subtitle);
}
