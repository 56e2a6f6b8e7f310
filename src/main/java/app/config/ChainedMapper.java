/*
 * Mapper with three behaviours chosen by mode, each returning an Observable and turning null input
 * into NullInput. Mode 0 runs one DispatchTask per list item through a TaskRunner and passes the
 * original list to second only if they all succeed. Mode 1 builds a SubmissionRequest from an
 * SdkConfiguration plus the results of first and second. Any other mode builds a SessionData from
 * the results of first and second and starts the Lifecycle2 held in third. Each chain stops at the
 * first ErrorKind and returns it, while wrong field types surface as ClassCastException thrown
 * from g.
 */
package app.config;

import com.pollfish.builder.Platform;

import iterables.IterableUtils;
import lambdas.DispatchTask;

import java.util.ArrayList;
import java.util.List;

public final class ChainedMapper extends androidx.work.i_2 {
    public final int mode;
    public final androidx.work.i_2 second;
    public final Object first;
    public final Object third;

    /**
     * Always sets mode 0; its parameter order is first, second, third, whereas the other
     * constructor takes second before first.
     */
    public ChainedMapper(androidx.appcompat.widget.j_2 first, ListResultMapper second, TaskRunner third) {
        super();
        this.mode = 0;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ChainedMapper(androidx.work.i_2 second, androidx.work.i_2 first, Object third, int mode) {
        super();
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Observable g(Object obj) {
        int mode = this.mode;
        Object first = this.first;
        androidx.work.i_2 second = this.second;
        Observable.Success result = null;
        Object third = this.third;
        switch (mode) {
            case 0: {
                List input = (List) obj;
                Observable output;
                if (input != null) {
                    TaskRunner runner = (TaskRunner) third;
                    int size = IterableUtils.sizeOrDefault(input);
                    ArrayList tasks = new ArrayList(size);
                    for (Object item : (Iterable) input) {
                        // Each task gets this mapper and one item, keeping list order.
                        tasks.add(new DispatchTask(2, this, item));
                    }
                    // Only the overall outcome matters: on Success the original input list, not
                    // the task results, goes to second.g; otherwise the error is returned.
                    Observable results = runner.context.runAll(tasks);
                    if (results instanceof Observable.Success) {
                        result = (Observable.Success) results;
                    }
                    if (result != null) {
                        output = second.g(input);
                    } else {
                        // Anything other than Success is cast to ErrorKind, so runAll must return
                        // one of the two.
                        output = (Observable.ErrorKind) results;
                    }
                } else {
                    output = Observable.ErrorKind.NullInput.INSTANCE;
                }
                return output;
            }
            case 1: {
                SdkConfiguration sdkConfig = (SdkConfiguration) obj;
                Observable step1;
                if (sdkConfig == null) {
                    step1 = Observable.ErrorKind.NullInput.INSTANCE;
                } else {
                    // second is not consulted when first fails, so the first error wins.
                    step1 = androidx.work.i_2.f((androidx.work.i_2) first);
                    if (!(step1 instanceof Observable.ErrorKind)) {
                        OptionDialog optionDialog = (OptionDialog) ((Observable.Success) step1).value;
                        step1 = androidx.work.i_2.f(second);
                        if (!(step1 instanceof Observable.ErrorKind)) {
                            BuildInfo buildInfo = (BuildInfo) ((Observable.Success) step1).value;
                            String apiKey = sdkConfig.apiKey;
                            String identifier = optionDialog.identifier;
                            Integer surveyFormat = sdkConfig.surveyFormat;
                            Integer surveyId = sdkConfig.surveyId;
                            String requestUUID = sdkConfig.requestUUID;
                            int versionCode = buildInfo.build;
                            // debug is the inverse of releaseMode, e.g. releaseMode true gives
                            // debug false.
                            boolean debug = !sdkConfig.releaseMode;
                            String deviceId = ((ConfigSource) third).getDeviceId();
                            String clickId = sdkConfig.clickId;
                            boolean offerwall = optionDialog.enabled;
                            SubmissionRequest request = new SubmissionRequest(apiKey, identifier, surveyFormat, surveyId, requestUUID, versionCode, debug, deviceId, clickId, offerwall);
                            step1 = new Observable.Success(request);
                        }
                    }
                }
                return step1;
            }
            default: {
                SdkConfiguration input = (SdkConfiguration) obj;
                Observable output2;
                if (input == null) {
                    output2 = Observable.ErrorKind.NullInput.INSTANCE;
                } else {
                    // first receives the SdkConfiguration while second receives null, so second
                    // must work without input.
                    output2 = ((androidx.work.i_2) first).g(input);
                    if (!(output2 instanceof Observable.ErrorKind)) {
                        SubmissionRequest submission = (SubmissionRequest) ((Observable.Success) output2).value;
                        output2 = second.g(null);
                        if (!(output2 instanceof Observable.ErrorKind)) {
                            ActionDialog device = (ActionDialog) ((Observable.Success) output2).value;
                            String apiKey = input.apiKey;
                            boolean enabled = input.offerwallMode;
                            Platform platform = input.platform;
                            boolean wasEnabled = input.rewardedMode;
                            int indicatorSide = input.indicatorSide;
                            ((Lifecycle2) third).start();
                            // The store name is a fixed literal, not taken from the configuration.
                            SessionData session = new SessionData(apiKey, device, submission, enabled, wasEnabled, platform, "googleplay", indicatorSide);
                            output2 = new Observable.Success(session);
                        }
                    }
                }
                return output2;
            }
        }
    }
}
