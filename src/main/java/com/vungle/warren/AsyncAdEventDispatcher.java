/*
 * Wraps an AdEventCallback so that every event is handed to the delegate on the given executor
 * instead of on the caller's thread. The delegate code therefore runs later and possibly on
 * another thread, after the calling method has already returned. Each method checks the delegate
 * for null before it submits anything, so a null delegate turns every event into a silent no-op.
 * Whether events reach the delegate in submission order depends only on the executor: a single
 * thread keeps that order, a pool may not.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.concurrent.ExecutorService;

public final class AsyncAdEventDispatcher implements AdEventCallback {
   /**
    * May be null; then no task is ever submitted.
    */
   public final AdEventCallback delegate;
   public final ExecutorService executor;

   public AsyncAdEventDispatcher(ExecutorService executor, AdEventCallback delegate) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onAdClick(String id) {
      // The check comes before submission, so no task is queued when there is nothing to call.
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               // The field is final, so this is the same delegate that passed the null check.
               AsyncAdEventDispatcher.this.delegate.onAdClick(id);
            }
         });
      }

   }

   @Override
   public final void onAdEnd(String id) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdEventDispatcher.this.delegate.onAdEnd(id);
            }
         });
      }

   }

   @Override
   public final void onAdLeave(String id) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdEventDispatcher.this.delegate.onAdLeave(id);
            }
         });
      }

   }

   @Override
   public final void onAdRewarded(String id) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdEventDispatcher.this.delegate.onAdRewarded(id);
            }
         });
      }

   }

   @Override
   public final void onAdStart(String id) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdEventDispatcher.this.delegate.onAdStart(id);
            }
         });
      }

   }

   @Override
   public final void onAdViewed(String id) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdEventDispatcher.this.delegate.onAdViewed(id);
            }
         });
      }

   }

   @Override
   public final void onErrorWithId(VungleException exception, String id) {
      if (this.delegate != null) {
         // Errors go through a separate AdEventErrorTask given this dispatcher, the id and the
         // exception, not through an inline anonymous Runnable.
         this.executor.execute(new AdEventErrorTask(this, id, exception));
      }

   }

   @Override
   public final void onEventWithFlags(String id, boolean autoClosed, boolean completedFully) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               // Both flags are captured as passed and forwarded unchanged.
               AsyncAdEventDispatcher.this.delegate.onEventWithFlags(id, autoClosed, completedFully);
            }
         });
      }

   }

   @Override
   public final void onMessage(String message) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdEventDispatcher.this.delegate.onMessage(message);
            }
         });
      }

   }
}
