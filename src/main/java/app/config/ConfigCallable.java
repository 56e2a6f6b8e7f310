/*
 * Callable that hands the loaded configuration's assets to the pipeline's validateStep, so
 * SurveyPipeline can run it next to another callable through invokeAll.
 */
package app.config;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Object> {
	public final SurveyPipeline pipeline;
	public final RunningTaskHolder config;

	public ConfigCallable(SurveyPipeline surveyPipeline, RunningTaskHolder runningTaskHolder) {
		this.pipeline = surveyPipeline;
		this.config = runningTaskHolder;
	}

	@Override
	public final Object call() {
		return pipeline.validateStep.g(this.config.configuration.assets);
	}
}
