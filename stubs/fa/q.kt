// Stand-in for Material's password-toggle end icon delegate (shrunk fa.q, package-private in the
// library), so the R8-merged click code that masks and unmasks its field compiles.
package fa

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

class q {
    /** The password field. */
    var f: EditText? = null

    /** Whether the icon shows the "visible" state: the field's text is not masked. */
    var checked = false
    fun q() {
        checked = f?.transformationMethod !is PasswordTransformationMethod
    }
}
