package app.calbezo.history

import android.view.View
import com.android.smiles.fragment.earned.CalbeZoHistoryFragment
import com.google.android.material.card.MaterialCardView

/**
 * [View.OnClickListener] that sets the type filter from the clicked card's tag,
 * updates the selection of the filter cards and re-applies the filters.
 */
class SecondaryFilterClickListener(
    private val fragment: CalbeZoHistoryFragment,
    private val card: MaterialCardView,
    private val filterButtons: Array<MaterialCardView>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same tag rule as the period cards: the tag's text must parse as an integer, or the click
        // throws.
        fragment.typeFilter = card.tag.toString().toInt()
        fragment.selectTab(fragment.typeFilter, filterButtons)
        fragment.applyFilters()
    }
}
