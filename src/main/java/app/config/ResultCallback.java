/*
 * Callback taking a g3_2 value, a message and an error kind.
 */
package app.config;

import com.pollfish.internal.g3_2;

public interface ResultCallback {
    void onResult(g3_2 logLevel, String str, Observable.ErrorKind f);
}
