/*
 * Receiving side of the ad-load callback binder interface. Incoming transaction codes are
 * dispatched to the abstract callbacks that subclasses implement: 1 to onAdLoaded and 2 to
 * onAdFailedToLoad.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;
import com.google.android.gms.internal.ads.zq_2;

public abstract class AdLoadCallbackStub extends yq_2 implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override // com.google.android.gms.internal.ads.yq_2
    protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onAdLoaded();
        } else if (code != 2) {
            // Codes other than 1 and 2 return false without touching the reply.
            return false;
        } else {
            // Code 2 rebuilds the AdError from the incoming parcel using AdError.CREATOR.
            AdError adError = (AdError) zq_2.zzb(data, AdError.CREATOR);
            zq_2.zzh(data);
            onAdFailedToLoad(adError);
        }
        // Both handled codes write an empty no-exception header into the reply, then return true.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onAdLoaded();

    @Override
    public abstract void onAdFailedToLoad(AdError adError);
}
