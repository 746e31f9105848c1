// Stand-in for the IMA SDK's AdEvent (com.google.ads.interactivemedia.v3.api), which no registry
// serves: only the members the app calls. The ImaAdsLoader stand-in plays no ads, so it sends none.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    enum AdEventType { STARTED, AD_PROGRESS, PAUSED, RESUMED, ALL_ADS_COMPLETED }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    AdEventType getType();

    Ad getAd();
}
