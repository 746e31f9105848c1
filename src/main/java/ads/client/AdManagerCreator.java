/*
 * Interface of factory methods that build ad managers, clients, delegates and services. Nearly all
 * of them take a b_2 wrapper first, and most also take an rc0 adapter creator and an int version.
 * The BaseAdManager factories additionally take an AdSize and an ad unit id. The delegate
 * factories take only wrappers and no version.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.dk0;
import com.google.android.gms.internal.ads.f80;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.jm0;
import com.google.android.gms.internal.ads.lg0;
import com.google.android.gms.internal.ads.lj0;
import com.google.android.gms.internal.ads.r30_2;
import com.google.android.gms.internal.ads.rc0;
import com.google.android.gms.internal.ads.sg0;
import com.google.android.gms.internal.ads.x30_2;

public abstract interface AdManagerCreator
  extends IInterface
{
  public abstract BaseAdManager createBannerAdManager(b_2 wrapper, AdSize adSize, String adUnitId, rc0 adapterCreator, int version);
  
  public abstract BaseAdManager createInterstitialAdManager(b_2 wrapper, AdSize adSize, String adUnitId, rc0 adapterCreator, int version);
  
  /**
   * Takes the same arguments as AdLoaderBuilderCreatorProxy.createAdLoaderBuilder but returns a
   * typed AdManagerClient instead of a raw IBinder.
   */
  public abstract AdManagerClient createAdLoaderBuilder(b_2 wrapper, String adUnitId, rc0 adapterCreator, int version);
  
  public abstract r30_2 createViewDelegate(b_2 firstWrapper, b_2 secondWrapper);
  
  public abstract lj0 createAdapterBackedAd(b_2 wrapper, rc0 adapterCreator, int version);
  
  public abstract sg0 createWrapperService(b_2 wrapper);
  
  public abstract AdSessionManager createAdSessionManager(b_2 wrapper, rc0 adapterCreator, int version);
  
  /**
   * Takes only a wrapper and a version, with no adapter creator.
   */
  public abstract AdRequestHandler createAdRequestHandler(b_2 wrapper, int version);
  
  /**
   * Unlike the other BaseAdManager factories, this one has no rc0 argument.
   */
  public abstract BaseAdManager createBannerAdManagerLite(b_2 wrapper, AdSize adSize, String adUnitId, int version);
  
  public abstract x30_2 createViewHolderDelegate(b_2 firstWrapper, b_2 secondWrapper, b_2 thirdWrapper);
  
  public abstract dk0 createAppOpenAd(b_2 wrapper, String adUnitId, rc0 adapterCreator, int version);
  
  public abstract BaseAdManager createAdManagerLite(b_2 wrapper, AdSize adSize, String adUnitId, rc0 adapterCreator, int version);
  
  public abstract jm0 createAdapterBackedService(b_2 wrapper, rc0 adapterCreator, int version);
  
  public abstract lg0 createAdapterBackedManager(b_2 wrapper, rc0 adapterCreator, int version);
  
  /**
   * This is the only factory with an extra argument after the version, an f80 options object.
   */
  public abstract i80 createAdViewOverlay(b_2 wrapper, rc0 adapterCreator, int version, f80 options);
  
  public abstract AdComponentService createAdComponentService(b_2 wrapper, rc0 adapterCreator, int version);
}
