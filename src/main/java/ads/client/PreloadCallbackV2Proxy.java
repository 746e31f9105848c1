/*
 * Sends preload results for one ad unit to a remote V2 preload callback. Each method writes the ad
 * unit ID, then any payload, under its own transaction code: 1 for completion, 2 for cancellation
 * and 3 for failure.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class PreloadCallbackV2Proxy extends xq_2 implements AdOptions {
  PreloadCallbackV2Proxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloadCallbackV2");
  }

  @Override
  public final void onPreloadComplete(String adUnitId, AdResponseParcel adResponse) {
    Parcel data = b();
    // The ad unit ID is written first, so the receiving side must read it before the response or
    // error payload.
    data.writeString(adUnitId);
    zq_2.zze(data, adResponse);
    d(1, data);
  }

  @Override
  public final void onPreloadCancelled(String adUnitId) {
    Parcel data = b();
    data.writeString(adUnitId);
    d(2, data);
  }

  @Override
  public final void onPreloadFailed(String adUnitId, AdError adError) {
    Parcel data = b();
    data.writeString(adUnitId);
    zq_2.zzc(data, adError);
    d(3, data);
  }
}
