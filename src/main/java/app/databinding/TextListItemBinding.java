/*
 * Abstract binding for a store deal list item: an arrow, a company image, a title with a second
 * indicator and two value texts. It is bound to an AffiliateCampaignViewModel through setItemData,
 * which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.affiliate.AffiliateCampaignViewModel;

public abstract class TextListItemBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final ImageView arrow;
    public final ImageView companyImage;
    public AffiliateCampaignViewModel itemData;
    public final TextView title;
    public final TextView titleIndicator2;
    public final TextView valueText;
    public final TextView valueText2;

    /**
     * Parameter order differs from field order: the company image is the fifth argument, after
     * three text views, and a subclass must pass views to match.
     */
    public TextListItemBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView_2, TextView textView_3, ImageView imageView2, TextView textView_4) {
        // Reserves one observed local field in ViewDataBinding.
        super(obj, view, 1);
        this.arrow = imageView;
        this.title = textView;
        this.titleIndicator2 = textView_2;
        this.valueText = textView_3;
        this.companyImage = imageView2;
        this.valueText2 = textView_4;
    }

    public abstract void setItemData(AffiliateCampaignViewModel affiliateCampaignViewModel);

    public static TextListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_store_deal through the default binding component.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_store_deal, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
