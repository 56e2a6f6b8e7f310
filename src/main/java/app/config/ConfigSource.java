/*
 * Supplies the stored configuration together with a token, version, API key and device id.
 */
package app.config;

public interface ConfigSource {
    SettingProviderMain loadConfig();
    String getToken();
    int getVersion();
    String getApiKey();
    String getDeviceId();
}
