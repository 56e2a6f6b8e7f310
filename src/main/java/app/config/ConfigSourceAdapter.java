/*
 * Adapts a ValueSource to SettingsSource by forwarding each read to the delegate, mapping
 * readEnabled to fetchEnabled and readToken to fetchUserId.
 */
package app.config;

public final class ConfigSourceAdapter
implements SettingsSource {
    public final ValueSource delegate;

    public ConfigSourceAdapter(ValueSource source) {
        this.delegate = source;
    }

    @Override
    public final Observable<Boolean> readEnabled() {
        return this.delegate.fetchEnabled();
    }

    @Override
    public final Observable<String> readToken() {
        return this.delegate.fetchUserId();
    }
}
