package ads.client;

import ads.OnAdLoadedListener;

/**
 * Creates a new AdLoadedBase wrapped on an OnAdLoadedListener. Passes the
 * Ad object to the OnAdLoadedListener.onAdLoaded when onAdLoaded is called.
 */
public final class AdLoadedWrapper extends AdLoadedBase {
  private final OnAdLoadedListener listener;
  private final Object loadedAd;

  public AdLoadedWrapper(OnAdLoadedListener loadedListener, Object loaded) {
    this.listener = loadedListener;
    this.loadedAd = loaded;
  }

  @Override
  public final void onAdLoaded() {
    if (this.listener != null && this.loadedAd != null) {
      this.listener.onAdLoaded(this.loadedAd);
    }
  }

  @Override
  public final void onAdFailedToLoad(AdError error) {
    // Failure only needs a listener, and the error is converted to a LoadAdError first.
    if (this.listener != null) {
      this.listener.onAdFailedToLoad(error.toLoadAdError());
    }
  }
}
