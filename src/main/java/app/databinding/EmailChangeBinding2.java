package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Binding ViewDataBinding auto-generado para el formulario de cambio de email.
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code change_email_btn}: Botón de acción para actualizar el correo.</li>
 * <li>{@code email_text}: Campo de texto (Input) con la dirección de email.</li>
 * </ul>
 */
public final class EmailChangeBinding2 extends InputBindingBase {

    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each index is a slot in the bindings array, and slot 0 is the root. The array size 3
        // passed below must exceed the largest index.
        viewIds.put(R.id.change_email_btn, 2);
        viewIds.put(R.id.email_text, 1);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public EmailChangeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 2 (change_email_btn) is passed as a TextView and slot 1 (email_text) as an
        // EditText, in the order the superclass constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private EmailChangeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (EditText) bindings[1]);
        // root
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The j() call in the constructor then narrows it to 0x01.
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
            // Nothing is bound from data, so an update pass only clears the flag.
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
