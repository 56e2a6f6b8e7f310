/*
 * Locator factory that builds the Repository from the context, the located FileStore and two
 * executors from the shared pool.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.Repository;
import com.vungle.warren.utility.ExecutorPool;

import storage.FileStore;

public final class DatabaseProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public DatabaseProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      ExecutorPool executors = locator.get(ExecutorPool.class);
      FileStore fileStore = locator.get(FileStore.class);
      // Two distinct executors are taken from the same pool, the storage one first and then the IO
      // one; swapping them would change which work runs where.
      return new Repository(locator.context, fileStore, executors.getStorageExecutor(), executors.getIoExecutor());
   }
}
