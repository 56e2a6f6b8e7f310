/*
 * A task that loads the survey setup and finishes dependent work before handing the setup back.
 * run gets a RunningTaskHolder from settingsStep, lets gateStep act on its clearCache flag, then
 * runs two callables on the shared executor through invokeAll. It returns the holder once that
 * succeeds. Any ErrorKind along the way is returned instead, and null input gives MissingInput.
 */
package app.config;

import java.util.List;
import java.util.concurrent.Callable;

import app.arrays.ArrayUtils;
import app.callable.TaskCallable;
import app.task.BaseTask;

/** 설정을 불러온 뒤 후속 작업들을 실행 */
public final class SurveyPipeline extends BaseTask {
    public final androidx.work.i_2 settingsStep;
    public final androidx.work.i_2 validateStep;
    public final androidx.work.i_2 loadStep;
    public final androidx.work.i_2 gateStep;
    public final TaskRunner runner;

    @Override
    public final Observable run(Object o) {
        SdkConfiguration configuration = (SdkConfiguration) o;
        Observable idleAlpha;
        if (configuration != null) {
            Observable it = settingsStep.g(configuration);
            if (it instanceof Observable.Success) {
                RunningTaskHolder config = (RunningTaskHolder) ((Observable.Success) it).value;
                Boolean clearCache = config.configuration.clearCache;
                // A null clearCache makes ToggleStep return MissingInput, which stops the run
                // here.
                Observable g = gateStep.g(clearCache);
                if (!(g instanceof Observable.ErrorKind)) {
                    // TaskCallable and ConfigCallable both receive the same holder; ConfigCallable
                    // passes its assets to validateStep.
                    List callables = ArrayUtils.asList(new Callable[]{ new TaskCallable(1, this, config), new ConfigCallable(this, config)});
                    g = runner.context.invokeAll(callables);
                    if ((g instanceof Observable.Success ? (Observable.Success) g : null) != null) {
                        return new Observable.Success<>(config);
                    }
                }
                // Holds either the gate's error or the invokeAll failure.
                idleAlpha = (Observable.ErrorKind) g;
            } else
                idleAlpha = (Observable.ErrorKind) it;
        } else
            idleAlpha = Observable.ErrorKind.MissingInput.INSTANCE;
        return idleAlpha;
    }

    public SurveyPipeline(SurveyLoader surveyLoader,
                          ChainedMapper chainedMapper,
                          ChainedStep chainedStep,
                          ToggleStep toggleStep,
                          TaskRunner taskRunner) {
        super(taskRunner, 3);
        this.settingsStep = surveyLoader;
        this.validateStep = chainedMapper;
        this.loadStep = chainedStep;
        this.gateStep = toggleStep;
        this.runner = taskRunner;
    }
}
