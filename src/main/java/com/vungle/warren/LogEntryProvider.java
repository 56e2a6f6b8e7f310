/*
 * Locator factory that returns a new LogEntry.Factory and needs no dependencies.
 */
package com.vungle.warren;

import platform.LogEntry;

public final class LogEntryProvider extends ServiceLocator.Provider {
   @Override
   public final Object create() {
      return new LogEntry.Factory();
   }
}
