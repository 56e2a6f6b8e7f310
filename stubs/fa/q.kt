// Stand-in for Material's password-toggle end icon delegate (shrunk fa.q, package-private in the
// library), so the R8-merged click code that masks and unmasks its field compiles.
package fa

import android.widget.EditText

class q {
    /** The password field. */
    var f: EditText? = null

    /** Refreshes the icon's checked state after the field was masked or unmasked (no icon here). */
    fun q() {}
}
