/*
 * A step that turns an SdkConfiguration into a RunningTaskHolder by running its sub-steps in a
 * fixed order. It runs configStep, then authStep to build a SurveyRequest, then assetStore.execute
 * to get the SurveyConfiguration, then requestStep for the binding paired with it. The first
 * ErrorKind met is returned and later steps are skipped; null input gives MissingInput.
 */
package app.config;

public final class SurveyLoader extends androidx.work.i_2 {
	public final RemoteCall assetStore;
	public final androidx.work.i_2 requestStep;
	public final androidx.work.i_2 configStep;
	public final androidx.work.i_2 authStep;

	public SurveyLoader(RemoteCall api, SurveyRequestMapper requestMapper, SettingsStep config, ChainedMapper auth) {
		this.assetStore = api;
		this.requestStep = requestMapper;
		this.configStep = config;
		this.authStep = auth;
	}

	@Override
	public final Observable g(Object o) {
		SdkConfiguration configuration = (SdkConfiguration) o;
		Observable idleAlpha;
		if (configuration != null) {
			// Only checked for an error; its value is not used.
			Observable f = androidx.work.i_2.f(configStep);
			if (!(f instanceof Observable.ErrorKind)) {
				Observable g = authStep.g(configuration);
				if (g instanceof Observable.Success) {
					g = assetStore.execute((SurveyRequest) ((Observable.Success) g).value);
					if (g instanceof Observable.Success) {
						SurveyConfiguration surveyConfiguration = (SurveyConfiguration) ((Observable.Success) g).value;
						Observable request = requestStep.g(configuration);
						if (request instanceof Observable.Success) {
							return new Observable.Success<>(new RunningTaskHolder(surveyConfiguration, (ActivityRewardsInfoBinding) ((Observable.Success) request).value));
						}
						return (Observable.ErrorKind) request;
					}
				}
				// Reached when authStep or execute did not succeed.
				idleAlpha = (Observable.ErrorKind) g;
				return idleAlpha;
			}
			idleAlpha = f;
		} else
			idleAlpha = Observable.ErrorKind.MissingInput.INSTANCE;
		return idleAlpha;
	}
}
