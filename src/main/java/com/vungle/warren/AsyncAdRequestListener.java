/*
 * Wraps a Chessman.LoadListener so that ad-available, ad-error and ad-played notifications reach
 * the delegate on the given executor rather than on the caller's thread. Each method drops the
 * call when the delegate is null. Otherwise it captures the arguments in a Runnable and submits
 * it, so the delegate sees the arguments as they were at call time.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.AdSettings;
import com.vungle.warren.model.Advertisement;

import java.util.concurrent.ExecutorService;

public final class AsyncAdRequestListener implements Chessman.LoadListener {
   /**
    * May be null; every notification is then discarded without touching the executor.
    */
   public final Chessman.LoadListener delegate;
   public final ExecutorService executor;

   public AsyncAdRequestListener(ExecutorService executor, Chessman.LoadListener delegate) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onAdAvailable(AdRequest request, Advertisement vungleAd, AdSettings settings) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               // The request, ad and settings objects are shared with the task, not copied, so
               // later changes to them are visible when it runs.
               AsyncAdRequestListener.this.delegate.onAdAvailable(request, vungleAd, settings);
            }
         });
      }

   }

   @Override
   public final void onAdError(VungleException throwable, AdRequest request, String id) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdRequestListener.this.delegate.onAdError(throwable, request, id);
            }
         });
      }

   }

   @Override
   public final void onAdPlayed(AdRequest request, String adAsset) {
      if (this.delegate != null) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               AsyncAdRequestListener.this.delegate.onAdPlayed(request, adAsset);
            }
         });
      }

   }
}
