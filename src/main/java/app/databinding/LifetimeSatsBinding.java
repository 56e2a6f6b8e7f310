package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.BubbleAnimationOverlayImageView;
import com.android.smiles.view.LifetimeSatsLineChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.robinhood.ticker.TickerView;
import com.smilesbitcoin.smiles.R;

/**
 * Binding ViewDataBinding auto-generado para la pantalla de satoshis acumulados de por vida.
 *
 * <p>Este ViewDataBinding reúne la gráfica {@code LifetimeSatsLineChartView}, una superposición animada
 * (BubbleAnimationOverlayImageView), un grupo de botones Toggle para filtrar por periodo
 * y los botones de compartir y de agradecimiento.
 *
 * <p>Contiene referencias a:
 * <ul>
 * <li>{@code alltime_filter}, {@code one_day_filter}, etc: Botones de filtro de diversas duraciones.</li>
 * <li>{@code bubble_animation_overlay}: Superposición de efecto visual de burbujas.</li>
 * <li>{@code btc_animation_icon}: Ícono animado de Bitcoin.</li>
 * <li>{@code chart}: Vista de gráfica de líneas con la evolución.</li>
 * <li>{@code close}: Botón de cierre.</li>
 * <li>{@code gradient}: Capa de degradado del fondo.</li>
 * <li>{@code guideline3}: Guía de la interfaz usada para alinear vistas.</li>
 * <li>{@code lifetime_sats_static_text}: Encabezado estático de total de sats.</li>
 * <li>{@code period_filter_container}: Grupo de toggles con las opciones de filtrado.</li>
 * <li>{@code sats_amount_text}: TickerView con los sats totales de por vida.</li>
 * <li>{@code share_btn}: Botón para compartir.</li>
 * <li>{@code thanks_btn}: Botón de agradecimiento.</li>
 * </ul>
 */
public final class LifetimeSatsBinding extends BalanceBindingBase {

    /**
     * Mapeo sparse de {@code viewId} (en el XML) a un índice interno.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each index is a slot in the bindings array, with the root at slot 0. Slots 7 and 11 to
        // 17 are filled but are never passed to the superclass.
        viewIds.put(R.id.alltime_filter, 16);
        viewIds.put(R.id.bubble_animation_overlay, 1);
        viewIds.put(R.id.btc_animation_icon, 4);
        viewIds.put(R.id.chart, 5);
        viewIds.put(R.id.close, 3);
        viewIds.put(R.id.gradient, 2);
        viewIds.put(R.id.guideline3, 17);
        viewIds.put(R.id.lifetime_sats_static_text, 7);
        viewIds.put(R.id.one_day_filter, 11);
        viewIds.put(R.id.one_month_filter, 13);
        viewIds.put(R.id.one_week_filter, 12);
        viewIds.put(R.id.one_year_filter, 15);
        viewIds.put(R.id.period_filter_container, 10);
        viewIds.put(R.id.sats_amount_text, 6);
        viewIds.put(R.id.share_btn, 9);
        viewIds.put(R.id.thanks_btn, 8);
        viewIds.put(R.id.three_month_filter, 14);
    }

    /**
     * Inicializa el binding y ensambla las vistas referenciadas.
     *
     * @param bindingComponent Componente de bindings de la jerarquía actual.
     * @param root             Vista raíz obtenida de {@code LayoutInflater}.
     */
    public LifetimeSatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private LifetimeSatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (BubbleAnimationOverlayImageView) bindings[1], (LifetimeSatsLineChartView) bindings[5], (ImageView) bindings[3], (View) bindings[2], (MaterialButtonToggleGroup) bindings[10], (TickerView) bindings[6], (MaterialButton) bindings[9], (MaterialButton) bindings[8]);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be fetched from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The j() call in the constructor narrows it to the single bit
     * 0x01.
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
            // Any set bit counts as pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so an update pass only clears the flags.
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
