/*
 * Wraps an InputConnection so that committing a completion or performing an editor action is
 * swallowed: each sends a loseFocus(true) javascript: URL to the bridge target and reports
 * success.
 */
package app.config;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.pollfish.internal.d3_2;

public final class FocusInputConnection extends InputConnectionWrapper {
    public final BridgeTarget target;

    public FocusInputConnection(InputConnection inputConnection, BridgeTarget bridgeTarget) {
        // False makes the wrapped connection fixed, so setTarget cannot later replace it.
        super(inputConnection, false);
        this.target = bridgeTarget;
    }

    @Override
    public final boolean commitCompletion(CompletionInfo completionInfo) {
        ((d3_2)this.target).a("javascript:Pollfish.mobile.interface.loseFocus(true);");
        return true;
    }

    @Override
    public final boolean performEditorAction(int actionCode) {
        ((d3_2)this.target).a("javascript:Pollfish.mobile.interface.loseFocus(true);");
        return true;
    }
}
