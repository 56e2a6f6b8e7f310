/*
 * Wraps a DownloadCallback so that error, message and success reach the delegate on the given
 * executor instead of inline. A null delegate makes all three methods do nothing. The order of
 * arrival follows the executor's own scheduling.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.concurrent.ExecutorService;

public final class AsyncDownloadCallback implements DownloadCallback {
   /**
    * Checked on every call before any task is submitted.
    */
   public final DownloadCallback delegate;
   public final ExecutorService executor;

   public AsyncDownloadCallback(ExecutorService executor, DownloadCallback delegate) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onError(VungleException exception) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncDownloadCallback.this.delegate.onError(exception);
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
               AsyncDownloadCallback.this.delegate.onMessage(message);
            }
         });
      }

   }

   @Override
   public final void onSuccess() {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               // Success carries no data, so the task only needs this wrapper to reach the
               // delegate.
               AsyncDownloadCallback.this.delegate.onSuccess();
            }
         });
      }

   }
}
