package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orderhistory.OrderHistoryItemViewModel;

/**
 * Binding ViewDataBinding auto-generado para una etiqueta con imagen y tres textos
 * enlazados a un {@link OrderHistoryItemViewModel}.
 * Extiende de {@link OverlayBinding}.
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code image}: Ícono principal.</li>
 * <li>{@code money}: Texto con la fecha del view model.</li>
 * <li>{@code status}: Texto con los sats del view model.</li>
 * <li>{@code title}: Título de la etiqueta.</li>
 * </ul>
 */
public final class LabelBinding extends OverlayBinding {

    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.image, 4);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.detailsText.setTag(null);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        ((TextView) this.gradientBg).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies outside the four field bits (0x01 to 0x08), so the first pass runs
            // every update branch.
            dirtyFlags = 0x10L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model, and its field ids map to the bits set below.
                return onChangeViewModel2(((OrderHistoryItemViewModel) object), fieldId);
        }
        return false;
    }

    // Ids de campo: 0 todo el view model, 145 título, 32 fecha, 4 recurso de estado
    private boolean onChangeViewModel2(OrderHistoryItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change reported during the update
            // then sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderHistoryItemViewModel viewModel2 = (OrderHistoryItemViewModel) (Object) image;
        String viewModelDateText = null;
        CharSequence viewModelTitleText = null;
        int viewModelIconRes = 0;
        // The mask 0x1f covers all five bits. Each mask below is 0x10 | 0x01 | its own field bit;
        // for example, the date uses 0x15 = 0x10 + 0x04 + 0x01.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                // read viewModel == null ? null : viewModel.dateText
                viewModelDateText = ((viewModel2 != null) ? viewModel2.dateText : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel == null ? null : viewModel.saleId
                Integer viewModelSaleId = ((viewModel2 != null) ? viewModel2.getSats() : null);

                // un valor nulo deja los sats en 0
                if (viewModelSaleId != null) {
                    viewModelIconRes = viewModelSaleId;
                }
            }

            // The title is read only when the view model is non-null; otherwise it stays null.
            if ((dirtyFlags & 0x13L) != 0 && viewModel2 != null) {

                // read viewModel.titleText
                viewModelTitleText = viewModel2.titleText;
            }
        }
        // Each view is written only when its own field bit, the whole-view-model bit or the
        // full-invalidation bit is set.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, viewModelDateText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The sats amount is shown as its number.
            if (viewModelIconRes != 0) {
                this.titleText.setText(String.valueOf(viewModelIconRes));
            } else {
                this.titleText.setText(null);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.gradientBg, viewModelTitleText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
