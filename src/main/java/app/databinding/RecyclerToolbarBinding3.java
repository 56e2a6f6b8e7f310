/*
 * Abstract holder for fragment_leader_board_details that keeps a RecyclerView and the binding of
 * an included toolbar layout. inflate builds the subclass with the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ListItemBinding toolbar;

    public RecyclerToolbarBinding3(Object _bindingComponent, View _root, RecyclerView recyclerView,
            ListItemBinding toolbar) {
        // Reserves one local observable field slot, where the plain single-view holders pass zero.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static final int LAYOUT_ID = 0;

    public static RecyclerToolbarBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_leader_board_details, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
