package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the user profile screen binding (fragment_user_profile): the list and the included
 * toolbar.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final ListItemBinding toolbar;

    public FragmentUserProfileBinding(Object bindingComponent, View root, RecyclerView recycler, ListItemBinding toolbar) {
        super(bindingComponent, root, 1);
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
}
