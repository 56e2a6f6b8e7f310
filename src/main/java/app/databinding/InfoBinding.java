package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Binding ViewDataBinding auto-generado para un contenedor de información.
 * Extiende de {@link PlainRootBindingBase} para un binding genérico.
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code image}: Ícono informativo asociado al párrafo.</li>
 * <li>{@code learn_more}: Texto para profundizar en la información.</li>
 * <li>{@code text_info}: Párrafo textual de detalle.</li>
 * </ul>
 */
public final class InfoBinding extends PlainRootBindingBase {

    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are mapped, but none of them is passed to the superclass, which receives
        // only the root.
        viewIds.put(R.id.image, 1);
        viewIds.put(com.smilesbitcoin.smiles.R.id.learn_more, 3);
        viewIds.put(com.smilesbitcoin.smiles.R.id.text_info, 2);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public InfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private InfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The j() call in the constructor narrows it to 0x01.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
            // There are no expressions to evaluate, so an update pass only clears the flag.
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
