/*
 * Locator factory that builds an AssetDownloader backed by the located download cache and the IO
 * executor.
 */
package com.vungle.warren;

import com.vungle.warren.downloader.AssetDownloader;
import com.vungle.warren.downloader.DownloadCache;
import com.vungle.warren.utility.ExecutorPool;
import com.vungle.warren.utility.NetworkMonitor;

public final class DownloaderProvider extends ServiceLocator.Provider {
   public final ServiceLocator serviceLocator;

   public DownloaderProvider(ServiceLocator serviceLocator) {
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object create() {
      ServiceLocator locator = this.serviceLocator;
      // The network monitor comes from its own static getInstance on the context, not from the
      // locator, and the options are the shared default constant.
      return new AssetDownloader(locator.get(DownloadCache.class), AssetDownloader.DEFAULT_OPTIONS, NetworkMonitor.getInstance(locator.context), locator.get(ExecutorPool.class).getIoExecutor());
   }
}
