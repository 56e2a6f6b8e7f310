// Stand-in for Material's clear-text end icon delegate (shrunk fa.d_2, package-private in the
// library), so the R8-merged click code that clears its field compiles.
package fa

import android.widget.EditText

class d_2 {
    /** The text field the icon clears. */
    var i: EditText? = null

    /** Refreshes the icon after the text changed (no icon here). */
    fun q() {}
}
