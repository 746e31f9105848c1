/*
 * Adapts a FullScreenContentCallback to FullScreenContentCallbackBase. Show, dismiss, impression,
 * click and show-failure events are forwarded to the callback when one is present.
 */
package ads.client;

import androidx.annotation.Nullable;

import ads.FullScreenContentCallback;

/**
 * Wraps a FullScreenContentCallback in a FullScreenContentCallbackBase.
 */
public final class FullScreenCallbackWrapper extends FullScreenContentCallbackBase {
  /**
   * Nullable. Each override checks it before forwarding, so a wrapper built with null ignores
   * every event.
   */
  @Nullable private final FullScreenContentCallback callback;

  public FullScreenCallbackWrapper(@Nullable FullScreenContentCallback fullScreenContentCallback) {
    this.callback = fullScreenContentCallback;
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    if (callback != null) {
      // Show failures are converted with toAdError, not toLoadAdError as in the load-listener
      // wrappers.
      callback.onAdFailedToShowFullScreenContent(adError.toAdError());
    }
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
    }
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    if (callback != null) {
      callback.onAdDismissedFullScreenContent();
    }
  }

  @Override
  public final void onAdImpression() {
    if (callback != null) {
      callback.onAdImpression();
    }
  }

  @Override
  public final void onAdClicked() {
    if (callback != null) {
      callback.onAdClicked();
    }
  }
}
