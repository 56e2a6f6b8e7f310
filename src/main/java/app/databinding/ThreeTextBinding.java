/*
 * Abstract binding with three text views and a String label variable. The generated subclass
 * implements setLabel, and inflate builds the binding from its layout resource with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView firstText;
    public String mLabel;
    public final TextView secondText;
    public final TextView thirdText;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public ThreeTextBinding(final Object o, final View view, final TextView firstText, final TextView secondText, final TextView thirdText) {
        // 0 observed objects, since the only variable is a plain String.
        super(o, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    
    public abstract void setLabel(final String label);

    public static ThreeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_change_google_fit, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
