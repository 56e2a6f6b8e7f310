package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Binding ViewDataBinding auto-generado para un item de historial.
 * Extiende de {@link CheckBoxBindingBase} por incluir un checkbox ({@code item_check}).
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code date_str}: Texto con la fecha.</li>
 * <li>{@code image}: Ícono asociado al item de historial.</li>
 * <li>{@code item_check}: Checkbox del item.</li>
 * <li>{@code value_str}: Valor textual del item.</li>
 * </ul>
 */
public final class HistoryItemBinding extends CheckBoxBindingBase {

    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The slots are 1 image, 2 value_str, 3 date_str and 4 item_check. The constructor passes
        // them in the order date, image, check box, value.
        viewIds.put(com.smilesbitcoin.smiles.R.id.date_str, 3);
        viewIds.put(R.id.image, 1);
        viewIds.put(com.smilesbitcoin.smiles.R.id.item_check, 4);
        viewIds.put(com.smilesbitcoin.smiles.R.id.value_str, 2);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus the highest index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[1], (AppCompatCheckBox) bindings[4], (TextView) bindings[2]);
        // root
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 0x01 requests a pass, and h() reports it until e() clears it.
            dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so an update pass only resets the flags.
            dirtyFlags = 0x00L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
