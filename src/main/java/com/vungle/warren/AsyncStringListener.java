/*
 * Wraps an EventListener so that event-started and event-finished calls reach the delegate on the
 * given executor and are dropped when the delegate is null.
 */
package com.vungle.warren;

import java.util.concurrent.ExecutorService;

public final class AsyncStringListener implements EventListener {
   public final EventListener delegate;
   public final ExecutorService executor;

   public AsyncStringListener(ExecutorService executor, EventListener delegate) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onEventFinished(String eventName, String placement) {
      // The event name and placement are captured as passed, and the delegate sees them in the
      // same order.
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncStringListener.this.delegate.onEventFinished(eventName, placement);
            }
         });
      }

   }

   @Override
   public final void onEventStarted(String eventName, String placement) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncStringListener.this.delegate.onEventStarted(eventName, placement);
            }
         });
      }

   }
}
