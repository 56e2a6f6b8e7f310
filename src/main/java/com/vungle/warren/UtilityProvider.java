/*
 * Locator factory that returns a new UtilityService and needs no dependencies.
 */
package com.vungle.warren;

import com.vungle.warren.utility.UtilityService;

public final class UtilityProvider extends ServiceLocator.Provider {
   @Override
   public final Object create() {
      return new UtilityService();
   }
}
