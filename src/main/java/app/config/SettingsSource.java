/*
 * Reads an enabled flag and a token, each as an Observable result.
 */
package app.config;

public interface SettingsSource {
    Observable<Boolean> readEnabled();
    Observable<String> readToken();
}
