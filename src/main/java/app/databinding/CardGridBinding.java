/*
 * Holds a layout with a title and eight material cards, each stored in its own final field by the
 * constructor, with no observable slots. The static inflate method inflates the fragment_about
 * layout through the default binding component and returns the binding for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGridBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final TextView title;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    public final MaterialCardView card5;
    public final MaterialCardView card6;
    public final MaterialCardView card7;
    public final MaterialCardView card8;

    public CardGridBinding(Object _bindingComponent,
            View _root, TextView title,
            MaterialCardView card1,
            MaterialCardView card2,
            MaterialCardView card3,
            MaterialCardView card4,
            MaterialCardView card5,
            MaterialCardView card6,
            MaterialCardView card7,
            MaterialCardView card8
             ) {
        super(_bindingComponent, _root, 0);
        // views
        this.title = title;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.card8 = card8;
    }

    /**
     * inflateInternal is the ViewDataBinding inflation helper; attachToRoot decides whether the
     * new view is added to root, and root may be null when attachToRoot is false.
     */
    public static CardGridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_about, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
