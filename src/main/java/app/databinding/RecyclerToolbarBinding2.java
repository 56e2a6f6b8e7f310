/*
 * Declares an abstract binding for the order history screen that holds a RecyclerView and an
 * included toolbar binding; inflate builds it from fragment_order_history.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {

	public RecyclerToolbarBinding2(Object bindingComponent, View root, 
			RecyclerView recycler, ListItemBinding toolbar) {
		// Reserves one observed-field slot, which the subclass uses for the included toolbar
		// binding at index 0.
		super(bindingComponent, root, 1);
		this.recycler = recycler;
		this.toolbar = toolbar;
	}
	
	public static final int includeIndex = 0;
	
	public final RecyclerView recycler;
	public final ListItemBinding toolbar;

	public static RecyclerToolbarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_order_history, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
