package com.renvolia.framework.model.okhttp3;

import android.os.Handler;
import android.os.Looper;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.Log;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plays an ad unit's pre-roll advert before the live stream. startStreamingWithPreRoll loads the
 * advert feed into app.aimAdverts; when the pre-roll unit has an advert with audio, its URL goes
 * to the application as the pre-roll, then the stream is started.
 */
public class AimAdvertManager {

    public interface AimAdvertManagerListener {
        void onPreRollStarted(AimAdvert aimAdvert);

        void onPreRollStopped(AimAdvert aimAdvert);
    }

    private static AimAdvertManager instance;

    private String advertFeedUrl;
    private String preRollAdUnitId;
    private boolean checkAdValidity = true;
    private AimAdvertManagerListener listener;
    private AimAdvert preRoll;

    public static synchronized AimAdvertManager getInstance() {
        if (instance == null) instance = new AimAdvertManager();
        return instance;
    }

    /** The advert feed to load; it holds every unit's adverts, so adUnitId picks nothing here. */
    public void setAdvertFeedUrl(String feedUrl, String adUnitId) {
        this.advertFeedUrl = feedUrl;
    }

    public void setPreRollAdUnitId(String adUnitId) {
        this.preRollAdUnitId = adUnitId;
    }

    public void setCheckAdValidity(boolean checkAdValidity) {
        this.checkAdValidity = checkAdValidity;
    }

    public void setListener(AimAdvertManagerListener listener) {
        this.listener = listener;
    }

    /** Loads the advert feed off the UI thread, sets the pre-roll, then starts the stream there. */
    public void startStreamingWithPreRoll() {
        final MainApplication app = MainApplication.getInstance();
        new Thread(() -> {
            preRoll = null;
            if (advertFeedUrl != null && app.aimAdverts != null) {
                app.aimAdverts.load(advertFeedUrl);
                JSONArray adverts = app.aimAdverts.getAdvertsById(preRollAdUnitId);
                for (int i = 0; i < adverts.length() && preRoll == null; i++) {
                    AimAdvert advert = new AimAdvert(adverts.optJSONObject(i));
                    if (advert.getAudioUrl() != null) preRoll = advert;
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                app.initPreRoll(preRoll != null ? preRoll.getAudioUrl() : null);
                app.startStreaming();
            });
        }, "AimAdvertManager").start();
    }

    /** Called by the player when the pre-roll audio starts. */
    public void preRollStarted() {
        AimAdvertManagerListener current = listener;
        if (current != null && preRoll != null) current.onPreRollStarted(preRoll);
    }

    /** Called by the player when the pre-roll audio has ended or failed. */
    public void preRollStopped() {
        AimAdvertManagerListener current = listener;
        if (current != null && preRoll != null) current.onPreRollStopped(preRoll);
    }

    /** Requests, off the UI thread, each tracking URL listed for the event. */
    public void sendTrackingEvents(JSONObject trackingEvents, String eventName) {
        final JSONArray urls = trackingEvents != null ? trackingEvents.optJSONArray(eventName) : null;
        if (urls == null) return;
        new Thread(() -> {
            for (int i = 0; i < urls.length(); i++) {
                String url = urls.optString(i);
                try (Response response = Feed.client.newCall(new Request.Builder().url(url).build()).execute()) {
                    Log.d("tracking " + eventName + " " + url + ": " + response.code());
                } catch (Exception e) {
                    Log.e("tracking " + eventName + " " + url + ": " + e.getMessage());
                }
            }
        }, "AimTracking").start();
    }
}
