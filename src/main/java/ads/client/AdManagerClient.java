/*
 * Interface on IInterface with one getter returning an AdRequestService and a set of setters, each
 * taking one listener-like or provider object. Two setters take more than that: the overlay setter
 * also takes an AdSize, and the app event setter also takes a name and a fallback. The correlation
 * ID setter takes the CorrelationIdProxy type defined alongside, and the paid event and immersive
 * setters take types from the ia package.
 */
package ads.client;

import android.os.IInterface;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.b30_2;
import com.google.android.gms.internal.ads.c50;
import com.google.android.gms.internal.ads.l40;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.o90;
import com.google.android.gms.internal.ads.s40;
import com.google.android.gms.internal.ads.v40;
import com.google.android.gms.internal.ads.y90;
import com.google.android.gms.internal.ads.z40;

import ia.g_2;

public abstract interface AdManagerClient
  extends IInterface
{
  public abstract AdRequestService getAdListener();
  
  public abstract void setAdClickListener(l40 listener);
  
  public abstract void setAdCloseListener(o40 listener);
  
  public abstract void setAdListener(AdListener listener);
  
  /**
   * This is the only setter that pairs its listener with an AdSize.
   */
  public abstract void setAdOverlayListener(z40 listener, AdSize adSize);
  
  public abstract void setAdRequestListener(y90 listener);
  
  /**
   * Only fallbackListener is marked nullable, so callers may pass null for it but should pass
   * non-null name and listener.
   */
  public abstract void setAppEventListener(String name, v40 listener, @Nullable s40 fallbackListener);
  
  public abstract void setCorrelationIdProvider(CorrelationIdProxy provider);
  
  public abstract void setCorrelator(b30_2 correlator);
  
  public abstract void setImmersiveListener(ia.a_2 listener);
  
  public abstract void setOnPaidEventListener(g_2 listener);
  
  public abstract void setRewardListener(o90 listener);
  
  public abstract void setVideoListener(c50 listener);
}
