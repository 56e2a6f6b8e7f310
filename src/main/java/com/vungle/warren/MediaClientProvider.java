/*
 * Locator factory that builds a MediaClient from the context and the pool's storage executor.
 */
package com.vungle.warren;

import com.vungle.warren.utility.ExecutorPool;

import storage.MediaClient;

public final class MediaClientProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public MediaClientProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      // It uses the storage executor, the same kind that DatabaseProvider passes first to the
      // Repository.
      return new MediaClient(locator.context, locator.get(ExecutorPool.class).getStorageExecutor());
   }
}
