/*
 * A view that fills its parent and paints its background from the current configuration's
 * videoColor. It falls back to white when there is no configuration or the color string cannot be
 * parsed.
 */
package app.config;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.version.Unit;

public final class BackgroundView extends View implements GoogleFitPromptDialog {
    public BackgroundView(Context context, SurveyButtonView surveyButtonView) {
        super(context);
        this.settings = surveyButtonView;

        // Both -1 values are MATCH_PARENT.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        setLayoutParams(params);

        // Stays null only when there is no configuration, which triggers the white fallback below;
        // -1 is opaque white as an ARGB int.
        Unit applied = null;
        SurveyConfiguration configuration = surveyButtonView.currentConfiguration();
        if (configuration != null) {
            try {
                setBackgroundColor(Color.parseColor(configuration.videoColor));
            } catch (IllegalArgumentException e) {
                setBackgroundColor(-1);
            }
            applied = Unit.INSTANCE;
        }
        if (applied == null) {
            setBackgroundColor(-1);
        }
    }

    public final SurveyButtonView settings;
}
