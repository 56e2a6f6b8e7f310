/*
 * Holds a card layout's views in four fields filled by one of two constructors: an image, a card
 * and two text views with no observable slots, or two toggle buttons and a recycler view with one
 * slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
    // views
    public final View icon;
    public final View card;
    public final View subtitle;
    public TextView title;

    public CardBinding(Object _bindingComponent,
            View _root, ImageView icon,
            MaterialCardView card,
            TextView subtitle,
            TextView title) {
        super(_bindingComponent, _root, 0);
        // views
        this.icon = icon;
        this.card = card;
        this.subtitle = subtitle;
        this.title = title;
    }
    /**
     * The View-typed fields let both widget sets fit; this overload never assigns title, so title
     * stays null for bindings built this way.
     */
    public CardBinding(Object _bindingComponent,
            View _root, ToggleButton icon,
            ToggleButton card,
            RecyclerView subtitle) {
        super(_bindingComponent, _root, 1);
        // views
        this.icon = icon;
        this.card = card;
        this.subtitle = subtitle;
    }
}
