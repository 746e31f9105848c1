/*
 * Application class that owns the app's shared data feeds and the selected podcast, and drives
 * live and on-demand playback through service binders inherited from MainApplication. onCreate
 * builds the feeds and registers this object as the media-source callback for both binder classes.
 * The services can then pass their ExoPlayer sources through updateStreamingMediaSource or
 * updateOnDemandMediaSource, which add IMA ads when the current station carries an ad tag. Ad
 * events are timed in shared fields and forwarded to the current RTEActivity. clean stops every
 * feed, so onCreate must have run before it.
 */
package com.renvolia.rteradio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.multidex.MultiDex;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.MediaButtonConfig;
import com.renvolia.framework.player.MediaSourceUpdateCallback;
import com.renvolia.framework.player.OnDemandServiceBinderExo;
import com.renvolia.framework.player.StreamingServiceBinderExo;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.LogConfig;
import com.renvolia.rteradio.analytics.ATInternetManager;
import com.renvolia.rteradio.data.RTEDataFeed;
import com.renvolia.rteradio.data.RTEDataItem;
import com.renvolia.rteradio.data.RTESearchDataFeed;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;

public class RTEMainApplication extends MainApplication implements MediaSourceUpdateCallback {
    
    /** SimpleDateFormat for yyyy-MM-dd */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    
    /** get instance */
    public static RTEMainApplication getInstance() {
        // Casts the inherited theApp reference, so this throws ClassCastException unless the
        // running application object is this class.
        return (RTEMainApplication) theApp;
    }
    
    /** now playing data feed */
    public RTEDataFeed nowPlayingFeed = null;
    
    /** schedule data feed */
    public RTEDataFeed scheduleFeed = null;
    
    /** podcasts popular data feed */
    public RTEDataFeed podcastsPopularFeed = null;
    
    /** podcasts recent data feed */
    public RTEDataFeed podcastsRecentFeed = null;
    
    /** podcasts recommended data feed */
    public RTEDataFeed podcastsRecommendedFeed = null;
    
    /** podcasts search data feed */
    public RTESearchDataFeed podcastsSearchFeed = null;
    
    /** selected podcast */
    public RTEDataItem selectedPodcastItem = null;
    
    /** launcher bitmap */
    public Bitmap launcherBitmap;
    
    /** CHANGE_STATION_PAGE */
    public static final int CHANGE_STATION_PAGE = 1;
    
    /** WEBSITE_PAGE */
    public static final int WEBSITE_PAGE = 2;
    
    /** PODCASTS_PAGE */
    public static final int PODCASTS_PAGE = 3;
    
    /** SCHEDULE_PAGE */
    public static final int SCHEDULE_PAGE = 4;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        /* setup logging */
        Log.init(RTEMainApplication.this, new LogConfig() {
            @Override
            public HashSet<String> getPackagesToMute() {
                return new HashSet<String>();
            }
            
            @Override
            public HashSet<Class<?>> getClassesToMute() {
                return null;
            }
            
            @Override
            public byte getLogLevel() {
                return 0;
            }
        });
        
        // Created here so that clean can call stopFeed on each one without null checks.
        nowPlayingFeed = new RTEDataFeed();
        scheduleFeed = new RTEDataFeed();
        podcastsPopularFeed = new RTEDataFeed();
        podcastsRecentFeed = new RTEDataFeed();
        podcastsRecommendedFeed = new RTEDataFeed();
        podcastsSearchFeed = new RTESearchDataFeed();
        
