/*
 * Turns an ad string into a rewarded ad. It asks the inherited service for the matching preloaded
 * rewarded ad and wraps the result together with the context.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import ads.rewarded.RewardedAd;
import ads.signal.BaseSignalBuilder;
import ads.util.ClientLog;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.dk0;
import com.google.android.gms.internal.ads.mk0;

public final class RewardedSignalBuilder extends BaseSignalBuilder {
  public RewardedSignalBuilder(Context context) {
    super(context, AdFormat.REWARDED);
  }

  @Nullable
  public final RewardedAd generateSignal(String adString) {
    dk0 preloadedAd = null;
    try {
      preloadedAd = this.service.getRewardedAd(adString);
    } catch (RemoteException e) {
      // A remote failure is logged and then treated like a missing ad, so callers get null instead
      // of an exception.
      ClientLog.logException("#007 Could not call remote method.", e);
    }
    if (preloadedAd == null) {
      return null;
    }
    return new mk0(getContext(), preloadedAd);
  }
}
