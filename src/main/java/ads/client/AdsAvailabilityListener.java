/*
 * Forwards preload outcomes to a listener. Each callback converts the parcel into a configuration
 * first. It reports ads available on completion or ads exhausted on failure, but only when that
 * conversion returns non-null; otherwise the event is dropped.
 */
package ads.client;

import ra.g_2;

import xa.c_2;

final class AdsAvailabilityListener
  extends PreloadCallbackStub
{
  final xa.a_2 listener;
  
  /**
   * Only the listener is kept; the initializer argument is not stored.
   */
  AdsAvailabilityListener(MobileAdsInitializer initializer, xa.a_2 listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onPreloadComplete(AdPreloadParcel preloadParcel)
  {
    c_2 configuration = g_2.zzr(preloadParcel);
    if (configuration != null) {
      this.listener.onAdsAvailable(configuration);
    }
  }
  
  @Override
  public final void onPreloadFailed(AdPreloadParcel preloadParcel)
  {
    c_2 configuration = g_2.zzr(preloadParcel);
    if (configuration != null) {
      this.listener.onAdsExhausted(configuration);
    }
  }
}
