package util

import android.widget.EditText
import app.ads2.EditTextExtensionsKt

/** Calls [listener] with the whole text after every change (app.ads2.EditTextExtensionsKt). */
fun EditText.setOnTextChanged(listener: (String) -> Unit) = EditTextExtensionsKt.setOnTextChanged(this, listener)
