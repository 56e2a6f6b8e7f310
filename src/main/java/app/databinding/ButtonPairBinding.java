/*
 * Base binding that holds two Material buttons from one layout, one for pay per play and one for
 * watch video. It observes no fields, and a subclass supplies both buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final MaterialButton payPerPlay;
    public final MaterialButton watchVideo;

    public ButtonPairBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton_2) {
        // The constructor stores the first button as payPerPlay and the second as watchVideo, so a
        // subclass must pass them in that order.
        super(obj, view, 0);
        this.payPerPlay = materialButton;
        this.watchVideo = materialButton_2;
    }
}
