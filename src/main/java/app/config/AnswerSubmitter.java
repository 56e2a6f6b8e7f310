/*
 * Submits survey answers. process maps the ClientInfo config through the mapper into a
 * SubmissionRequest and builds a JSON body from that request's fields. It combines the body with
 * the answer JSON held in the input's key and sends the result with ServerApi.submitAnswers, using
 * the input's token as the survey id. Null input gives NullInput and a mapping error is returned
 * unchanged. Any exception while building or sending becomes a Thrown error; otherwise the
 * Observable from submitAnswers is returned.
 */
package app.config;

import app.logging.TypedHolder;
import app.version.Unit;
import org.json.JSONObject;
import tasks.BaseTask;
import util.CursorUtil;

public final class AnswerSubmitter extends BaseTask {

    /**
     * Holds the server client as an untyped value; process casts it to ServerApi only at send
     * time, so any other type ends as a Thrown error.
     */
    public final TypedHolder client;
    public final androidx.work.i_2 responseMapper;

    public AnswerSubmitter(TypedHolder client, ChainedMapper responseMapper, TaskRunner settings) {
        super(settings, 3);
        this.client = client;
        this.responseMapper = responseMapper;
    }

    @Override
    public final Observable process(Object obj) {
        final ClientInfo input = (ClientInfo) obj;
        Observable output;
        if (input == null) {
            output = Observable.ErrorKind.NullInput.INSTANCE;
        } else {
            // A mapping error is returned as is; any other result is cast to Success holding a
            // SubmissionRequest, and that cast sits outside the try.
            output = this.responseMapper.g(input.getConfig());
            if (!(output instanceof Observable.ErrorKind)) {
                final SubmissionRequest submission = (SubmissionRequest) ((Observable.Success) output).value;
                final String surveyId = input.getToken();
                final String selectedOptions = input.getKey();
                final TypedHolder client = this.client;
                try {
                    Object holder = client.value;
                    String apiKey = submission.apiKey;
                    String deviceId = submission.deviceId;
                    Integer surveyFormat = submission.surveyFormat;
                    Integer surveyIdValue = submission.surveyId;
                    String requestUuid = submission.requestUuid;
                    int version = submission.version;
                    boolean debug = submission.debug;
                    String timestamp = submission.timestamp;
                    String clickId = submission.clickId;
                    String encryption = submission.encryption;
                    // optOut is sent as its string form, while version and debug keep their JSON
                    // types.
                    String optOut = String.valueOf(submission.optOut);
                    JSONObject json = new JSONObject();
                    json.put("api_key", apiKey);
                    json.put("device_id", deviceId);
                    // Nullable fields are left out of the body rather than written as null.
                    if (surveyFormat != null) {
                        json.put("survey_format", surveyFormat);
                    }
                    if (surveyIdValue != null) {
                        json.put("survey_id", surveyIdValue);
                    }
                    if (requestUuid != null) {
                        json.put("request_uuid", requestUuid);
                    }
                    json.put("version", version);
                    json.put("debug", debug);
                    json.put("timestamp", timestamp);
                    json.put("click_id", clickId);
                    json.put("encryption", encryption);
                    json.put("opt_out", optOut);
                    JSONObject answers;
                    // An empty answer string gives an empty object; text that is not a JSON object
                    // makes the constructor throw JSONException, which becomes a Thrown error.
                    if (selectedOptions.length() > 0) {
                        answers = new JSONObject(selectedOptions);
                    } else {
                        answers = new JSONObject();
                    }
                    CursorUtil.merge(answers, json);
                    ServerApi serverApi = (ServerApi) holder;
                    Observable<Unit> submitAnswers = serverApi.submitAnswers(surveyId, answers.toString());
                    output = submitAnswers;
                } catch (Exception e) {
                    // Thrown carries the survey id and raw answer text alongside the exception.
                    output = new Observable.ErrorKind.Thrown(surveyId, selectedOptions, e);
                }
            }
        }
        return output;
    }
}
