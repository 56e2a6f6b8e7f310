/*
 * Locator factory that builds a VungleApiClient from the locator's raw context plus three located
 * services.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.Repository;

import platform.AppContext;
import storage.CacheManager;

public final class ApiClientProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public ApiClientProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      // The context is read straight from the locator field, while the other three arguments go
      // through locator.get.
      return new VungleApiClient(locator.context, locator.get(CacheManager.class), locator.get(Repository.class), locator.get(AppContext.class));
   }
}
