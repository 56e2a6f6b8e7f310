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
     * active and visibleFlag are Boolean and may be null, unlike selectedProperty, which defaults
     * to false.
     */
    public Boolean active;
    public final SmallBangView bangView;
    public final CheckableImageView companyActiveFavorite;
    public final TextView countText;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public boolean selectedProperty;
    public String text;
    public Boolean visibleFlag;

    public FavoriteToggleBinding(Object obj, View view, ImageView imageView, SmallBangView smallBangView, CheckableImageView checkableImageView, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.bangView = smallBangView;
        this.companyActiveFavorite = checkableImageView;
        this.countText = textView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setActive(Boolean bool);

    public abstract void setSelectedProperty(boolean z);

    public abstract void setText(String str);

    /**
     * This setter is named setVisible, not after its field visibleFlag.
     */
    public abstract void setVisible(Boolean bool);
}
