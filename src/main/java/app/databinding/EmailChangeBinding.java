/*
 * Concrete binding for the email-change confirmation layout. setNewEmail and setCode each store
 * their value, set their own dirty bit and schedule a rebind. executeBindings then takes a
 * snapshot of the bits and updates only the views whose inputs changed. The code label is set from
 * the code, and a second label from a formatted string that embeds the new email. setVariable
 * routes the two variable ids to those setters and reports any other id as unhandled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EmailChangeBinding extends AbstractConfirmationCodeBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.confirmation_code_edit_text, 3);
    viewIds.put(R.id.confirm_btn, 4);
    viewIds.put(R.id.old_email_container, 5);
    viewIds.put(R.id.check_mark, 6);
  }

  @NonNull
  public final TextView sentText;
  /**
   * Bits: 0x1 is the new email, 0x2 the code and 0x4 a full rebind; the value is -1 until
   * invalidateAll sets it in the constructor.
   */
  public long dirtyFlags = -1;

  public EmailChangeBinding(@NonNull DataBindingComponent root, @NonNull View view) {
      // Seven slots: the root at 0, tagged views at 1 and 2, and slots 3 to 6 from viewIds.
      this(root, view, ViewDataBinding.mapBindings(root, view, 7, null, viewIds));
  }

  private EmailChangeBinding(DataBindingComponent root, View view, Object[] bindings) {
      super(root, view
          , (TextView)bindings[4]
          , (EditText)bindings[3]
          , (TextView)bindings[2] );
      codeText.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      sentText = (TextView)bindings[1];
      sentText.setTag(null);
      view.setTag(R.id.dataBinding,this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setNewEmail(@Nullable  String NewEmail) {
    this.newEmail = NewEmail;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setCode(@Nullable  String Code) {
    this.code = Code;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter that runs during this pass leaves
      // its bit for the next pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
      // field declarations
      String newEmail = this.newEmail;
      String code = this.code;
      String textCodeSent = null;
      // end field declarations
      if ((dirtyFlagsLocal & 0x5L) != 0L) {
          // This branch runs for mask 0x5, meaning a new email or a full rebind. For example,
          // setCode alone leaves only 0x2, which skips this and the sent label below but passes
          // the 0x6 test for the code label.
          textCodeSent = this.sentText.getResources().getString(R.string.confirmation_code_sent_to_new_email, newEmail);
      }
      if ((dirtyFlagsLocal & 0x6L) != 0L) {
          // read code
          TextViewBindingAdapter.setText(this.codeText, code);
      }
      if ((dirtyFlagsLocal & 0x5L) != 0L) {
          // read textCodeSent
          TextViewBindingAdapter.setText(this.sentText, textCodeSent);
      }

  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (83 == variableId) {
      setNewEmail((String) variable);
    } else if (89 == variableId) {
      setCode((String) variable);
    } else {
      return false;
    }
    return true;
  }
}
