/*
 * Holds ten TextViews and a header binding from an included layout, plus a PurchaseStatusModel
 * variable whose setter is left abstract. The constructor stores each argument once in its final
 * field, header first, and reserves two observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import orderdetails.PurchaseStatusModel;

public abstract class StatsBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    // holders
    public final ListItemBinding header;
    // views
    public final TextView value1;
    public final TextView value2;
    public final TextView value3;
    public final TextView value4;
    public final TextView value5;
    public final TextView value6;
    public final TextView value7;
    public final TextView value8;
    public final TextView value9;
    public final TextView value10;
    // variables
    public PurchaseStatusModel mStats;

    public StatsBinding2(Object _bindingComponent,
            View _root, TextView value1,
            TextView value2,
            TextView value3,
            TextView value4,
            TextView value5,
            TextView value6,
            TextView value7,
            TextView value8,
            TextView value9,
            TextView value10,
            ListItemBinding header) {
        // mStats starts null until setStats or a direct write assigns it.
        super(_bindingComponent, _root, 2);
        this.header = header;
        // views
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
    }

    /**
     * Abstract, so the concrete subclass decides how the stats are stored and pushed into the ten
     * value views.
     */
    public abstract void setStats(PurchaseStatusModel stats);

}
