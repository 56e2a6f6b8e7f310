/*
 * Contract for reporting one ad's lifecycle by id (click, start, viewed, rewarded, leave, end),
 * errors tied to an id, and free-text messages.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface AdEventCallback {
   void onAdClick(String id);

   void onAdEnd(String id);

   void onAdLeave(String id);

   void onAdRewarded(String id);

   void onAdStart(String id);

   void onAdViewed(String id);

   void onErrorWithId(VungleException exception, String id);

   @Deprecated
   void onEventWithFlags(String id, boolean autoClosed, boolean completedFully);

   void onMessage(String message);
}
