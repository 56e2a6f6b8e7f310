/*
 * Callback contract for errors tied to an id and for informational messages.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface ErrorCallback {
   void onErrorWithId(VungleException exception, String id);

   void onInfo(String message);
}
