/*
 * Holds the thirty-one views of a settings screen, with no bound variables: cards, texts,
 * containers, five separators, two constraint layouts and a ViewPager. The constructor only copies
 * each passed view into its public final field, and inflate builds the binding for
 * fragment_settings. Because 0 is passed to ViewDataBinding, no observable field is watched, so
 * the views change only through code that reaches them via these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.smiles.view.UserImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ProfileTabsBinding extends ViewDataBinding {

    public static final int INIT_FLAG;

    public final MaterialCardView balanceCard;

    public final TextView balanceText;

    public final FrameLayout bannerContainer;

    public final MaterialCardView bannerCard;

    public final MaterialCardView actionCard;

    public final MaterialButton actionButton;

    public final MaterialCardView promoCard;

    public final MaterialCardView rewardCard;

    public final TextView rewardText;

    public final UserImageView avatarImage;

    public final FrameLayout cornerContainer;

    /**
     * The five separators are declared in the order three, five, four, one, two, but the
     * constructor takes them one to five and assigns each by name, so the declaration order has no
     * effect.
     */
    public final View separatorThree;
    public final View separatorFive;
    public final View separatorFour;
    public final View separatorOne;
    public final View separatorTwo;

    public final FrameLayout sheetContainer;

    public final MaterialCardView infoCard;

    public final LinearLayout actionRow;

    public final TextView cornerText;

    public final FrameLayout footerContainer;

    public final TextView footerText;

    public final FrameLayout headerContainer;

    public final TextView headerText;

    public final TextView nameText;

    /**
     * rootLayout and contentLayout are both ConstraintLayouts and separate parameters; passing
     * them swapped still compiles, but each field then gets the other's view.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    /**
     * Stored as passed; nothing here sets an adapter or a page.
     */
    public final ViewPager pager;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    public final TextView sheetText;

    static {
        INIT_FLAG = 0;
    }

    /**
     * Parameters run in a different order from the field declarations, with cards and texts
     * interleaved, so a caller must follow this list; for example, rewardText is fourth and
     * cornerText tenth.
     */
    public ProfileTabsBinding(Object _bindingComponent, View _root,
        MaterialCardView balanceCard, TextView balanceText, MaterialCardView bannerCard, TextView rewardText,
        View separatorOne, View separatorTwo, View separatorThree, View separatorFour, View separatorFive,
        TextView cornerText, FrameLayout bannerContainer, TextView footerText, FrameLayout cornerContainer,
        ConstraintLayout rootLayout, MaterialCardView actionCard, LinearLayout actionRow,
        MaterialCardView promoCard, MaterialCardView rewardCard, MaterialButton actionButton,
        TextView headerText, ConstraintLayout contentLayout, TextView nameText, FrameLayout sheetContainer,
        MaterialCardView infoCard, FrameLayout footerContainer, TextView primaryLabel,
        UserImageView avatarImage, TextView secondaryLabel, FrameLayout headerContainer, TextView sheetText,
        ViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.balanceCard = balanceCard;
        this.balanceText = balanceText;
        this.bannerCard = bannerCard;
        this.rewardText = rewardText;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.cornerText = cornerText;
        this.bannerContainer = bannerContainer;
        this.footerText = footerText;
        this.cornerContainer = cornerContainer;
        this.rootLayout = rootLayout;
        this.actionCard = actionCard;
        this.actionRow = actionRow;
        this.promoCard = promoCard;
        this.rewardCard = rewardCard;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.sheetContainer = sheetContainer;
        this.infoCard = infoCard;
        this.footerContainer = footerContainer;
        this.primaryLabel = primaryLabel;
        this.avatarImage = avatarImage;
        this.secondaryLabel = secondaryLabel;
        this.headerContainer = headerContainer;
        this.sheetText = sheetText;
        this.pager = pager;
    }

    /**
     * Inflates fragment_settings with the default component, and when attachToRoot is true the new
     * view is added to root. The binding made for that layout must extend this class, or the
     * return cast throws ClassCastException.
     */
    public static ProfileTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_settings, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
