package util

import android.widget.TextView
import androidx.core.widget.doOnTextChanged

/** Runs [action] after every change of the text. */
fun TextView.setOnTextChanged(action: () -> Unit) {
    doOnTextChanged { _, _, _, _ -> action() }
}
