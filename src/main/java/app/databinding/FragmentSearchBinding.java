/*
 * Base binding for the search screen. It holds the clear button, the results list, the search
 * input and its background view for a subclass to supply, with an abstract setViewModel and a
 * getter for the shared mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.fragment.search.SearchPeopleViewModel;

/**
 * Base of the fragment_search binding: the clear button, the results list, the search input and
 * its background, bound to a SearchPeopleViewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final TextView clearButton;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final View searchBg;
    public SearchPeopleViewModel mViewModel;

    protected FragmentSearchBinding(Object bindingComponent, View root, TextView clearButton, RecyclerView recyclerView,
                                    EditText searchInput, View searchBg) {
        // The 1 reserves a single observed field slot.
        super(bindingComponent, root, 1);
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.searchBg = searchBg;
    }

    public abstract void setViewModel(SearchPeopleViewModel viewModel);

    public SearchPeopleViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through the default binding component, so the returned object is whatever binding
        // class is registered for fragment_search.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_search, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
