/*
 * Server calls used by the config code; each returns an Observable result except dispatch, which
 * returns nothing.
 */
package app.config;

import app.version.Unit;

public interface ServerApi {
    Observable<String> fetchSessionId(String apiKey);

    Observable<Unit> fetchSurvey(String json);

    Observable<Unit> submitAnswers(String surveyId, String json);

    Observable<byte[]> fetchImage(String url);

    void dispatch(SdkConfiguration configuration);
}
