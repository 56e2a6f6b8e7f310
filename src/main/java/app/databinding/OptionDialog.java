package app.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The awards/leaderboard pager row: its two mode toggles and the list, bound to its view model.
 */
public abstract class OptionDialog extends ViewDataBinding {
    public final ToggleButton awardsToggle;
    public final ToggleButton leaderboardToggle;
    public final RecyclerView recyclerView;
    protected Object mViewModel;

    public OptionDialog(Object bindingComponent, View root, ToggleButton awardsToggle, ToggleButton leaderboardToggle, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.awardsToggle = awardsToggle;
        this.leaderboardToggle = leaderboardToggle;
        this.recyclerView = recyclerView;
    }
}
