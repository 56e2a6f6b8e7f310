/*
 * Redeclares FlowBuilder's survey callbacks with @JavascriptInterface, which Android's WebView
 * requires before page JavaScript can call a method on an object added through
 * addJavascriptInterface. Page scripts invoke these methods on a WebView background thread, not
 * the UI thread.
 */
package app.config;

import android.webkit.JavascriptInterface;

public interface WebBridge extends FlowBuilder {

    /**
     * These three carry no annotation, so a page script cannot call showSurvey, hideSurvey or
     * finishSurvey.
     */
    void showSurvey();

    void hideSurvey();

    void finishSurvey();

    // Override JavaScript bridge methods
    @Override
    @JavascriptInterface
    void setSurveyCompleted();

    @Override
    @JavascriptInterface
    void setSurveyCompleted(String reward);

    @Override
    @JavascriptInterface
    void userRejectedSurvey();

    @Override
    @JavascriptInterface
    void webViewLoaded();

    @Override
    @JavascriptInterface
    void noSurveyFound();

    @Override
    @JavascriptInterface
    void openWebsite(String url);

    @Override
    @JavascriptInterface
    void openWebsiteInWebview(String url);

    @Override
    @JavascriptInterface
    void openWeb();

    @Override
    @JavascriptInterface
    void close();

    @Override
    @JavascriptInterface
    void closeAndNoShow();

    @Override
    @JavascriptInterface
    void userNotEligible();

    /**
     * The returned String goes back to the calling page script.
     */
    @Override
    @JavascriptInterface
    String getFromServer();

    @Override
    @JavascriptInterface
    String getDeviceInfo();

    @Override
    @JavascriptInterface
    void sentDataOfUserConsentToServer(String personalData, String personalData2);

    @Override
    @JavascriptInterface
    void sentDataOfUserConsentToServer(String personalData, String personalData2, String personalData3);

    @Override
    @JavascriptInterface
    void sendToServer(String data, String module, boolean isImpression);

    @Override
    @JavascriptInterface
    void hideMediationViews();

    @Override
    @JavascriptInterface
    void textFieldFocus();

    @Override
    @JavascriptInterface
    void textFieldUnFocus();

    @Override
    @JavascriptInterface
    void notifyVideoEnd();

    @Override
    @JavascriptInterface
    void showToastMsg(String message);

}
