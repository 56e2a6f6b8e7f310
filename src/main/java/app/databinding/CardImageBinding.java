/*
 * Abstract binding for a layout holding a card, an image and a content layout, which the generated
 * subclass passes in through the constructor. inflate builds it from the layout resource
 * fragment_appearance with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialCardView cardView;
    public final LinearLayout contentLayout;
    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public CardImageBinding(final Object o, final View view, final MaterialCardView cardView, final ImageView imageView, final LinearLayout contentLayout) {
        // The 0 means the binding observes no objects, so no field-change callbacks ever arrive.
        super(o, view, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    public static CardImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_appearance, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
