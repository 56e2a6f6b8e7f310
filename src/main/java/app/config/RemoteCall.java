/*
 * Adapts asset requests to URL-based ApiSource calls and builds the survey configuration request.
 * The RequestSource methods cast delegate to ApiSource and pass each Asset's path. execute either
 * forwards to another RemoteCall (kind 0) or, for any other kind, serializes a SurveyRequest into
 * one JSON object, sends it through ServerApi.fetchSessionId and parses the reply into a
 * SurveyConfiguration. Failures while building or sending come back as RequestError, and failures
 * while reading the reply come back as ParseError.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.collections.CollectionUtils;
import app.common.CursorUtil;
import app.common.ValueSupplier;

/** 서버로부터 받은 설정을 역직렬화 */
public final class RemoteCall implements RequestSource, ValueSupplier {
    /**
     * Cast anew on each call to the type that call needs, so an instance only supports the methods
     * that match what it was built with.
     */
    public final Object delegate;
    /**
     * In execute, 0 selects forwarding and any other value selects the request-building branch;
     * get() also passes it to the delegate.
     */
    public final int kind;

    public RemoteCall(Object delegate, int k) {
        this.kind = k;
        this.delegate = delegate;
    }

    @Override  // app.config.RequestSource
    public Observable fetchAll() {
        return ((ApiSource)this.delegate).fetchAll();
    }

    @Override  // app.config.RequestSource
    public Observable fetchByUrl(String url) {
        return ((ApiSource)this.delegate).fetchByUrl(url);
    }

    @Override  // app.config.RequestSource
    public Observable uploadAsset(Asset asset, byte[] bytes) {
        return ((ApiSource)this.delegate).uploadAsset(asset.path, bytes);
    }
    @Override  // app.config.RequestSource
    public Observable fetchAsset(Asset asset) {
        return ((ApiSource)this.delegate).fetchBytes(asset.path);
    }
    @Override  // app.config.RequestSource
    public Observable fetchAssets(List<Asset> list) {
        ApiSource api = (ApiSource)this.delegate;
        // Paths keep the list's order; an empty list forwards an empty path list.
        ArrayList mapping = new ArrayList(CollectionUtils.sizeOf(list));
        for (Object elem : list)
            mapping.add(((Asset)elem).path);
        return api.fetchAssets(mapping);
    }

    @Override
    public Object get() {
        ((com.google.android.play.core.assetpacks.j_2)this.delegate).b(this.kind).c.d = 5;
        return null;
    }

    /** 설정을 반환 */
    public Observable execute(SurveyRequest input) {
        switch (this.kind) {
            case 0:
                return ((RemoteCall)this.delegate).execute(input);
            default: {
                boolean offerwall;
                Observable<String> iVar;
                // Reading the field throws only when input is null, which becomes a RequestError.
                try {
                    offerwall = input.offerwall;
                }
                catch (Exception e) {
                    return new Observable.ErrorKind.RequestError(e);
                }
                int position = input.position;
                try {
                    // position이 0이면 값이 없는 것으로 본다
                    if (position == 0)
                        throw new NullPointerException();
                    // The server gets a zero-based position: input position 3 is sent as 2, while
                    // the reply is parsed below with the original 3.
                    int positionValue = position - 1;
                    boolean rewardMode = input.rewardMode;
                    int platform = input.platform.j;
                    RequestParams fragment = input.params;
                    String apiKey = fragment.apiKey;
                    String deviceId = fragment.deviceId;
                    Integer surveyFormat = fragment.surveyFormat;
                    Integer surveyId = fragment.surveyId;
                    String requestKey = fragment.requestUuid;
                    int version = fragment.version;
                    boolean debug = fragment.debug;
                    String timestamp = fragment.timestamp;
                    String clickId = fragment.clickId;
                    String encryption = fragment.encryption;
                    // Sent as text, so true becomes "true", unlike debug, which stays a JSON
                    // boolean.
                    String optOut = String.valueOf(fragment.optOut);
                    JSONObject paramsJson = new JSONObject();
                    paramsJson.put("api_key", apiKey);
                    paramsJson.put("device_id", deviceId);
                    // The three optional fields are left out of the JSON entirely when null.
                    if (surveyFormat != null)
                        paramsJson.put("survey_format", surveyFormat);
                    if (surveyId != null)
                        paramsJson.put("survey_id", surveyId);
                    if (requestKey != null)
                        paramsJson.put("request_uuid", requestKey);
                    paramsJson.put("version", version);
                    paramsJson.put("debug", debug);
                    paramsJson.put("timestamp", timestamp);
                    paramsJson.put("click_id", clickId);
                    paramsJson.put("encryption", encryption);
                    paramsJson.put("opt_out", optOut);
                    SettingProviderMain notifier = input.settings;
                    // Settings are converted to their own JSON object, which is merged after the
                    // parameters.
                    JSONObject configJson = new ClassConflictException(notifier).toJson();
                    JSONObject paramsObj = new JSONObject();
                    paramsObj.put("offerwall", offerwall);
                    paramsObj.put("position", positionValue);
                    paramsObj.put("reward_mode", rewardMode);
                    paramsObj.put("platform", platform);
                    // Merge order is the four top-level values first, then paramsJson, then
                    // configJson.
                    CursorUtil.putAll(paramsObj, paramsJson);
                    CursorUtil.putAll(paramsObj, configJson);
                    // Any JSONException or other failure while building or sending is caught below
                    // and returned as a RequestError.
                    String s = paramsObj.toString(0);
                    iVar = ((ServerApi)this.delegate).fetchSessionId(s);
                }
                catch (Exception e) {
                    return new Observable.ErrorKind.RequestError(e);
                }
                try {
                    // A non-Success result is returned as the ErrorKind it already is.
                    if (iVar instanceof Observable.Success) {
                        SurveyConfiguration data = ConfigResponse.Companion.parse((String)((Observable.Success)iVar).value).toConfiguration(position);
                        return new Observable.Success<SurveyConfiguration>(data);
                    }
                    else
                        return (Observable.ErrorKind)iVar;
                }
                catch (Exception e) {
                    String p0;
                    // The ParseError carries the raw reply text, or an empty string when there is
                    // no Success value to show.
                    Observable.Success f = (iVar instanceof Observable.Success) ? (Observable.Success)iVar : null;
                    if (f == null || (p0 = (String)f.value) == null)
                        p0 = "";
                    return new Observable.ErrorKind.ParseError(p0, e);
                }
            }
        }
    }

    public RemoteCall(int i, String key) {
        this.kind = i;
        this.delegate = key;
    }
}
