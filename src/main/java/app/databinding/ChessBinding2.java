/*
 * Binds a chess screen from three nullable Boolean variables: board mode, timer and actions. Each
 * setter stores its value, sets its own dirty bit and requests a rebind, and setVariable routes
 * incoming ids to those setters. executeBindings takes a snapshot of the flags and clears them. It
 * then derives the title, status and button texts from the board flag, and the visibility of the
 * container, overlay and group from the timer and actions flags. A view is written only when a
 * flag it depends on is dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smilesbitcoin.smiles.R;

public final class ChessBinding2 extends ChessBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 13 are found by id. Slot 0 is the root, and slots 1 to 6 are the bound views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.puzzle_view, 8);
        sViewsWithIds.put(R.id.sponsor_image, 9);
        sViewsWithIds.put(R.id.done_text, 10);
        sViewsWithIds.put(R.id.disclaimer, 11);
        sViewsWithIds.put(R.id.viewHUD, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public ChessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ChessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (com.android.smiles.view.GradientTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.android.smiles.chess.ChessView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        android.widget.TextView doneText = (android.widget.TextView) bindings[10];
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[7];
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) bindings[13];
        // Clears the layout tags that were used to locate these views during mapping.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.group.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.statusView.setTag(null);
        this.overlay.setTag(null);
        // Storing this binding on the root view lets the root be mapped back to its binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. It is part of every view-writing mask (0x9,
                // 0xe, 0xc), so the first pass writes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setShowActions(java.lang.Boolean showActions) {
        this.showActions = showActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final void setShowChessBoard(java.lang.Boolean showChessBoard) {
        this.showChessBoard = showChessBoard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public final void setShowTimer(java.lang.Boolean showTimer) {
        this.showTimer = showTimer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock. A setter that runs during this pass
            // sets a bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showChessBoard = this.showChessBoard;
        java.lang.Boolean showTimer = this.showTimer;
        java.lang.Boolean showActions = this.showActions;
        int containerVisibility = View.VISIBLE;
        // Mask 0x9 is set by a board-mode change or a full refresh.
        long chessBoardDirty = dirtyFlags & 0x9L;
        String statusText;
        String titleText;
        String nextText;
        if (chessBoardDirty != 0) {
            boolean chessBoard;
            // A null Boolean counts as false, so with no value set the game strings are chosen.
            if (showChessBoard == null) {
                chessBoard = false;
            } else {
                chessBoard = showChessBoard;
            }
            if (chessBoardDirty != 0) {
                if (chessBoard) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x1000L;
                }
            }
            // True selects the puzzle strings and false selects the game strings, for the status,
            // title and button alike.
            statusText = statusView.getResources()
                    .getString(chessBoard ? R.string.solve_puzzles_to_win_sats : R.string.play_chess_and_win_sats);
            titleText = titleView.getResources().getString(chessBoard ? R.string.puzzles : R.string.game);
            nextText = actionButton.getResources().getString(chessBoard ? R.string.chess_next_puzzle : R.string.chess_next_game);
        } else {
            statusText = null;
            nextText = null;
            titleText = null;
        }

        boolean actionsShown;
        int groupVisibility;
        // Mask 0xe is set by a timer change, an actions change or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            if (showActions == null) {
                actionsShown = false;
            } else {
                actionsShown = showActions;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= actionsShown ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (actionsShown) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                }
            }
            // The group is GONE only when actions are off and bit 0x4 or 0x8 is set. On a
            // timer-only change the group is never written, so the value chosen here is not used.
            if ((dirtyFlags & 0xcL) != 0 && !actionsShown) {
                groupVisibility = View.GONE;
            } else {
                groupVisibility = View.VISIBLE;
            }
        } else {
            actionsShown = false;
            groupVisibility = View.VISIBLE;
        }

        // the container is hidden while the timer shows, the overlay while it does not; both hide when actions show
        boolean containerHidden;
        boolean overlayHidden;
        // Bits 0x400 and 0x40000 are set above only when actions are off. With actions on, both
        // hidden flags start false here and are then forced true below.
        if ((dirtyFlags & 0x40400L) != 0) {
            if (showTimer == null) {
                containerHidden = false;
            } else {
                containerHidden = showTimer;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // Example with actions off: if showTimer is true, containerHidden is true and
                // overlayHidden is false, so the container hides and the overlay shows. If
                // showTimer is false or null, the result is the reverse.
                overlayHidden = !containerHidden;
            } else {
                overlayHidden = false;
            }
        } else {
            containerHidden = false;
            overlayHidden = false;
        }
        long actionsDirty = dirtyFlags & 0xeL;
        int overlayVisibility;
        if (actionsDirty != 0) {
            if (actionsShown) {
                overlayHidden = true;
            }
            if (actionsShown) {
                containerHidden = true;
            }
            if (actionsDirty != 0) {
                dirtyFlags |= overlayHidden ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= containerHidden ? 0x20000L : 0x10000L;
            }
            overlayVisibility = overlayHidden ? View.GONE : View.VISIBLE;
            if (containerHidden) {
                containerVisibility = View.GONE;
            }
        } else {
            overlayVisibility = View.VISIBLE;
        }

        // Visibility is applied only under the same mask 0xe that computed it. Otherwise the
        // locals keep their VISIBLE defaults and are not applied.
        if ((dirtyFlags & 0xeL) != 0) {
                this.container.setVisibility(containerVisibility);
                this.overlay.setVisibility(overlayVisibility);
        }
        // Texts are written only on a board-mode change or full refresh. Otherwise they are null
        // locals and must not reach the views.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.actionButton, nextText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        // The group is written only for an actions change or a full refresh, since mask 0xc
        // excludes the timer bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.group.setVisibility(groupVisibility);
        }
    }
    /**
     * Field initializers run after the super constructor and before the constructor body.
     * invalidateAll in the body therefore replaces this all-ones value, and the first rebind sees
     * only bit 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the three ids handled by the setters are accepted. A value that is not a Boolean
        // fails the cast, and returning false tells the caller the id is unknown.
        if (65 == variableId) {
            setShowActions((java.lang.Boolean) variable);
        } else if (66 == variableId) {
            setShowChessBoard((java.lang.Boolean) variable);
        } else if (68 == variableId) {
            setShowTimer((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
