/*
 * Holds a button, a progress bar and a ViewPager2, which the constructor sets once, and reserves
 * no observable slots. inflate builds the binding from the fragment_showcase layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public abstract class PagerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final MaterialButton button;
    public final ProgressBar progress;
    public final ViewPager2 pager;

    public PagerBinding(Object _bindingComponent,
            View _root, MaterialButton button,
            ProgressBar progress,
            ViewPager2 pager
             ) {
        super(_bindingComponent, _root, 0);
        // views
        this.button = button;
        this.progress = progress;
        this.pager = pager;
    }

    /**
     * Each call inflates a new view tree and returns a new binding; root may be null when
     * attachToRoot is false.
     */
    public static PagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_showcase, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
