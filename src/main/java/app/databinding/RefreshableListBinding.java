/*
 * Abstract binding for the notifications screen: a swipe refresh layout around a recycler view,
 * plus an included list item binding named address.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ListItemBinding address;
    public final RecyclerView companyAddresses;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ListItemBinding listItemBinding) {
        // Reserves one observed local field, and holds the included layout as a ListItemBinding
        // rather than as a plain view.
        super(obj, view, 1);
        this.companyAddresses = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.address = listItemBinding;
    }

    /**
     * Inflates fragment_notifications with the default binding component and adds the result to
     * root only when attachToRoot is true.
     */
    public static RefreshableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_notifications, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
