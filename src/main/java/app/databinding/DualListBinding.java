/*
 * Abstract binding for a titled pair of lists, each with a divider view. It passes 1 to the
 * superclass, which reserves one observable field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {

    public final View leftDivider;
    public final View rightDivider;
    public final TextView title;
    public final RecyclerView leftList;
    public final RecyclerView rightList;

    public DualListBinding(final Object bindingComponent, final View root, final View leftDivider, final View rightDivider, final TextView title, final RecyclerView leftList, final RecyclerView rightList) {
        super(bindingComponent, root, 1);

        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.title = title;
        this.leftList = leftList;
        this.rightList = rightList;
    }
}
