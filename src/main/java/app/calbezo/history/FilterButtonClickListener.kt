package app.calbezo.history

import android.view.View
import com.android.smiles.fragment.earned.CalbeZoHistoryFragment
import com.google.android.material.card.MaterialCardView

//region [FilterButtonClickListener] – Helper class for period filter card buttons.

/**
 * [View.OnClickListener] that sets the period filter from the clicked card's tag,
 * updates the selection of the filter cards and re-applies the filters.
 */
class FilterButtonClickListener(
    private val fragment: CalbeZoHistoryFragment,
    private val card: MaterialCardView,
    private val filterButtons: Array<MaterialCardView>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The card's tag must hold an integer as text. A missing tag throws NullPointerException,
        // and non-numeric text throws NumberFormatException.
        fragment.periodFilter = card.tag.toString().toInt()
        fragment.selectTab(fragment.periodFilter, filterButtons)
        // Runs last, so it sees the period just stored.
        fragment.applyFilters()
    }
}
//endregion
