package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mapbox.maps.R;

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
    public InfoBinding(androidx.databinding.d_2 bindingComponent, View root) {
        // Size 4 is the root plus indices 1 to 3.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 4, null, viewIds);
        super(root, bindingComponent);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        j();
    }

    /**
     * Starts with every bit set. The j() call in the constructor narrows it to 0x01.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            // There are no expressions to evaluate, so an update pass only clears the flag.
            dirtyFlags = 0x00L;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so this always returns false.
        return false;
    }
}
