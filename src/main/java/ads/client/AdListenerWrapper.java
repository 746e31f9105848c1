/*
 * Adapts an AdListener to the AdListenerBase callback set. Each event is forwarded to the wrapped
 * listener when one was supplied and dropped otherwise.
 */
package ads.client;

import ads.AdListener;

/**
 * Wraps an AdListener in an AdListenerBase.
 */
public final class AdListenerWrapper extends AdListenerBase {

  /**
   * May be null. Each forwarding method checks it first, so a wrapper built with null ignores
   * those events instead of throwing.
   */
  private final AdListener listener;

  public AdListenerWrapper(AdListener adListener) {
    this.listener = adListener;
  }

  public final AdListener getAdListener() {
    return this.listener;
  }

  @Override
  public final void onAdClosed() {
    if (this.listener != null) {
      this.listener.onAdClosed();
    }
  }

  /**
   * Integer error codes are dropped here. Load failures reach the listener only through
   * onAdFailedToLoadWithError.
   */
  @Override
  public final void onAdFailedToLoad(int errorCode) {}

  @Override
  public final void onAdFailedToLoadWithError(AdError adError) {
    if (this.listener != null) {
      // The internal error is converted with toLoadAdError before it reaches the public listener.
      this.listener.onAdFailedToLoad(adError.toLoadAdError());
    }
  }

  @Override
  public final void onAdLeftApplication() {}

  @Override
  public final void onAdLoaded() {
    if (this.listener != null) {
      this.listener.onAdLoaded();
    }
  }

  @Override
  public final void onAdOpened() {
    if (this.listener != null) {
      this.listener.onAdOpened();
    }
  }

  @Override
  public final void onAdClicked() {
    if (this.listener != null) {
      this.listener.onAdClicked();
    }
  }

  @Override
  public final void onAdSwipeGestureClicked() {
    if (this.listener != null) {
      this.listener.onAdSwipeGestureClicked();
    }
  }

  @Override
  public final void onAdImpression() {
    if (this.listener != null) {
      this.listener.onAdImpression();
    }
  }
}
