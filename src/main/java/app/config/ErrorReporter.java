/*
 * Builds and sends an error report whenever onResult gets a non-null error; a null error does
 * nothing. The report gathers build info from the Lifecycle2, device details and a string from the
 * ConfigSource, a token from the SettingsSource, the stack trace text and the survey parameters
 * captured at construction. These are nested into one JSON payload with contexts, tags, user and
 * exception sections, whose string form goes to ServerApi.fetchSurvey. Any throwable raised while
 * building or sending passes through rethrow, so it reaches the caller unchanged.
 */
package app.config;

import com.pollfish.internal.g3_2;

import listutil.ArrayUtils;
import strings.StringExtensionsKt;
import app.version.Unit;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ErrorReporter implements ResultCallback {
    public final SdkConfiguration request;
    public final ConfigSource deviceProvider;
    public final Lifecycle2 appInfoProvider;
    public final SettingsSource idProvider;
    public final ServerApi api;
    /**
     * Built once in the constructor and reused by every report.
     */
    public final SurveyParams options;

    public ErrorReporter(SdkConfiguration request, ConfigSource deviceProvider,
                         Lifecycle2 appInfoProvider, SettingsSource idProvider, ServerApi api) {
        this.request = request;
        this.deviceProvider = deviceProvider;
        this.appInfoProvider = appInfoProvider;
        this.idProvider = idProvider;
        this.api = api;
        // container is the inverse of isOverlay, e.g. an overlay request reports container false.
        this.options = new SurveyParams(
                request.releaseMode, request.rewardedMode, request.offerwallMode,
                request.indicatorPosition, request.indicatorPadding,
                !request.isOverlay, request.platform
        );
    }

    @Override
    public final void onResult(g3_2 level, String message, Observable.ErrorKind error) {
        try {
            if (error != null) {
                // Build info and device details are fetched fresh for each report.
                BuildInfo appInfo = appInfoProvider.createState();
                ConfigSource deviceInfo = this.deviceProvider;
                ActionDialog deviceDetails = deviceInfo.loadConfig();

                String location = "";
                try {
                    // Takes the frame at index 3 of the error's throwable; a stack with fewer than
                    // four frames throws inside this try and leaves location empty.
                    StackTraceElement element = error.throwable.getStackTrace()[3];
                    // The format is file:line:method, e.g. Foo.java:42:run.
                    location = element.getFileName() + ":" + element.getLineNumber() + ":" + element.getMethodName();
                } catch (Exception e) {
                    // location stays empty when the stack is too short
                }

                String release = appInfo.release;
                String timestamp = deviceInfo.getApiKey();
                String deviceName = deviceDetails.name;
                // Null device strings are replaced by unknown, so these keys are always present.
                String model = deviceDetails.model != null ? deviceDetails.model : "unknown";
                String arch = deviceDetails.arch != null ? deviceDetails.arch : "unknown";
                String osVersion = String.valueOf(deviceDetails.osVersion);
                String appName = deviceDetails.appName != null ? deviceDetails.appName : "unknown";
                String appId = deviceDetails.appIdentifier != null ? deviceDetails.appIdentifier : "unknown";
                String appVersion = deviceDetails.appVersion != null ? deviceDetails.appVersion : "unknown";
                String appBuild = deviceDetails.appBuild != null ? deviceDetails.appBuild : "unknown";
                String stackTrace = stackTraceToString(error);
                String apiKey = this.request.apiKey;
                String build = String.valueOf(appInfo.build);

                // A non-Success result or a null value gives user id unknown.
                Observable<String> idResult = idProvider.readToken();
                Observable.Success<String> idSuccess = idResult instanceof Observable.Success
                        ? (Observable.Success<String>) idResult : null;
                String userId = idSuccess != null && idSuccess.value != null ? idSuccess.value : "unknown";

                // The exception list always holds exactly one entry, built from the error's type
                // and value.
                List<ExceptionEntry> exceptionTypes = ArrayUtils.asList(
                        new ExceptionEntry(error.getType(), error.getValue())
                );

                JSONObject deviceJson = new JSONObject();
                deviceJson.put("name", deviceName);
                deviceJson.put("model", model);
                // manufacturer, orientation and simulator get no default; org.json removes a key
                // when it is put with a null value.
                deviceJson.put("manufacturer", deviceDetails.manufacturer);
                deviceJson.put("arch", arch);
                deviceJson.put("orientation", deviceDetails.orientation);
                deviceJson.put("simulator", deviceDetails.simulator);

                JSONObject osJson = new JSONObject();
                osJson.put("name", "Android");
                osJson.put("version", osVersion);

                JSONObject appJson = new JSONObject();
                appJson.put("app_name", appName);
                appJson.put("app_identifier", appId);
                appJson.put("app_version", appVersion);
                appJson.put("app_build", appBuild);

                SurveyParams params = this.options;
                boolean releaseMode = params.releaseMode;
                int position = params.position.j;
                String platform = params.platform.toString();
                boolean rewardMode = params.rewardMode;
                boolean offerwall = params.offerwall;
                boolean container = params.container;

                JSONObject paramsJson = new JSONObject();
                paramsJson.put("release", releaseMode);
                paramsJson.put("reward", rewardMode);
                paramsJson.put("offerwall", offerwall);
                paramsJson.put("position", position);
                paramsJson.put("padding", params.padding);
                paramsJson.put("container", container);
                paramsJson.put("platform", platform);

                JSONObject exceptionJson = new JSONObject();
                exceptionJson.put("stacktrace", stackTrace);

                JSONObject contextsJson = new JSONObject();
                contextsJson.put("device", deviceJson);
                contextsJson.put("os", osJson);
                contextsJson.put("app", appJson);
                contextsJson.put("parameters", paramsJson);
                contextsJson.put("exception", exceptionJson);

                JSONObject tagsJson = new JSONObject();
                tagsJson.put("api_key", apiKey);
                tagsJson.put("build", build);
                tagsJson.put("flavour", appInfo.flavour);

                JSONObject userJson = new JSONObject();
                userJson.put("id", userId);
                userJson.put("ip_address", "{{auto}}");

                JSONObject exceptionsJson = new JSONObject();
                JSONArray valuesArray = new JSONArray();
                // Each entry becomes one object in the values array, so the array holds a single
                // object here.
                for (ExceptionEntry info : exceptionTypes) {
                    String type = info.type;
                    String value = info.value;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", type);
                    jsonObject.put("value", value);
                    valuesArray.put(jsonObject);
                }
                exceptionsJson.put("values", valuesArray);

                JSONObject payload = new JSONObject();
                // culprit is the empty string when the stack frame lookup failed.
                payload.put("culprit", location);
                payload.put("message", message);

                // environment is fixed to production whatever request.releaseMode says.
                String environment = "production";
                payload.put("environment", environment);
                payload.put("level", level.j);
                payload.put("release", release);
                payload.put("dist", appInfo.dist);
                payload.put("timestamp", timestamp);
                payload.put("contexts", contextsJson);
                payload.put("tags", tagsJson);
                payload.put("user", userJson);
                payload.put("exception", exceptionsJson);

                String jsonPayload = payload.toString();
                ServerApi api = this.api;
                // The returned Observable is not examined, so a failed send is not reported from
                // here.
                api.fetchSurvey(jsonPayload);

                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never takes effect; the original throwable,
            // checked or not, leaves onResult unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Concatenates printed stack traces, descending in order into each nested error of an
     * Aggregate; an empty Aggregate gives an empty string. Tabs become single spaces and each
     * trace ends with a newline, e.g. an Aggregate of two plain errors yields two traces, each
     * followed by a newline.
     */
    public static String stackTraceToString(Observable.ErrorKind error) {
        StringBuilder sb = new StringBuilder();
        if (error instanceof Observable.ErrorKind.Aggregate) {
            for (Observable.ErrorKind e : ((Observable.ErrorKind.Aggregate) error).errors) {
                sb.append(stackTraceToString(e));
            }
        } else {
            StringWriter writer = new StringWriter();
            error.throwable.printStackTrace(new PrintWriter(writer));
            sb.append(StringExtensionsKt.replace(writer.toString(), "\t", " "));
            sb.append("\n");
        }
        return sb.toString();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable is thrown as is.
        throw (T) thrown;
    }
}
