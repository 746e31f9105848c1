/*
 * Client-side binder proxy for the ad-load callback interface under the "IAdLoadCallback"
 * descriptor. Each callback method becomes one transaction: code 1 reports a successful load, and
 * code 2 reports a failure and carries the AdError.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class AdLoadCallbackProxy extends xq_2 implements AdLoadCallback {
    AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdLoaded() {
        d(1, b());
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdFailedToLoad(AdError adError) {
        Parcel b = b();
        // The error goes into the outgoing parcel before the code-2 call, and the stub reads it
        // back from the same parcel.
        zq_2.zzc(b, adError);
        d(2, b);
    }
}
