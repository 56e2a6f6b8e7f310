/*
 * Asset-based fetch and upload operations that the pipeline steps call; RemoteCall implements them
 * by forwarding each asset's path to ApiSource.
 */
package app.config;

import android.net.Uri;

import java.util.List;

import app.version.Unit;

public interface RequestSource {
    Observable<Unit> fetchAll();
    Observable<Unit> fetchByUrl(String url);
    Observable<Uri> uploadAsset(Asset asset, byte[] bArr);
    Observable<byte[]> fetchAsset(Asset asset);
    Observable<Unit> fetchAssets(List<Asset> list);
}
