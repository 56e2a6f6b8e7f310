/*
 * Abstract binding for a chess puzzle screen. It holds ten views, among them the ChessView board,
 * and three Boolean flags for board, timer and action visibility. The getters read the protected
 * fields directly, and the abstract setters are left to a subclass. inflate builds the binding
 * from a fixed layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.chess.ChessView;
import com.android.smiles.view.GradientTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ChessBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final GradientTextView titleView;
    public final TextView subtitleView;
    public final Group group;
    public final MaterialButton actionButton;
    public final ChessView chessView;
    public final TextView statusView;
    public final FrameLayout overlay;
    public final ImageView avatar;
    public final ConstraintLayout content;

    public static final int defaultValue = 0;

    /**
     * These are Boolean rather than boolean, so each flag is null until it is set, and callers of
     * the getters must allow for null.
     */
    protected Boolean showChessBoard;
    protected Boolean showTimer;
    protected Boolean showActions;

    public ChessBinding(final Object bindingComponent, final View root, final LinearLayout container, final GradientTextView titleView, final TextView subtitleView, final Group group, final MaterialButton actionButton, final ChessView chessView, final TextView statusView, final FrameLayout overlay, final ImageView avatar, final ConstraintLayout content) {
        // 0 observable field slots are reserved for this layout.
        super(bindingComponent, root, 0);

        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.group = group;
        this.actionButton = actionButton;
        this.chessView = chessView;
        this.statusView = statusView;
        this.overlay = overlay;
        this.avatar = avatar;
        this.content = content;
    }

    public Boolean getShowChessBoard() { return showChessBoard; }

    public abstract void setShowChessBoard(final Boolean showChessBoard);

    public Boolean getShowTimer() { return showTimer; }

    public abstract void setShowTimer(final Boolean showTimer);

    public Boolean getShowActions() { return showActions; }

    public abstract void setShowActions(final Boolean showActions);

    /**
     * With attachToRoot true the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    public static ChessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_chess_puzzle, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
