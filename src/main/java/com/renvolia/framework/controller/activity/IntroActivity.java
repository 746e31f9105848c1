package com.renvolia.framework.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.model.okhttp3.DocumentFeed;
import com.renvolia.framework.model.okhttp3.StationsFeed;
import com.renvolia.framework.utils.Log;

import org.xml.sax.InputSource;

/**
 * The launcher screen. When the framework is initialised it opens the main screen at once;
 * otherwise it takes the URLs and classes from initConfig, loads the config and station list off
 * the UI thread (each from its URL, else from its bundled resource), then on the UI thread binds
 * the player services, marks the framework initialised and calls startMainActivity(false).
 */
public class IntroActivity extends FrameworkActivity {

    protected String configUrl;
    protected int configResId;
    protected String stationsUrl;
    protected int stationsResId;
    protected String appName;
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        if (app != null && app.frameworkInitialised) {
            handler.post(() -> startMainActivity(true));
            return;
        }
        initConfig();
        new Thread(() -> {
            final ConfigFeed config = new ConfigFeed();
            final StationsFeed stations = new StationsFeed();
            try {
                load(config, configUrl, configResId);
                load(stations, stationsUrl, stationsResId);
            } catch (Exception e) {
                Log.e("bundled config or stations unreadable: " + e);
                return;
            }
            handler.post(() -> {
                app.appName = appName;
                app.config = config;
                app.stations = stations;
                app.startServices();
                app.frameworkInitialised = true;
                startMainActivity(false);
            });
        }, "IntroActivity").start();
    }

    /** Reads the feed from url, or from the bundled resource when that fails. */
    private void load(DocumentFeed feed, String url, int resId) throws Exception {
        feed.setUrl(url);
        try {
            feed.parse(feed.fetch());
        } catch (Exception e) {
            Log.e(url + " failed, using the bundled copy: " + e.getMessage());
            feed.parse(new InputSource(getResources().openRawResource(resId)));
        }
    }

    /** Sets configUrl, configResId, stationsUrl, stationsResId, appName and the app's classes. */
    protected void initConfig() {
    }

    /** Opens the main screen, at once when initialised, else once the app is ready for it. */
    protected void startMainActivity(boolean initialised) {
    }
}
