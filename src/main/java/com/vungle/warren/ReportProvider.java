package com.vungle.warren;

import jobs.ReportStore;

public final class ReportProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public ReportProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      // Takes the ReportStore from the locator and wraps it in a ReportManager.
      return new ReportManager(this.serviceLocator.get(ReportStore.class));
   }
}
