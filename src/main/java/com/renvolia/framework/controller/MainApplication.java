/*
 * Serves as the single shared hub of the app. onCreate stores the instance for getInstance, builds
 * the settings, analytics, stream monitor and advert feed, and makes the application the first
 * audio listener. Screens call thin wrappers that forward to a player binder when one is bound,
 * and otherwise do nothing or return false or 0. Binding is asynchronous, so the service classes
 * must be set before startServices. When the streaming binder connects, it is given the stream
 * listener, current station and MIME type stored before it existed.
 */
package com.renvolia.framework.controller;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.IBinder;

import com.renvolia.framework.analytics.Analytics;
import com.renvolia.framework.analytics.StreamMonitor;
import com.renvolia.framework.model.Station;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.model.okhttp3.SharedSettingsManager;
import com.renvolia.framework.model.okhttp3.StationsFeed;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.OnDemandServiceBinderExo;
import com.renvolia.framework.player.OnDemandServiceListener;
import com.renvolia.framework.player.StreamingServiceBinder;
import com.renvolia.framework.player.StreamingServiceListener;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application object: it holds the config, the station list, the settings and the current
 * station, binds the live and on-demand player services, and hands each player's AudioEvents to
 * every listener added with addAudioEventListener, itself first.
 */
public class MainApplication extends Application implements Observer, AudioEventListener {

    /**
     * This is null until onCreate runs, so anything calling getInstance earlier, such as
     * Analytics.getCurrentAudioMode, must cope with null.
     */
    protected static MainApplication theApp;

    /** This application, for the calls the subclass makes on the framework. */
    protected final MainApplication app = this;

    /**
     * IntroActivity sets this to true after it has stored the config and stations and called
     * startServices; FrameworkActivity attaches itself as the stream listener only once this is
     * true.
     */
    public boolean frameworkInitialised = false;
    public String appName;
    public ConfigFeed config;
    public StationsFeed stations;
    public SharedSettingsManager settings;
    public Station currentStation;
    public Analytics analytics;
    public StreamMonitor monitor;
    public AimAdvertFeed aimAdverts;

    /**
     * This records the last start or stop request even when no binder is bound, while isPlaying
     * asks the binder, so the two can differ.
     */
    protected boolean playing = false;
    protected String stationName;
    protected StreamingServiceBinder streamingServiceBinder;
    protected OnDemandServiceBinderExo onDemandServiceBinder;

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may add or remove listeners
     * inside audioEventReceived without breaking the loop in fireAudioEvent.
     */
    private final CopyOnWriteArrayList<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    private Class<?> introActivityClass;
    private Class<?> streamingServiceClass;
    private Class<?> streamingIntentReceiverClass;
    private Class<?> onDemandServiceClass;
    private Class<?> onDemandIntentReceiverClass;
    private String mimeType;
    /**
     * The listener is kept here so that it can be handed to a streaming binder that connects after
     * it was set.
     */
    private StreamingServiceListener streamingServiceListener;

