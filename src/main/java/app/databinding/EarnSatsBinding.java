/*
 * Abstract binding for the earned-sats card. The card shows a progress bar with balance and
 * maximum texts, a withdrawal limit label, a hint card, an earn-more button, and a login block
 * with login and sign-up buttons. It observes no fields, and EarnSatsBlockBinding fills the eleven
 * view fields from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class EarnSatsBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final MaterialButton earnMoreSats;
    public final TextView calbeZo;
    public final MaterialCardView calbeZoBlock;
    public final MaterialCardView hint10000;
    public final MaterialButton login;
    public final MaterialCardView loginBlock;
    public final TextView maxText;
    public final ProgressBar progress;
    public final TextView progressBalance;
    public final MaterialButton signUp;
    public final TextView withdrawalLimit;

    /**
     * Parameters are positional and several share a type, so a subclass must pass views in exactly
     * this order; swapping two cards or two texts compiles but wires the wrong view.
     */
    public EarnSatsBinding(Object obj, View view, MaterialButton materialButton, TextView textView, MaterialCardView materialCardView, MaterialCardView materialCardView_2, MaterialButton materialButton_2, MaterialCardView materialCardView_3, TextView textView_2, ProgressBar progressBar, TextView textView_3, MaterialButton materialButton_3, TextView textView_4) {
        super(obj, view, 0);
        this.earnMoreSats = materialButton;
        this.calbeZo = textView;
        this.calbeZoBlock = materialCardView;
        this.hint10000 = materialCardView_2;
        this.login = materialButton_2;
        this.loginBlock = materialCardView_3;
        this.maxText = textView_2;
        this.progress = progressBar;
        this.progressBalance = textView_3;
        this.signUp = materialButton_3;
        this.withdrawalLimit = textView_4;
    }
}
