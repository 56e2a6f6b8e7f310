/*
 * Wraps an ErrorCallback so that errors and info messages are delivered on the given executor, and
 * are skipped entirely when the delegate is null. Unlike the other async wrappers, it defines
 * value equality over the delegate and the executor.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.concurrent.ExecutorService;

public final class AsyncErrorCallback implements ErrorCallback {
   public final ErrorCallback delegate;
   public final ExecutorService executor;

   public AsyncErrorCallback(ExecutorService executor, ErrorCallback delegate) {
      this.delegate = delegate;
      this.executor = executor;
   }

   /**
    * Two wrappers are equal when both fields match by equals, and a field that is null on both
    * sides also counts as matching; a wrapper around the same delegate but with a different
    * executor is not equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && AsyncErrorCallback.class == other.getClass()) {
         AsyncErrorCallback that = (AsyncErrorCallback)other;
         ErrorCallback ownDelegate = this.delegate;
         ErrorCallback otherDelegate = that.delegate;
         boolean result = false;
         if (ownDelegate != null) {
            if (!ownDelegate.equals(otherDelegate)) {
               return false;
            }
         } else if (otherDelegate != null) {
            return false;
         }

         ExecutorService otherExecutor = that.executor;
         ExecutorService ownExecutor = this.executor;
         if (ownExecutor != null) {
            result = ownExecutor.equals(otherExecutor);
         } else if (otherExecutor == null) {
            result = true;
         }

         return result;
      } else {
         return false;
      }
   }

   /**
    * Combines the two field hashes, using 0 for null, as delegateHash * 31 + executorHash; for
    * example, hashes 5 and 7 give 5 * 31 + 7 = 162.
    */
   @Override
   public final int hashCode() {
      ErrorCallback ownDelegate = this.delegate;
      int zero = 0;
      int hash;
      if (ownDelegate != null) {
         hash = ownDelegate.hashCode();
      } else {
         hash = 0;
      }

      int result = hash * 31;
      ExecutorService ownExecutor = this.executor;
      // Reset to 0 so that a null executor adds nothing.
      hash = zero;
      if (ownExecutor != null) {
         hash = ownExecutor.hashCode();
      }

      return result + hash;
   }

   @Override
   public final void onErrorWithId(VungleException exception, String id) {
      if (this.delegate != null) {
         // ErrorTask receives the id as its second argument and hands it back as the id when it
         // runs.
         this.executor.execute(new ErrorTask(this, id, exception));
      }

   }

   @Override
   public final void onInfo(String message) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncErrorCallback.this.delegate.onInfo(message);
            }
         });
      }

   }
}
