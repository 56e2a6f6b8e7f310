/*
 * Locator factory that builds a Chessman, pulling ten collaborators from the same ServiceLocator
 * that owns this provider.
 */
package com.vungle.warren;

import com.vungle.warren.downloader.Downloader;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.utility.ExecutorPool;

import platform.AppContext;
import storage.CacheManager;

public final class AdManagerProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public AdManagerProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      // Every dependency is looked up when create runs, so building a Chessman first resolves all
      // ten services; the argument order must match the Chessman constructor.
      return new Chessman(locator.get(ExecutorPool.class), locator.get(Repository.class), locator.get(VungleApiClient.class), locator.get(CacheManager.class), locator.get(Downloader.class), locator.get(SessionHolder.class), locator.get(LoadStatus.class), locator.get(LoadTracker.class), locator.get(PriorityTaskQueue.class), locator.get(AppContext.class));
   }
}
