/*
 * Splash screen that prepares the framework and then hands over to PlayerActivity. onCreate forces
 * the EXO audio library for both services, and shows the intro layout only while the framework is
 * uninitialised. initConfig supplies the config and stations sources plus the app's service and
 * receiver classes. An uninitialised startMainActivity sets up analytics and ads, restores the
 * last station and subscribes this activity to the shared now-playing feed. The first feed update
 * posts the startMainActivity runnable, which stops observing, opens the player and finishes; the
 * finished flag makes sure this happens only once.
 */
package com.renvolia.rteradio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.controller.activity.IntroActivity;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.player.AudioService;
import com.renvolia.framework.player.OnDemandService;
import com.renvolia.framework.player.StreamingService;
import com.renvolia.framework.utils.Utils;
import com.renvolia.rteradio.analytics.ATInternetManager;

import java.util.Observable;

public class RTEIntroActivity extends IntroActivity {

    private static final String TAG = RTEIntroActivity.class.getSimpleName();

    protected static final String APP_ID = "rteradio";

    protected static final String APP_NAME = "RTE Radio";

    protected static final String DEFAULT_CONFIG_URL = "https://config.example/startup/radioplayer/android_config_2_0.xml";

    protected static final int CONFIG_RESOURCE_ID = R.raw.android_config_2_0;

    protected static final String DEFAULT_STATIONS_URL = "https://config.example/startup/radioplayer/android_stations_2_0.xml";

    protected static final int STATIONS_RESOURCE_ID = R.raw.android_stations_2_0;

    RelativeLayout lytAdsHolder;

    private boolean nowPlayingLoaded = false;

    /**
     * Set by the startMainActivity runnable, so any later posted run from a further feed update
     * does nothing.
     */
    private boolean finished = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // force audio library
        StreamingService.setAudioLibrary(AudioService.AudioLibrary.EXO);
        OnDemandService.setAudioLibrary(AudioService.AudioLibrary.EXO);

        app = MainApplication.getInstance();
        // An already initialised framework skips the intro layout, so lytAdsHolder stays null in
        // that case.
        boolean initialised = app != null && app.frameworkInitialised;
        if (!initialised) {
            setContentView(R.layout.intro);
            // set the version text
            ((TextView) findViewById(R.id.txtVersion)).setText("v" + Utils
                    .getVersionName(getApplicationContext(), getClass()));
            lytAdsHolder = (RelativeLayout) findViewById(R.id.lytAdsHolder);
        }
    }

    @Override protected void initConfig() {
        // The timestamp query parameter makes each request URL distinct. The raw resource ids are
        // stored beside their URLs in configResId and stationsResId.
        configUrl = DEFAULT_CONFIG_URL + "?timestamp=" + Utils.getCurrentTimestamp();
        configResId = CONFIG_RESOURCE_ID;
        stationsUrl = DEFAULT_STATIONS_URL + "?timestamp=" + Utils.getCurrentTimestamp();
        stationsResId = STATIONS_RESOURCE_ID;
        appName = APP_NAME;
        app = MainApplication.getInstance();
        // Registers this app's intro activity, services and intent receivers on the shared
        // application.
        app.setIntroActivityClass(getClass());
        app.setStreamingService(RTEStreamingService.class);
        app.setStreamingIntentReceiver(StreamingIntentReceiver.class);
        app.setOnDemandService(RTEOnDemandService.class);
        app.setOnDemandIntentReceiver(OnDemandIntentReceiver.class);
    }

    /**
     * When initialised is true, the player opens at once. Otherwise this sets up the first run,
     * and PlayerActivity opens only after the now-playing feed reports.
     */
    @Override protected void startMainActivity(boolean initialised) {
        Log.d(TAG, "startMainActivity()");

        try {
            app = MainApplication.getInstance();

            if (initialised) {
                startActivity(new Intent(this, PlayerActivity.class));
                finish();
            } else {
                ATInternetManager.getInstance().config(app.config, "rpl", "R_RPand", "radio_player_android");
                // Turns off advert validity checks on the shared manager during this first-run
                // setup.
                AimAdvertManager.getInstance().setCheckAdValidity(false);

                // load last station
                String strLastStationId = app.settings.getString("CurrentStationId");
                // A saved station id is restored; without one, a fixed default id is used.
                if (strLastStationId != null) {
                    app.currentStation = app.stations.getStation("id", strLastStationId);
                } else {
                    app.currentStation = app.stations.getStation("id", "9");
                }

                RTEMainApplication rteApp = RTEMainApplication.getInstance();

                // now playing feed
                rteApp.nowPlayingFeed.addObserver(thisActivity);
                // The feed refreshes every 30000 ms, that is 30 seconds.
                rteApp.nowPlayingFeed.setUpdateInterval(30000);
                rteApp.nowPlayingFeed.setUrl(app.config.getValue("urls", "nowPlayingUrl"));
                // Started only after the observer, interval and URL are set, so the first result
                // reaches update().
                rteApp.nowPlayingFeed.startFeed();
            }
        } catch (Exception e) {
            // Any failure during this setup ends the process with status 0.
            System.exit(0);
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onStop() {
        super.onStop();
        // Drops a pending startMainActivity post, so a stopped intro does not open the player
        // later.
        if (handler != null) {
            handler.removeCallbacks(startMainActivity);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // An intro left before the first now-playing update stops observing the shared feed.
        RTEMainApplication.getInstance().nowPlayingFeed.deleteObserver(thisActivity);
    }

    /**
     * Shares its name with the startMainActivity method, but this is the runnable that update()
     * hands to handler.post.
     */
    Runnable startMainActivity = new Runnable() {
        @Override public void run() {
            Log.d(RTEIntroActivity.TAG, "startMainActivity()");
            if (!finished) {
                // remove the intro activity from the observers list of the main application
                RTEMainApplication app = RTEMainApplication.getInstance();
                app.nowPlayingFeed.deleteObserver(thisActivity);
                // start the main activity
                startActivity(new Intent(RTEIntroActivity.this, PlayerActivity.class));
                // force finish on intro
                RTEIntroActivity.this.finish();
                finished = true;
            }
        }
    };

    @Override public void update(Observable observable, Object data) {
        super.update(observable, data);

        Log.d(TAG, "update()");
        // Only updates from the shared now-playing feed move the intro on; other observables get
        // just the superclass handling above.
        if (observable == RTEMainApplication.getInstance().nowPlayingFeed) {
            Log.d(TAG, "observable == app.nowPlayingFeed");
            // start main activity
            runOnUiThread(new Runnable() {
                public void run() {
                    nowPlayingLoaded = true;
                    if (handler != null) {
                        // Posting through the handler lets onStop cancel the launch with
                        // removeCallbacks; without a handler, the player is never opened from
                        // here.
                        handler.post(startMainActivity);
                    }
                }
            });
        }
    }
}
