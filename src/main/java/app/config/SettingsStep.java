/*
 * A step that ignores its input and, depending on kind, either combines the token and enabled flag
 * from a SettingsSource into an OptionDialog or wraps a ConfigSource's loaded config.
 */
package app.config;

public final class SettingsStep extends androidx.work.i_2 {
	public final Object source;
	public final int kind;

	public SettingsStep(Object source, int kind) {
		super();
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Observable g(Object v) {
		Observable i;
		switch (kind) {
			case 0:
				// Token과 Enabled 값을 읽어 OptionDialog로 묶는다.
				SettingsSource settings = (SettingsSource)source;
				// The token is read first; if that read fails, readEnabled is never called and the
				// token error is returned.
				Observable<String> itr = settings.readToken();
				if (itr instanceof Observable.Success) {
					String holder = (String)((Observable.Success)itr).value;
					Observable<Boolean> enabledResult = settings.readEnabled();
					if (enabledResult instanceof Observable.Success) {
						boolean enabled = ((Boolean)((Observable.Success)enabledResult).value).booleanValue();
						i = new Observable.Success<>(new OptionDialog(holder, enabled));
					}
					else {
						i = (Observable.ErrorKind)enabledResult;
					}
				}
				else {
					i = (Observable.ErrorKind)itr;
				}
				break;
			default:
				// ConfigSource에서 값을 받아온다.
				i = new Observable.Success<>(((ConfigSource)source).loadConfig());
		}

		return i;
	}
}
