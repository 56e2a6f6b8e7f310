/*
 * Abstract binding for a favorite toggle: an icon, a checkable favorite icon, a bang animation
 * view, a count label and the parent layout. It carries four variables, active, checked, label and
 * visible, whose setters are left to a subclass. Only isActive is implemented here, and it reads
 * the stored activeFlag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.CheckableImageView;

import xyz.hanks.library.bang.SmallBangView;

public abstract class FavoriteToggleBinding extends ViewDataBinding {
    /**
     * activeFlag and visibleFlag are Boolean and may be null, unlike checked, which defaults
     * to false.
     */
    public Boolean activeFlag;
    public final SmallBangView bangView;
    public final CheckableImageView favoriteIcon;
    public final TextView countText;
    public final ImageView iconView;
    public final ConstraintLayout parentLayout;
    public boolean checked;
    public String labelText;
    public Boolean visibleFlag;

    /**
     * The image view comes first, then the bang view, the checkable icon, the text and the layout;
     * subclasses must keep this order.
     */
    public FavoriteToggleBinding(Object obj, View view, ImageView imageView, SmallBangView smallBangView, CheckableImageView checkableImageView, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.bangView = smallBangView;
        this.favoriteIcon = checkableImageView;
        this.countText = textView;
        this.parentLayout = constraintLayout;
    }

    public abstract void setActive(Boolean bool);

    /**
     * Returns activeFlag as stored; the field starts as null.
     */
    public Boolean isActive() {
        return activeFlag;
    }

    public abstract void setChecked(boolean z);

    public abstract void setLabel(String str);

    public abstract void setVisible(Boolean bool);
}
