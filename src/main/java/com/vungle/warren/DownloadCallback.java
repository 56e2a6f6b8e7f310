/*
 * Result contract for a download, covering failure, progress or info text, and success.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface DownloadCallback {
   void onError(VungleException exception);

   void onMessage(String message);

   void onSuccess();
}
