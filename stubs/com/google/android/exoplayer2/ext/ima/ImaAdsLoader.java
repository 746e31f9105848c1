// Stand-in for ExoPlayer's IMA extension loader (com.google.android.exoplayer2.ext.ima), which no
// registry serves. An ad service, so it plays no ads: it gives AdsMediaSource an ad playback state
// without ad groups, and the content plays on its own.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Keeps the ad tag and event listener but never requests the tag or calls the listener, unlike the
 * IMA extension, which loads ads from the tag. Here stop and both prepare callbacks do nothing.
 */
public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public ImaAdsLoader buildForAdTag(Uri adTagUri) {
            return new ImaAdsLoader(adTagUri, adEventListener);
        }
    }

    private final Uri adTagUri;
    private final AdEvent.AdEventListener adEventListener;
    private Player player;

    private ImaAdsLoader(Uri adTagUri, AdEvent.AdEventListener adEventListener) {
        this.adTagUri = adTagUri;
        this.adEventListener = adEventListener;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }
}
