/*
 * Works out how many bytes may be spent on cache, from the session's storage limits and the space
 * the cache manager reports as available.
 */
package com.vungle.warren;

import storage.CacheManager;

public final class CacheBudgetCalculator {
   public final CacheManager cacheManager;
   public final SessionHolder sessionHolder;

   public CacheBudgetCalculator(CacheManager cacheManager, SessionHolder sessionHolder) {
      this.cacheManager = cacheManager;
      this.sessionHolder = sessionHolder;
   }

   public final long computeCacheBudget() {
      StorageLimits limits = this.sessionHolder.storageLimits.get();
      if (limits == null) {
         // Without limits the budget is zero.
         return 0L;
      } else {
         long halfAvailable = this.cacheManager.getAvailableBytes(1) / 2L;
         // Example: 1000 bytes available, reserved 600, max size 400 gives half 500, shortfall
         // 100, usable 400, and a budget of 360 - 100 = 260.
         long shortfall = Math.max(0L, limits.reserved - halfAvailable);
         float usable = Math.min(limits.maxSize, halfAvailable);
         // 90% of the usable space, minus what is missing for the reserved amount
         return Math.max(0L, (long)(usable - 0.1F * usable) - shortfall);
      }
   }
}