        // Decoded once and kept on the application for the life of the process.
        launcherBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.launcher);
        
        // Both setters are static, so the registration covers every binder instance and lets the
        // services route their media sources through this object.
        StreamingServiceBinderExo.setMediaSourceUpdateCallback(this);
        OnDemandServiceBinderExo.setMediaSourceUpdateCallback(this);
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed right after the base context is attached, before any class
        // from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    /**
     * Start Streaming
     * 
     * Starts the Streaming Service and initialises the Audio Player
     */
    @Override
    public void startStreaming() {
        Log.d("startStreaming ()");
        
        // Set even when the binder is null or already playing, so the flag reflects the request
        // rather than the service state.
        playing = true;
        
        if (streamingServiceBinder != null) {
            // Only a service that is not already playing is configured. The notification, the
            // station's stream URL and name, and the analytics language are all set before
            // startStreaming is called.
            if (!streamingServiceBinder.isPlaying()) {
                streamingServiceBinder.initNotification(RTEIntroActivity.class, appName, null);
                streamingServiceBinder.setSelectedStream(currentStation.getValue("androidStreamUrl"), currentStation.getValue("name"), "");
                
                ATInternetManager.getInstance().setLanguage(currentStation.getValue("lang"));
                
                streamingServiceBinder.startStreaming();
                
                analytics.sendAnalyticsEvent("Clicks", "Start", "clicked", 0);
                
                // The monitor and the AIM stream-start event only follow a real start, not a
                // repeat call while already playing.
                monitor.startMonitor();
                
                if (analytics.useAimAnalytics) {
                    Log.d("AIM Analytics Stream Start");
                    analytics.aimAnalytics.streamStart(stationName, analytics.getCurrentAudioMode());
                }
            }
        } else
            Log.e("streamingServiceBinder is null");
    }
    
    /** Stop Streaming */
    @Override
    public void stopStreaming() {
        Log.d("stopStreaming ()");
        
        // Cleared before the binder check, so the flag reads stopped even when there is no binder.
        playing = false;
        
        if (streamingServiceBinder != null) {
            streamingServiceBinder.stopStreaming();
            
            analytics.sendAnalyticsEvent("Clicks", "Stop", "clicked", 0);
            
            if (monitor != null) {
                monitor.stopMonitor();
            }
            
            if (analytics.useAimAnalytics) {
                Log.e("AIM Analytics Stream Stop");
                analytics.aimAnalytics.streamStop(stationName, analytics.getCurrentAudioMode());
            }
        }
    }
    
    public void stopStreamingSendAnalytic(String event) {
        Log.d("stopStreamingSendAnalytic ()");
        
        stopStreaming();
    }
    
    /** Set Remote Control */
    public void setStreamingRemoteControl() {
        Log.d("setRemoteControl ()");
        
        if (streamingServiceBinder != null) {
            streamingServiceBinder.initRemoteControl(StreamingIntentReceiver.class);
        } else
            Log.e("streamingServiceBinder is null");
    }
    
    /**
     * initPreRoll
     * 
     * initialises the preRoll link
     * 
     * @param preRollUrl
     *            the preroll url
     */
    public void initPreRoll(String preRollUrl) {
        Log.d("initPreRoll ()");

	    // The URL is stored even when null; only a non-null URL triggers the advert lookup and the
	    // appear event.
	    setPreRollUrl(preRollUrl);

        if (preRollUrl != null) {
            // The ad unit id is the configured prefix joined to the station id, so prefix "abc_"
            // and station "7" give "abc_7". The first advert in the result supplies the reported
            // id, and a missing entry or field raises JSONException, which is only printed.
            String adId = config.getValue("ads", "aimAdvertsAdUnitPrefix") + currentStation.getValue("id");
            JSONArray ads = aimAdverts.getAdvertsById(adId);
            
            try {
                analytics.sendAnalyticsAdvertAppear(ads.getJSONObject(0).getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void clean() {
        // The framework cleanup runs first, then each of the six feeds is stopped.
        super.clean();
        
        nowPlayingFeed.stopFeed();
        scheduleFeed.stopFeed();
        podcastsPopularFeed.stopFeed();
        podcastsRecentFeed.stopFeed();
        podcastsRecommendedFeed.stopFeed();
        podcastsSearchFeed.stopFeed();
    }
    
    @Override
    public void audioEventReceived(AudioEvent event) {
        
        // Any exception inside, such as from a null selectedPodcastItem or currentStation, is
        // caught and dropped, so no exception escapes this method.
        try {
            
            if (event.type == AudioEvent.AudioType.ON_DEMAND) {
                switch (event.state) {
                    case PLAYING:
                        // PLAYING, IDLE, STOPPED and ERROR all refresh the on-demand notification
                        // with the same podcast thumbnail, title and description; other states
                        // leave it unchanged.
                        app.updateOnDemandNotification(R.drawable.status, selectedPodcastItem.thumbnailUrl, selectedPodcastItem.title, selectedPodcastItem.description);
                        break;
                    case IDLE:
                    case STOPPED:
                    case ERROR:
                        app.updateOnDemandNotification(R.drawable.status, selectedPodcastItem.thumbnailUrl, selectedPodcastItem.title, selectedPodcastItem.description);
                        break;
                    default:
                        break;
                }
            } else if (event.type == AudioEvent.AudioType.LIVE) {
                
                switch (event.state) {
                    case PLAYING:
                        // The logo drawable is looked up by name from the station id, so id "5"
                        // gives rte_player_defaultlogo_5. getIdentifier returns 0 when no such
                        // drawable exists.
                        updateStreamingNotification(R.drawable.status, getResources().getIdentifier("rte_player_defaultlogo_" + currentStation.getValue("id"), "drawable", getPackageName()));
                        break;
                    default:
                        break;
                }
            }
            
        } catch (Exception e) {}
    }
    
    public void initOnDemandNotificationButtons() {
        if (onDemandServiceBinder != null) {
            MediaButtonConfig mediaButtonConfig = new MediaButtonConfig();
            // Compact index 0 is the first button added, Pause, so the collapsed notification
            // shows only Pause.
            mediaButtonConfig.addButton("Pause", ".action.PAUSE_ONDEMAND", R.drawable.aim_player_controls_pause, R.layout.media_button_pause);
            mediaButtonConfig.addButton("Play", ".action.PLAY", R.drawable.aim_player_controls_play, R.layout.media_button_play);
            mediaButtonConfig.setCompactViewButtonIndexes(new int[] { 0 });
            onDemandServiceBinder.setMediaButtons(mediaButtonConfig);
        }
    }
    
    public void initStreamingNotificationButtons() {
        if (streamingServiceBinder != null) {
            MediaButtonConfig mediaButtonConfig = new MediaButtonConfig();
            // Stop is the only button, and compact index 0 shows it in the collapsed notification.
            mediaButtonConfig.addButton("Stop", ".action.STOP", R.drawable.aim_player_controls_stop, R.layout.media_button_stop);
            mediaButtonConfig.setCompactViewButtonIndexes(new int[] { 0 });
            streamingServiceBinder.setMediaButtons(mediaButtonConfig);
        }
    }
    
    @Override
    public void update(Observable observable, Object data) {
        // The framework handles the update first. A schedule change then passes the current
        // station's schedule entry, found by station id, to AT Internet analytics.
        super.update(observable, data);
        
        if (observable == scheduleFeed) {
            RTEDataItem scheduleItem = scheduleFeed.getItemById(currentStation.getValue("id"));
            ATInternetManager.getInstance().setCurrentScheduleItem(scheduleItem);
        }
    }

    /**
     * Shared by the streaming and on-demand paths. Whichever path runs last owns the loader, and
     * building a new one releases the previous one.
     */
    private PlayerView playerView;
    private AdsLoader adsLoader;

    @Override
    public MediaSource updateStreamingMediaSource (MediaSource streamingMediaSource, ExoPlayer player) {

	    // Without an ad tag on the station, the source is returned unchanged.
	    if (currentStation.hasValue("imaStreamingAdUrl")) {

	    	String adTag = currentStation.getValue("imaStreamingAdUrl");

	    	if (playerView == null) {
	    		// Created once and reused as the ad view provider for every AdsMediaSource.
	    		playerView = new PlayerView(this);
		    }

		    if (adsLoader != null) {
	    		adsLoader.release();
		    }

		    // A fresh loader is built for this tag with adEventListener attached, and it is bound
		    // to the player before the wrapped source is handed back.
		    adsLoader = new ImaAdsLoader.Builder(this).setAdEventListener(adEventListener).buildForAdTag(Uri.parse(adTag));
            // Ad media loaded through this factory is requested with a user agent built from the
            // app name.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(
                            this, Util.getUserAgent(this, getString(R.string.app_name)));

            adsLoader.setPlayer(player);
    		// The ad tag string also serves as the ads id, combining the content source and the
    		// ads into one playable source.
    		return new AdsMediaSource(streamingMediaSource, new com.google.android.exoplayer2.upstream.DataSpec(Uri.parse(adTag)), adTag, new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(dataSourceFactory), adsLoader, playerView);
	    } else {
	    	android.util.Log.e("IMD", "imaStreamingAdUrl: null");
	    	return streamingMediaSource;
	    }
    }

	@Override
	public MediaSource updateOnDemandMediaSource(MediaSource onDemandMediaSource, ExoPlayer player) {

		// Mirrors updateStreamingMediaSource but reads the on-demand ad tag, and replaces the same
		// shared loader.
		if (currentStation.hasValue("imaOnDemandAdUrl")) {

			String adTag = currentStation.getValue("imaOnDemandAdUrl");

			if (playerView == null) {
				playerView = new PlayerView(this);
			}

			if (adsLoader != null) {
				adsLoader.release();
			}

			adsLoader = new ImaAdsLoader.Builder(this).setAdEventListener(adEventListener).buildForAdTag(Uri.parse(adTag));
			DefaultDataSourceFactory dataSourceFactory =
					new DefaultDataSourceFactory(
							this, Util.getUserAgent(this, getString(R.string.app_name)));

            adsLoader.setPlayer(player);
            return new AdsMediaSource(onDemandMediaSource, new com.google.android.exoplayer2.upstream.DataSpec(Uri.parse(adTag)), adTag, new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(dataSourceFactory), adsLoader, playerView);
		} else {
			android.util.Log.e("IMD", "imaOnDemandAdUrl: null");
			return onDemandMediaSource;
		}
	}

	/**
	 * Timing state shared across callbacks. adStartTime is pushed forward by each pause so that
	 * the elapsed time leaves out paused spans.
	 */
	long adStartTime = 0, adPauseTime = 0;
    boolean adPaused = false;
    
    AdEvent.AdEventListener adEventListener = 
    		new AdEvent.AdEventListener() {
                @Override
                public void onAdEvent(AdEvent event) {
	                // Events that arrive while there is no RTEActivity instance are dropped,
	                // including PAUSED and RESUMED, so the timing fields only change while an
	                // activity exists.
	                RTEActivity activity = RTEActivity.getInstance();
	                if (activity != null) {
                        switch (event.getType()) {
                            case STARTED:
                                // The ad duration is truncated to int before it is passed on.
                                activity.adStarted((int) event.getAd().getDuration());
                                adStartTime = System.currentTimeMillis();
                                adPaused = false;
                            break;
                            case AD_PROGRESS:
                                // No progress is reported while paused. For example, STARTED at
                                // 10000 ms, PAUSED at 15000 and RESUMED at 18000 move adStartTime
                                // to 13000, so progress at 20000 reports (20000 - 13000) / 1000 =
                                // 7 seconds, not 10.
                                if (!adPaused) {
                                    activity.adProgress((int) (System.currentTimeMillis() - adStartTime) / 1000, (int) event.getAd().getDuration());
                                }
                            break;
                            case PAUSED :
                                adPauseTime = System.currentTimeMillis();
                                adPaused = true;
                            break;
                            case RESUMED:
                                adStartTime += System.currentTimeMillis() - adPauseTime;
                                adPaused = false;
                            break;
                            case ALL_ADS_COMPLETED:
                                // Only ALL_ADS_COMPLETED ends the ad display; other event types
                                // pass through the switch unhandled.
                                activity.adFinish();
                            break;
                        }
                    }
                }
            };
}
