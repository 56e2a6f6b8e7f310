/*
 * Abstract binding for the fragment_permissions layout that holds two AppCompatCheckBox views and
 * a MaterialButton, all set once in the constructor, with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CheckBoxBinding extends ViewDataBinding {
  public final AppCompatCheckBox firstCheckBox;

  public final MaterialButton actionButton;

  public final AppCompatCheckBox secondCheckBox;

  public static final int NO_FLAGS = 0x0;

  public CheckBoxBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox firstCheckBox, MaterialButton actionButton,
      AppCompatCheckBox secondCheckBox) {
    super(_bindingComponent, _root, 0);
    this.firstCheckBox = firstCheckBox;
    this.actionButton = actionButton;
    this.secondCheckBox = secondCheckBox;
  }

  /**
   * Inflates fragment_permissions with the default binding component and returns it typed as this
   * class; attachToRoot decides whether the view joins root.
   */
  public static CheckBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_permissions, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
