/*
 * Publishes a WebView's loading progress through an ObservableValue that starts at 0 and changes
 * on every progress callback.
 */
package app.config;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    public final ObservableValue<Integer> progress = new ObservableValue<Integer>(0);

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        this.progress.setValue(newProgress);
    }
}
