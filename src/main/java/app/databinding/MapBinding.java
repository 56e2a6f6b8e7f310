/*
 * Holds the views of a map screen: a bubble overlay image, a Mapbox MapView, a plain button,
 * cancel and save buttons, a linear layout for actions and a caption. Each is kept in a final
 * field, and no observable slots are reserved. The static inflate method builds the binding from
 * the fragment_valtatro layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.BubbleAnimationOverlayImageView;
import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final BubbleAnimationOverlayImageView overlayImage;
    public final MaterialButton button;
    public final MapView mapView;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final LinearLayout actionsLayout;
    public final TextView caption;

    public MapBinding(Object _bindingComponent,
            View _root, BubbleAnimationOverlayImageView overlayImage,
            MaterialButton button,
            MapView mapView,
            MaterialButton cancelButton,
            MaterialButton saveButton,
            LinearLayout actionsLayout,
            TextView caption
             ) {
        super(_bindingComponent, _root, 0);
        // views
        this.overlayImage = overlayImage;
        this.button = button;
        this.mapView = mapView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.actionsLayout = actionsLayout;
        this.caption = caption;
    }

    /**
     * Each call inflates a new view tree and returns a new binding for it; root may be null when
     * attachToRoot is false.
     */
    public static MapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_valtatro, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
