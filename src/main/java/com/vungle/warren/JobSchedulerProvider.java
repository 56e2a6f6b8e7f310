/*
 * Locator factory that builds the JobScheduler from the job factory, the job executor, a new
 * SchedulerHelper and the network monitor.
 */
package com.vungle.warren;

import com.vungle.warren.utility.ExecutorPool;
import com.vungle.warren.utility.NetworkMonitor;

import jobs.JobFactory;
import support.SchedulerHelper;

public final class JobSchedulerProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public JobSchedulerProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      // A fresh SchedulerHelper is made on each create, while the network monitor is the static
      // instance for the context.
      return new JobScheduler(locator.get(JobFactory.class), locator.get(ExecutorPool.class).getJobExecutor(), new SchedulerHelper(), NetworkMonitor.getInstance(locator.context));
   }
}
