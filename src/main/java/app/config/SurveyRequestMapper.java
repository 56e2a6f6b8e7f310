/*
 * Maps an SdkConfiguration to an ActivityRewardsInfoBinding that combines a version and token from
 * the ConfigSource with the input's user id and indicator side, wrapped in Success; null input
 * gives NullInput.
 */
package app.config;

public final class SurveyRequestMapper extends androidx.work.i_2 {
    public final Lifecycle2 settings;
    public final ConfigSource idProvider;

    public SurveyRequestMapper(ConfigSource idProvider, Lifecycle2 settings) {
        this.idProvider = idProvider;
        this.settings = settings;
    }

    @Override
    public final Observable g(Object obj) {
        SdkConfiguration input = (SdkConfiguration) obj;
        Observable output;
        if (input == null) {
            output = Observable.ErrorKind.NullInput.INSTANCE;
        } else {
            ConfigSource configSource = this.idProvider;
            int versionCode = configSource.getVersion();
            String device = configSource.getToken();
            String userId = input.userId;
            int indicatorSide = input.indicatorSide;
            // settings.stop() runs on every non-null mapping before the result is built; a null
            // input skips it.
            this.settings.stop();
            ActivityRewardsInfoBinding info = new ActivityRewardsInfoBinding(versionCode, indicatorSide, 117, device, userId);
            output = new Observable.Success<>(info);
        }
        return output;
    }
}
