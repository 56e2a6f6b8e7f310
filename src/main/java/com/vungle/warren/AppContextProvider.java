/*
 * Locator factory that wraps the locator's raw context in a new AppContext and needs no other
 * services.
 */
package com.vungle.warren;

import platform.AppContext;

public final class AppContextProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public AppContextProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      return new AppContext(this.serviceLocator.context);
   }
}