    private final ServiceConnection streamingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast throws ClassCastException if the bound streaming service returns any other
            // binder type.
            streamingServiceBinder = (StreamingServiceBinder) service;
            streamingServiceBinder.setStreamingServiceListener(streamingServiceListener);
            // The station chosen before binding is replayed with high quality and metadata parsing
            // both off; the station passed to an earlier initStream is not kept, only
            // currentStation.
            if (currentStation != null) initStream(currentStation, false, false);
            // This replays a MIME type that setMimeType stored while the binder was still null.
            if (mimeType != null) setMimeType(mimeType);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Once this is null, each wrapper falls back to its unbound result, and startServices
            // will bind again.
            streamingServiceBinder = null;
        }
    };

    private final ServiceConnection onDemandConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            onDemandServiceBinder = (OnDemandServiceBinderExo) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onDemandServiceBinder = null;
        }
    };

    public static MainApplication getInstance() {
        return theApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned before the helpers are built, so anything they construct can
        // already reach it through getInstance.
        theApp = this;
        settings = new SharedSettingsManager(this);
        analytics = new Analytics();
        monitor = new StreamMonitor();
        aimAdverts = new AimAdvertFeed();
        // Because it is added first, the application's own audioEventReceived runs before every
        // listener added later, and the duplicate check in addAudioEventListener keeps it from
        // being added twice.
        audioEventListeners.add(this);
    }

    // ---- set up by the intro screen

    public void setIntroActivityClass(Class<?> cls) {
        introActivityClass = cls;
    }

    public Class<?> getIntroActivityClass() {
        return introActivityClass;
    }

    public void setStreamingService(Class<?> cls) {
        streamingServiceClass = cls;
    }

    public void setStreamingIntentReceiver(Class<?> cls) {
        streamingIntentReceiverClass = cls;
    }

    public void setOnDemandService(Class<?> cls) {
        onDemandServiceClass = cls;
    }

    public void setOnDemandIntentReceiver(Class<?> cls) {
        onDemandIntentReceiverClass = cls;
    }

    /** Binds the two player services; their binders arrive asynchronously. */
    public void startServices() {
        // Each service is bound only when its class has been set and no binder is held; otherwise
        // the call does nothing for that service.
        if (streamingServiceClass != null && streamingServiceBinder == null) {
            bindService(new Intent(this, streamingServiceClass), streamingConnection, Context.BIND_AUTO_CREATE);
        }
        if (onDemandServiceClass != null && onDemandServiceBinder == null) {
            bindService(new Intent(this, onDemandServiceClass), onDemandConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /** Media keys go to the receiver of the player in use. */
    private void setMediaButtonReceiver(Class<?> receiverClass) {
        // With a null receiver class nothing is registered, so whichever receiver was registered
        // before keeps getting the media keys.
        if (receiverClass != null) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                    .registerMediaButtonEventReceiver(new ComponentName(this, receiverClass));
        }
    }

    // ---- audio events

    public void addAudioEventListener(AudioEventListener listener) {
        // Null and duplicate listeners are ignored, so adding the same listener twice still
        // delivers each event to it once.
        if (listener != null && !audioEventListeners.contains(listener)) audioEventListeners.add(listener);
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    /** Hands the event to every listener, on the calling thread; one listener's failure stops no other. */
    public void fireAudioEvent(AudioEvent event) {
        for (AudioEventListener listener : audioEventListeners) {
            try {
                listener.audioEventReceived(event);
            } catch (RuntimeException e) {
                Log.e("audio event listener " + listener + ": " + e);
            }
        }
    }

    /**
     * The method is empty here; since the application is the first listener, a subclass override
     * sees each event before any other listener does.
     */
    @Override
    public void audioEventReceived(AudioEvent event) {
    }

    /**
     * The method is empty, so observable updates have no effect unless a subclass overrides it.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    // ---- live stream

    /** Selects the station's stream: its low and high quality URLs and MIME type. */
    public void initStream(Station station, boolean highQuality, boolean parseShoutcastMetaData) {
        // stationName is updated even when no binder is bound, but in that case the stream
        // selection itself is dropped.
        stationName = station.getValue("name");
        setMediaButtonReceiver(streamingIntentReceiverClass);
        if (streamingServiceBinder != null) {
            streamingServiceBinder.setSelectedStream(station.getValue("lowQualityStreamUrl"),
                    station.getValue("highQualityStreamUrl"), station.getValue("mimeType"),
                    station.getValue("mimeType"), highQuality);
        }
    }

    public void setMimeType(String mimeType) {
        // The type is stored first so that the connection callback can apply it if the binder is
        // still unbound.
        this.mimeType = mimeType;
        if (streamingServiceBinder != null) streamingServiceBinder.setMimeType(mimeType);
    }

    public void startStreaming() {
        // The flag is set even without a binder, in which case nothing starts playing.
        playing = true;
        if (streamingServiceBinder != null) streamingServiceBinder.startStreaming();
    }

    public void stopStreaming() {
        playing = false;
        if (streamingServiceBinder != null) streamingServiceBinder.stopStreaming();
    }

    /** The screen that shows the live player's state, or null. */
    public void setStreamingServiceListener(StreamingServiceListener listener) {
        // A null listener detaches the current screen, which is how FrameworkActivity.onPause uses
        // it; the value is stored so that a later connection replays it.
        streamingServiceListener = listener;
        if (streamingServiceBinder != null) streamingServiceBinder.setStreamingServiceListener(listener);
    }

    public boolean isPlaying() {
        // While the service is unbound this returns false, regardless of the playing flag.
        return streamingServiceBinder != null && streamingServiceBinder.isPlaying();
    }

    /** The URL of the advert audio to play before the stream, or null for none. */
    public void initPreRoll(String preRollUrl) {
        // AimAdvertManager calls this on the UI thread just before startStreaming; with no binder,
        // the pre-roll URL is lost.
        setPreRollUrl(preRollUrl);
    }

    public void setPreRollUrl(String preRollUrl) {
        if (streamingServiceBinder != null) streamingServiceBinder.setPreRollUrl(preRollUrl);
    }

    public boolean isPreRollPlaying() {
        return streamingServiceBinder != null && streamingServiceBinder.isPreRollPlaying();
    }

    public void updateStreamingNotification(int smallIconRes, int largeIconRes) {
        // A largeIconRes of 0 means no large icon, so null is passed; any other value is decoded
        // from the app's resources.
        updateStreamingNotification(smallIconRes, largeIconRes != 0 ? BitmapFactory.decodeResource(getResources(), largeIconRes) : null);
    }

    public void updateStreamingNotification(int smallIconRes, Bitmap largeIcon) {
        if (streamingServiceBinder != null) streamingServiceBinder.updateNotification(smallIconRes, largeIcon);
    }

    // ---- on demand

    public void initOnDemand(ArrayList<OnDemandItem> items, int startIdx, boolean highQuality) {
        setMediaButtonReceiver(onDemandIntentReceiverClass);
        // The media buttons are switched to the on-demand receiver even when the on-demand binder
        // is not yet bound.
        if (onDemandServiceBinder != null) onDemandServiceBinder.init(items, startIdx, highQuality);
    }

    public void startOnDemand() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.start();
    }

    public void stopOnDemand() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.stop();
    }

    public void pauseResumeOnDemand() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.pauseResume();
    }

    public boolean isOnDemandPlaying() {
        return onDemandServiceBinder != null && onDemandServiceBinder.isPlaying();
    }

    public boolean isOnDemandPaused() {
        return onDemandServiceBinder != null && onDemandServiceBinder.isPaused();
    }

    public void setOnDemandServiceListener(OnDemandServiceListener listener) {
        // Unlike the streaming listener, this one is not stored, so a listener set before the
        // binder connects never reaches it.
        if (onDemandServiceBinder != null) onDemandServiceBinder.setOnDemandServiceListener(listener);
    }

    public int getOnDemandPosition() {
        // Position and duration both read 0 while the service is unbound.
        return onDemandServiceBinder != null ? onDemandServiceBinder.getPosition() : 0;
    }

    public int getOnDemandDuration() {
        return onDemandServiceBinder != null ? onDemandServiceBinder.getDuration() : 0;
    }

    public void seekOnDemand(int ms) {
        if (onDemandServiceBinder != null) onDemandServiceBinder.seekTo(ms);
    }

    public void updateOnDemandNotification(int smallIconRes, String imageUrl, String title, String description) {
        if (onDemandServiceBinder != null) onDemandServiceBinder.updateNotification(smallIconRes, imageUrl, title, description);
    }

    // ---- leaving

    /** Stops the feeds' and players' work and removes the notifications. */
    public void clean() {
        if (streamingServiceBinder != null) streamingServiceBinder.clean();
        if (onDemandServiceBinder != null) onDemandServiceBinder.clean();
        // stopMonitor sends a final report with the elapsed listening time when a session is
        // running, and does nothing otherwise.
        if (monitor != null) monitor.stopMonitor();
    }

    /** Stops what plays, cleans up and ends the app. */
    public void exit() {
        // Playback is stopped first, then the players are cleaned up, so cleanup does not run
        // while audio is still playing.
        if (isOnDemandPlaying()) stopOnDemand();
        if (isPlaying()) stopStreaming();
        clean();
        // System.exit ends the process immediately, so no activity lifecycle callbacks run and no
        // code after this line runs.
        System.exit(0);
    }
}
