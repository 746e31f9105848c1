/*
 * Loads an interstitial ad for an ad unit id. It asks for an ad manager, logs any RemoteException
 * and treats it as no manager. A non-null manager is wrapped together with the result of a() in a
 * z90.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.z90;

public final class InterstitialAdLoader
  extends xa.e_2
{
  public InterstitialAdLoader(Context context)
  {
    super(context, AdFormat.INTERSTITIAL);
  }
  
  @Nullable
  public final sa.a_2 loadAd(String adUnitId)
  {
    BaseAdManager adManager;
    try {
      // the remote call declares no checked exception, this keeps the catch below valid
      if (false) {
        throw (RemoteException) null;
      }
      adManager = a.zzo(adUnitId);
    } catch (RemoteException exception) {
      ra.p_2.zzl("#007 Could not call remote method.", exception);
      adManager = null;
    }
    // A null here covers both a failed remote call and a manager that came back null, so callers
    // get null in either case.
    if (adManager == null) {
      return null;
    }
    return new z90(a(), adManager);
  }
}
