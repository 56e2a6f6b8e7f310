/*
 * Abstract base for content cards: a button, an icon, a content layout and container, arrow and
 * counter icons, and a title. Subclasses implement the three setters and read statusText,
 * rotationAngle and badgeCount when binding. The fields are public, so writing one directly skips
 * its dirty bit and no rebind follows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContentCardBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;
    public final LinearLayout contentLayout;
    public final FrameLayout contentContainer;
    public final ImageView arrowIcon;
    public final ImageView counterIcon;
    public final TextView titleView;
    public String statusText;
    public float rotationAngle;
    /**
     * AwesomeCardBinding passes this value to an image view as a resource id.
     */
    public int badgeCount;
    public static final int defaultValue = 0;

    public ContentCardBinding(final Object bindingComponent, final View root, final MaterialButton button, final ImageView icon, final LinearLayout contentLayout, final FrameLayout contentContainer, final ImageView arrowIcon, final ImageView counterIcon, final TextView titleView) {
        super(bindingComponent, root, 0);

        this.button = button;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.contentContainer = contentContainer;
        this.arrowIcon = arrowIcon;
        this.counterIcon = counterIcon;
        this.titleView = titleView;
    }

    public abstract void setStatusText(final String statusText);

    public abstract void setRotationAngle(final float rotationAngle);

    public abstract void setBadgeCount(final int badgeCount);
}
