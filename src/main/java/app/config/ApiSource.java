/*
 * URL-based network operations; RemoteCall adapts the asset-based RequestSource calls to these by
 * passing each asset's path.
 */
package app.config;

import android.net.Uri;

import java.util.ArrayList;

import app.version.Unit;

public interface ApiSource {
    Observable<Unit> fetchAll();
    Observable fetchByUrl(String url);
    Observable<byte[]> fetchBytes(String url);
    Observable fetchAssets(ArrayList urls);
    Observable<Uri> uploadAsset(String url, byte[] bytes);
}
