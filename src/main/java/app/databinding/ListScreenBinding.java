package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

/**
 * Binding ViewDataBinding auto-generado para una pantalla de lista con toolbar incluido.
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code toolbar_new_small}: Se incluye un {@code ToolbarNewSmallBinding} mediante include en el XML.</li>
 * <li>{@code recycler_view}: RecyclerView con los elementos de la lista.</li>
 * </ul>
 */
public final class ListScreenBinding extends ListBindingBase {

    /**
     * Layouts incluidos dentro del raíz.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds;

    static {
        // The included toolbar_new_small layout ends up in slot 1 and the recycler view in slot 2.
        // Together with the root that makes the three slots passed to the constructor.
        includes.setIncludes(0, new String[]{
                "toolbar_new_small"}, new int[]{1}, new int[]{R.layout.toolbar_new_small});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view, 2);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (ToggleLabelBinding) bindings[1]);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (contentBinding !=
                null) {
            setContainedBinding(contentBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x02 marks this binding itself. Bit 0x01 is kept for changes reported by the
            // included toolbar through onChangeContent.
            dirtyFlags = 0x02L;
        }
        // The included binding is invalidated together with this one.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return contentBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x00L;
        }
        // This binding evaluates nothing itself. After its flags are cleared, the pass goes on to
        // the included binding.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar, and any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeContent(((ToggleLabelBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeContent(ToggleLabelBinding object, int fieldId) {
        // Solo el id de campo 0 marca el binding incluido como cambiado
        if (fieldId == 0) {
            synchronized (this) {
                // The toolbar change gets bit 0x01, kept apart from the 0x02 set by j().
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
