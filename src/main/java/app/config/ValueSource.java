/*
 * Supplies a user id and an enabled flag, each as an Observable.
 */
package app.config;

public interface ValueSource {
    Observable<String> fetchUserId();
    Observable<Boolean> fetchEnabled();
}
