/*
 * Refreshes the lifetime sats chart when a toggle button becomes checked: the fragment filters its
 * history by the checked id, and the chart then receives the result.
 */
package app.lifetime.ui

import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Date
import java.util.LinkedHashMap

class LifetimeSatsToggleListener(val fragment: LifetimeSatsFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) {
            fragment.applyTimeFilter(checkedId)
            // This runs after applyTimeFilter so that filteredHistory reflects the new choice; a
            // null history becomes an empty map.
            fragment.binding?.satsChart?.setData(fragment.filteredHistory ?: LinkedHashMap<Date, Float>())
        }
    }
}
