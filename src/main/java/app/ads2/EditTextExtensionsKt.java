/*
 * Attaches a TextWatcher to an EditText that hands the listener the whole current text as a String
 * after each change; the before and during callbacks do nothing.
 */
package app.ads2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EditTextExtensionsKt {
    public static final void setOnTextChanged(EditText editText, Function1<? super String, Unit> listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // String.valueOf turns a null Editable into the text "null"; this runs for every
                // edit, including programmatic setText calls.
                listener.invoke(String.valueOf(editable));
            }
        });
    }
}
