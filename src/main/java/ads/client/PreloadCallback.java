package ads.client;

import android.os.IInterface;

/** Interface for a callback used when an ad is preloaded. */
public interface PreloadCallback extends IInterface {

  /** Called once the ad finished preloading. */
  void onPreloadComplete(AdPreloadParcel preloadAdRequest);

  /** Called once the ad failed to finish preloading. */
  void onPreloadFailed(AdPreloadParcel preloadAdRequest);
}
