package com.renvolia.framework.analytics;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.utils.Log;

/**
 * The framework's own usage events (clicks, advert appearances and clicks, stream start and stop),
 * written to the framework log.
 */
public class Analytics {

    /** Stream start and stop events by station, kept apart from the click events. */
    public static class AimAnalytics {
        public void streamStart(String stationName, AudioEvent.AudioType mode) {
            Log.d("stream start: " + stationName + " (" + mode + ")");
        }

        public void streamStop(String stationName, AudioEvent.AudioType mode) {
            Log.d("stream stop: " + stationName + " (" + mode + ")");
        }
    }

    public boolean useAimAnalytics = false;
    public final AimAnalytics aimAnalytics = new AimAnalytics();

    public void sendAnalyticsEvent(String category, String action, String label, long value) {
        Log.d("event: " + category + "/" + action + "/" + label + " " + value);
    }

    public void sendAnalyticsAdvertAppear(String advertId) {
        Log.d("advert appear: " + advertId);
    }

    public void sendAnalyticsAdvertClick(String advertId, String stationName) {
        Log.d("advert click: " + advertId + " on " + stationName);
    }

    /** On-demand while an on-demand item plays or is paused, else live. */
    public AudioEvent.AudioType getCurrentAudioMode() {
        MainApplication app = MainApplication.getInstance();
        return app != null && (app.isOnDemandPlaying() || app.isOnDemandPaused())
                ? AudioEvent.AudioType.ON_DEMAND : AudioEvent.AudioType.LIVE;
    }
}
