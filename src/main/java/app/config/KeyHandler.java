/*
 * Key listener that asks the page to drop input focus and consumes the event on certain key
 * actions, letting all others pass through unconsumed.
 */
package app.config;

import android.view.KeyEvent;
import android.view.View;

import com.pollfish.internal.d3_2;

public final class KeyHandler implements View.OnKeyListener {
    public final d3_2 bridge;

    public KeyHandler(d3_2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean flag;
        d3_2 target = bridge;
        // Key code 66 with action 0 is Enter pressed down; actions 6 and 3 match for any key.
        if ((keyCode == 66 && event.getAction() == 0) || event.getAction() == 6 || event.getAction() == 3) {
            target.a("javascript:Pollfish.mobile.interface.loseFocus(true);");
            flag = true;
        }
        else {
            flag = false;
        }
        return flag;
    }
}
