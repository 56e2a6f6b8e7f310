/*
 * Abstract binding that pairs a RecyclerView list with an included ToggleLabelBinding header,
 * reserving one observable field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithHeaderBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final ToggleLabelBinding includedLayout;
    public static final int defaultValue = 0;

    public ListWithHeaderBinding(final Object bindingComponent, final View root, final RecyclerView list, final ToggleLabelBinding includedLayout) {
        super(bindingComponent, root, 1);

        this.list = list;
        this.includedLayout = includedLayout;
    }
}
