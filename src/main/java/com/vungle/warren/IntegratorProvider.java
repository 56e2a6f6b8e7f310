/*
 * Locator factory that builds an Integrator from the context, the cache manager, the api client,
 * the integrator executor and the media client.
 */
package com.vungle.warren;

import com.vungle.warren.utility.ExecutorPool;

import integration.Integrator;
import storage.CacheManager;
import storage.MediaClient;

public final class IntegratorProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public IntegratorProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      ExecutorPool executors = locator.get(ExecutorPool.class);
      // The MediaClient is fetched here, so creating an Integrator also resolves the media client
      // service.
      return new Integrator(locator.context, locator.get(CacheManager.class), locator.get(VungleApiClient.class), executors.getIntegratorExecutor(), locator.get(MediaClient.class));
   }
}
