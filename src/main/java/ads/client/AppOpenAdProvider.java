/*
 * Requests an app open ad from the remote service using the given string and returns it as an
 * AppOpenAd, or null when none is available.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import appopen.AppOpenAd;
import provider.BaseAdProvider;
import util.AdLog;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.bt_2;
import com.google.android.gms.internal.ads.ws_2;

public final class AppOpenAdProvider extends BaseAdProvider {


    public AppOpenAdProvider(Context context) {
        super(context, AdFormat.APP_OPEN_AD);
    }

    @Nullable
    public final AppOpenAd createAd(String str) {
        bt_2 remoteAd = null;
        // A RemoteException is logged instead of thrown, which leaves remoteAd null so the method
        // returns null.
        try {
            remoteAd = service.zzp(str);
        } catch (RemoteException e) {
            AdLog.logException("#007 Could not call remote method.", e);
        }
        if (remoteAd == null) {
            return null;
        }
        // The remote result is wrapped in ws_2 before it is returned as AppOpenAd.
        return new ws_2(remoteAd);
    }
}
