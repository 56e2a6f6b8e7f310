/*
 * Declares accessors for a client's key, token and SDK configuration.
 */
package app.config;

public interface ClientInfo {
    public String getKey();

    public String getToken();

    public SdkConfiguration getConfig();
}
