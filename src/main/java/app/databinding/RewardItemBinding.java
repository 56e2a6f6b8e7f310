/*
 * Abstract binding for the item_news layout that holds an icon and three text views, plus the
 * NewsItem a subclass stores through setViewModel. getViewModel returns the mViewModel field,
 * which starts null. inflate builds the binding with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.news.NewsItem;

public abstract class RewardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    public final TextView value;

    public NewsItem mViewModel;

    public NewsItem getViewModel() {
        return mViewModel;
    }

    static {
        DEFAULT_ID = 0;
    }

    public RewardItemBinding(Object _bindingComponent, View _root
            , TextView title
            , ImageView icon
            , TextView subtitle
            , TextView value
    ) {
        // One observable-field slot is reserved, for the view model.
        super(_bindingComponent, _root, 1);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.value = value;
    }

    public abstract void setViewModel(NewsItem viewModel);

    public static RewardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_news, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
