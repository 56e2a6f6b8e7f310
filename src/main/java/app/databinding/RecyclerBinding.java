/*
 * Abstract holder for fragment_stack_sats that exposes one RecyclerView found by a subclass, with
 * no variables or observed fields. inflate creates it through the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * The zero passed to the base class reserves no observed field slots.
     */
    public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public static final int LAYOUT_ID = 0;

    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_stack_sats, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
