/*
 * Locator factory that assembles an ApiService from located services, one freshly built
 * RequestSender and the API executor.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.Repository;
import com.vungle.warren.utility.ExecutorPool;

import integration.Integrator;
import jobs.ApiService;
import network.RequestSender;
import storage.FileStore;

public final class ApiServiceProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public ApiServiceProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      // The RequestSender is created here on every call and is not fetched from the locator; it
      // gets the same api client and repository lookups, and only the pool's API executor is
      // passed, not the whole pool.
      return new ApiService(locator.get(Repository.class), locator.get(FileStore.class), locator.get(VungleApiClient.class), new RequestSender(locator.get(VungleApiClient.class), locator.get(Repository.class)), locator.get(Chessman.class), locator.get(Integrator.class), locator.get(ExecutorPool.class).getApiExecutor());
   }
}
