package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

/**
 * Binding ViewDataBinding auto-generado para la confirmación de satoshis enviados.
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code button}: Botón de acción.</li>
 * <li>{@code check_mark}: ImageView con un ícono de verificado.</li>
 * <li>{@code sats_sent}: TextView con los sats enviados.</li>
 * </ul>
 */
public final class SatsSentBinding extends ActionBindingBase {

    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each index is a slot in the bindings array, and slot 0 is the root. That is why the
        // array size passed below is 4.
        viewIds.put(R.id.button, 3);
        viewIds.put(R.id.check_mark, 1);
        viewIds.put(R.id.sats_sent, 2);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public SatsSentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Unlike the other bindings here, this superclass takes the root first and the binding
        // component last.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SatsSentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[3], bindingComponent);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x01 is used. It is set here to request one pass, and e() clears it.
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
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
