/*
 * Binding for a country list row of three text views, built on TextTripleBinding. It has no
 * variables or watched fields, so dirtyFlags only marks whether the first pass has run.
 * invalidateAll sets 1, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class CountryItemBinding extends TextTripleBinding {

    /**
     * Slots 1 to 3 hold flag, name and phone code; slot 0 is the root linear layout from its tag,
     * making 4 slots.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.flag, 1);

        sparseIntArray.put(R.id.name, 2);

        sparseIntArray.put(R.id.phone_code, 3);
    }

    /**
     * -1 until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = -1L;

    public CountryItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CountryItemBinding.viewIdToIndex));
    }

    private CountryItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot order here sets which text view becomes each base field; changing it would mix
        // them up.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use; hasPendingBindings stays true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written here; the text views keep whatever was set on them directly.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
