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

/**
 * Four sections, each made of a LinearLayout, an EditText and the labels that follow it in the
 * field list.
 */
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
    // variables
    public SocialLinksViewModel mPhotoHandler;
    public NameField mBlockHandler;
    public LinkOpener mEditHandler;

    /**
     * Twenty views are taken by position, with eight TextView labels and four EditText inputs
     * interleaved across sections. A swap among same-typed arguments compiles and binds the wrong
     * view, so keep this order in step with the field list.
     */
    public FormBinding(Object _bindingComponent,
            View _root, ImageView avatar,
            MaterialButton saveButton,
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
        this.saveButton = saveButton;
        this.title = title;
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
    }

    public abstract void setPhotoHandler(SocialLinksViewModel photoHandler);

    public abstract void setBlockHandler(NameField blockHandler);

    public abstract void setEditHandler(LinkOpener editHandler);

    public static FormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_user_profile_social, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
