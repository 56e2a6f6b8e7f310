/*
 * Abstract binding for a growth statistic row: a title, a value text, two growth indicator texts
 * and a delimiter view. It holds the current and previous counts both as a nullable Integer and as
 * a primitive int, each with an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.GrowthIndicatorTextView;

public abstract class GrowthBinding extends ViewDataBinding {
    public final GrowthIndicatorTextView changeIndicator;
    /**
     * currentCount may be null, while currentCountPrimitive defaults to 0; previousCount and
     * previousCountPrimitive follow the same rule.
     */
    public Integer currentCount;
    public int currentCountPrimitive;
    public final View delimiter;
    public final GrowthIndicatorTextView indicatorText;
    public Integer previousCount;
    public int previousCountPrimitive;
    public final TextView title;
    public final TextView valueText;

    public GrowthBinding(Object obj, View view, View view_2, TextView textView, TextView textView_2, GrowthIndicatorTextView growthIndicatorTextView, GrowthIndicatorTextView growthIndicatorTextView_2) {
        super(obj, view, 0);
        this.delimiter = view_2;
        this.title = textView;
        this.valueText = textView_2;
        this.changeIndicator = growthIndicatorTextView;
        this.indicatorText = growthIndicatorTextView_2;
    }

    public abstract void setCurrentCount(Integer num);

    public abstract void setCurrentCountPrimitive(int i);

    public abstract void setPreviousCount(Integer num);

    public abstract void setPreviousCountPrimitive(int i);
}
