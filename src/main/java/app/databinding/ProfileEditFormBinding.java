/*
 * Declares the views of a profile header form and five bound values: address, email, name and
 * phone fields and a FriendshipDetailsViewModel. The constructor stores twenty-one passed views
 * and then points a second set of fields at the same objects, so code written against
 * ProfileEditBinding names reaches this layout's views. Getters read the m-prefixed fields, while
 * writes go through abstract setters that a subclass supplies. inflate creates the binding for
 * item_user_profile_header.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.model.AddressField;
import app.model.EmailField;
import app.model.FriendshipDetailsViewModel;
import app.model.NameField;
import app.model.PhoneField;

import com.android.smiles.view.UserProfileImageView;
import com.google.android.material.button.MaterialButton;

public abstract class ProfileEditFormBinding extends ViewDataBinding {

    public static final int INIT_FLAG;

    public final MaterialButton cancel;

    public final MaterialButton delete;

    public final MaterialButton edit;

    public final TextView error;

    public final TextView header;

    public final TextView name;

    public final TextView hint;

    public final TextView statusText;

    public final TextView addressLabel;

    public final UserProfileImageView profileImage;

    /**
     * Unlike the views, this field is public and non-final, so it can be replaced after
     * construction; the same holds for the other m-prefixed fields.
     */
    public AddressField mAddressField;

    public final EditText emailEdit;

    public final TextView emailLabel;

    public NameField mNameField;

    public final EditText nameEdit;

    public final TextView nameLabel;

    public FriendshipDetailsViewModel mProfileState;

    public EmailField mEmailField;

    public final MaterialButton refresh;

    public PhoneField mPhoneField;

    public final TextView phoneLabel;

    public final LinearLayout saves;

    public final MaterialButton save;

    public final View bottom;

    public final Barrier bioBottom;

    public final Guideline imageEndGuideline;

    // the same views under the names ProfileEditBinding binds them by
    public final TextView headerText;
    public final MaterialButton addButton;
    public final TextView descriptionText;
    public final EditText nameInputText;
    public final TextView usernameText;
    public final EditText usernameInput;
    public final TextView joinedText;
    public final MaterialButton editButton;
    public final TextView friendshipText;
    public final LinearLayout buttonRow;
    /**
     * It is declared as a TextView because it aliases hint, which is a TextView rather than a
     * button.
     */
    public final TextView myFriendButton;
    public final TextView fullNameText;
    public final MaterialButton acceptButton;
    public final MaterialButton deleteButton;
    public final MaterialButton friendshipButton;
    public final TextView summaryText;
    public final UserProfileImageView userImage;

    static {
        INIT_FLAG = 0;
    }

    public ProfileEditFormBinding(Object _bindingComponent, View _root,
        TextView addressLabel, MaterialButton cancel, TextView emailLabel, Barrier bioBottom, EditText emailEdit,
        TextView nameLabel, EditText nameEdit, TextView error, View bottom, MaterialButton delete,
        TextView header, Guideline imageEndGuideline, LinearLayout saves, TextView hint, TextView name, MaterialButton edit,
        MaterialButton refresh, MaterialButton save, TextView phoneLabel, TextView summaryText,
        UserProfileImageView profileImage) {
        // The 1 reserves one slot in ViewDataBinding for observing a field.
        super(_bindingComponent, _root, 1);
        this.addressLabel = addressLabel;
        this.cancel = cancel;
        this.emailLabel = emailLabel;
        this.emailEdit = emailEdit;
        this.nameLabel = nameLabel;
        this.nameEdit = nameEdit;
        this.error = error;
        this.bottom = bottom;
        this.delete = delete;
        this.header = header;
        this.saves = saves;
        this.hint = hint;
        this.name = name;
        this.edit = edit;
        this.refresh = refresh;
        this.save = save;
        // phoneLabel is assigned twice, here and as statusText just below, so text set through
        // either name shows on the same view.
        this.phoneLabel = phoneLabel;
        // ProfileEditBinding hides the status text and puts the total sats in the last text view.
        this.statusText = phoneLabel;
        this.profileImage = profileImage;
        this.bioBottom = bioBottom;
        this.imageEndGuideline = imageEndGuideline;
        // From here each alias gets the view of a primary field; for example, usernameInput is
        // nameEdit and deleteButton is refresh. Changing one changes the other, because both refer
        // to one object.
        this.headerText = addressLabel;
        this.addButton = cancel;
        this.descriptionText = emailLabel;
        this.nameInputText = emailEdit;
        this.usernameText = nameLabel;
        this.usernameInput = nameEdit;
        this.joinedText = error;
        this.editButton = delete;
        this.friendshipText = header;
        this.buttonRow = saves;
        this.myFriendButton = hint;
        this.fullNameText = name;
        this.acceptButton = edit;
        this.deleteButton = refresh;
        this.friendshipButton = save;
        // summaryText has no primary field, and userImage below repeats profileImage; bioBottom,
        // imageEndGuideline and bottom have no alias.
        this.summaryText = summaryText;
        this.userImage = profileImage;
    }

    /**
     * Getters only read the fields. Nothing in this class assigns them, so they hold whatever a
     * setter or a direct write left.
     */
    public AddressField getAddressField() { return mAddressField; }

    public EmailField getEmailField() { return mEmailField; }

    public NameField getNameField() { return mNameField; }

    public FriendshipDetailsViewModel getProfileState() { return mProfileState; }

    public PhoneField getPhoneField() { return mPhoneField; }

    /**
     * Each setter is abstract, so the concrete binding decides how a new value reaches the views
     * and whether it marks flags dirty.
     */
    public abstract void setAddressField(AddressField addressField);

    public abstract void setEmailField(EmailField emailField);

    public abstract void setNameField(NameField nameField);

    public abstract void setProfileState(FriendshipDetailsViewModel profileState);

    public abstract void setPhoneField(PhoneField phoneField);

    /**
     * Inflates item_user_profile_header with the default component. The binding made for that
     * layout must extend this class, or the cast on return throws ClassCastException.
     */
    public static ProfileEditFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_user_profile_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
