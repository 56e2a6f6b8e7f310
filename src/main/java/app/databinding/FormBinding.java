/*
 * Holds the views of the item_user_profile_social layout under two sets of names, numbered generic
 * ones and per-network ones, so both naming schemes reach the same widgets. It also keeps three
 * handler variables with plain getters and abstract setters that a concrete subclass must
 * implement, and it reserves one observable slot. The constructor assigns each view to its generic
 * field and then again to its network alias. The static inflate method builds the whole binding
 * from the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.model.LinkOpener;
import app.model.NameField;
import app.model.SocialLinksViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final ImageView avatar;
    public final MaterialButton saveButton;
    public final TextView title;
    public final LinearLayout section1;
    public final EditText input1;
    public final TextView label1;
    public final MaterialButton button1;
    public final TextView label2;
    public final LinearLayout section2;
    public final EditText input2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final LinearLayout section3;
    public final EditText input3;
    public final TextView label6;
    public final TextView label7;
    public final LinearLayout section4;
    public final EditText input4;
    public final TextView label8;
    // the same views under the names SocialLinksEditBinding binds them by
    public final MaterialButton editButton;
    public final TextView instagramText;
    public final LinearLayout instagramRow;
    public final EditText instagramInput;
    public final TextView instagramEmptyText;
    public final TextView telegramText;
    public final LinearLayout telegramRow;
    public final EditText telegramInput;
    public final TextView telegramEmptyText;
    public final TextView twitterText;
    public final LinearLayout twitterRow;
    public final EditText twitterInput;
    public final TextView twitterEmptyText;
    public final TextView websiteText;
    public final LinearLayout websiteRow;
    public final EditText websiteInput;
    public final TextView websiteEmptyText;
    // variables
    public SocialLinksViewModel mPhotoHandler;
    public NameField mBlockHandler;
    public LinkOpener mEditHandler;

    /**
     * Twenty views arrive in parameter order; avatar, editButton and the title parameter are each
     * stored under one name, and every other view is stored under two.
     */
    public FormBinding(Object _bindingComponent,
            View _root, ImageView avatar,
            MaterialButton editButton,
            TextView title,
            LinearLayout section1,
            EditText input1,
            TextView label1,
            MaterialButton button1,
            TextView label2,
            LinearLayout section2,
            EditText input2,
            TextView label3,
            TextView label4,
            TextView label5,
            LinearLayout section3,
            EditText input3,
            TextView label6,
            TextView label7,
            LinearLayout section4,
            EditText input4,
            TextView label8
             ) {
        super(_bindingComponent, _root, 1);
        // views
        this.avatar = avatar;
        // Views come in the alphabetical order of their binding names (edit button, instagram row,
        // save button, telegram row, title, twitter row, website row), so the second button saves.
        this.saveButton = button1;
        // this.title is label4, not the constructor parameter named title; that parameter ends up
        // as instagramText, and button1 doubles as saveButton.
        this.title = label4;
        this.section1 = section1;
        this.input1 = input1;
        this.label1 = label1;
        this.button1 = button1;
        this.label2 = label2;
        this.section2 = section2;
        this.input2 = input2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.section3 = section3;
        this.input3 = input3;
        this.label6 = label6;
        this.label7 = label7;
        this.section4 = section4;
        this.input4 = input4;
        this.label8 = label8;
        // Each row passes its text, row, input and empty text in that order.
        this.editButton = editButton;
        // Each alias is the same object as a field above, so input1 and instagramInput are one
        // EditText and section3 is also twitterRow; a change made through either name shows on the
        // same widget.
        this.instagramText = title;
        this.instagramRow = section1;
        this.instagramInput = input1;
        this.instagramEmptyText = label1;
        this.telegramText = label2;
        this.telegramRow = section2;
        this.telegramInput = input2;
        this.telegramEmptyText = label3;
        this.twitterText = label5;
        this.twitterRow = section3;
        this.twitterInput = input3;
        this.twitterEmptyText = label6;
        this.websiteText = label7;
        this.websiteRow = section4;
        this.websiteInput = input4;
        this.websiteEmptyText = label8;
    }

    /**
     * These setters are abstract, so a subclass decides how a new handler is stored and which
     * views it redraws; the getters read the m-fields directly.
     */
    public abstract void setPhotoHandler(SocialLinksViewModel photoHandler);

    public SocialLinksViewModel getPhotoHandler() { return mPhotoHandler; }

    public NameField getBlockHandler() { return mBlockHandler; }

    public LinkOpener getEditHandler() { return mEditHandler; }

    public abstract void setBlockHandler(NameField blockHandler);

    public abstract void setEditHandler(LinkOpener editHandler);

    public static FormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot decides whether the new view
        // joins root.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_user_profile_social, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
