package com.renvolia.framework.player;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.utils.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live player's binder, which StreamingService serves to the application. A player subclass
 * plays the selected stream; this base keeps the stream selection, the notification, the pre-roll
 * advert, retries after errors, the buffering timer, audio focus, the wake locks and the metadata
 * queue, and hands each state change to the screen and, as an AudioEvent, to the application's listeners.
 */
public abstract class StreamingServiceBinder extends Binder {

    static final int NOTIFICATION_ID = 12345678;
    static final int MAX_RETRIES = 3;
    static final long RETRY_DELAY_MS = 2000;
    static final long BUFFERING_TIMEOUT_MS = 20000;

    static OkHttpClient okHttpClient = new OkHttpClient();

    Context appContext;
    StreamingService streamingService;
    AudioManager audioManager;
    Handler handler = new Handler(Looper.getMainLooper());

    // notification
    AudioNotification notify;
    MediaButtonConfig mediaButtons;
    int notificationSmallImageId;
    Bitmap notificationLargeImage;
    String notificationLine1;
    String notificationLine2;
    boolean remoteControlUpdated = false;
    boolean useNewNotificationBehaviour = false;

    // selected stream
    String mediaUrlLowQuality;
    String mediaUrlHighQuality;
    String mimeType;
    String mimeTypeLowQuality;
    String mimeTypeHighQuality;
    boolean highQuality;
    int playlistIdx = 0;
    final HashMap<String, String> headers = new HashMap<>();
    boolean parseShoutcastMetaData;
    String preRollUrl;
    boolean stopStreamDuringPreRoll = true;

    // playback
    StreamingServiceListener streamingServiceListener;
    Thread streamer;
    boolean isPaused = false;
    boolean onError = false;
    int retryCount = 0;
    long bufferStartTime;
    boolean restartOnGainedAudioFocus = false;
    private StreamingApplication.PlayerState lastState = StreamingApplication.PlayerState.IDLE;
    private SimpleExoPlayer preRollPlayer;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;

    // metadata waiting for delivery
    final ArrayList<MetaData> metaDataList = new ArrayList<>();

    /** Delivers the oldest queued metadata. */
    Runnable sendMetaDataTask = () -> {
        MetaData metaData;
        synchronized (metaDataList) {
            if (metaDataList.isEmpty()) return;
            metaData = metaDataList.remove(0);
        }
        sendMetaData(metaData);
    };

    private final Runnable retryTask = () -> {
        Log.d("retry " + retryCount + " of " + MAX_RETRIES);
        startStreaming();
    };

    private final Runnable bufferingTimeout = () -> {
        Log.e("buffering for over " + BUFFERING_TIMEOUT_MS + " ms");
        retryOnError();
    };

    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_GAIN) {
            if (restartOnGainedAudioFocus) {
                restartOnGainedAudioFocus = false;
                startStreaming();
            }
        } else if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (isPlaying()) {
                stopStreaming();
                // Only a passing loss gives the stream back when focus returns.
                restartOnGainedAudioFocus = change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
            }
        }
    };

    /** Called by StreamingService once it has created this binder. */
    void attach(StreamingService service) {
        streamingService = service;
        appContext = service.getApplicationContext();
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setStreamingServiceListener(StreamingServiceListener listener) {
        streamingServiceListener = listener;
    }

    public void setSelectedStream(String mediaUrlLowQuality, String mediaUrlHighQuality, String mimeTypeLowQuality,
                                  String mimeTypeHighQuality, boolean highQuality) {
        this.mediaUrlLowQuality = mediaUrlLowQuality;
        this.mediaUrlHighQuality = mediaUrlHighQuality;
        this.mimeTypeLowQuality = mimeTypeLowQuality;
        this.mimeTypeHighQuality = mimeTypeHighQuality;
        this.highQuality = highQuality;
        playlistIdx = 0;
        retryCount = 0;
    }

    /** One stream for both qualities, keeping the MIME type; the two lines go on the notification. */
    public void setSelectedStream(String mediaUrl, String line1, String line2) {
        notificationLine1 = line1;
        notificationLine2 = line2;
        setSelectedStream(mediaUrl, mediaUrl, mimeTypeLowQuality, mimeTypeHighQuality, highQuality);
    }

    public void setMimeType(String mimeType) {
        mimeTypeLowQuality = mimeType;
        mimeTypeHighQuality = mimeType;
    }

    public void setPreRollUrl(String preRollUrl) {
        this.preRollUrl = preRollUrl;
    }

    public abstract void startStreaming();

    public void startStreaming(boolean parseShoutcastMetaData) {
        this.parseShoutcastMetaData = parseShoutcastMetaData;
        if (appContext != null) tryToGetAudioFocus();
    }

    public void stopStreaming() {
        handler.removeCallbacks(retryTask);
        cancelBufferingTimer();
        handler.post(() -> endPreRoll(false));
    }

    public abstract boolean isPlaying();

    /** Playing the stream itself, not a pre-roll. */
    public abstract boolean isPlayingOnly();

    public abstract void clean();

    /** Players that can change the volume override these two. */
    public void unMute() {
    }

    public void mute() {
    }

    /** Players that can pause override this. */
    public void pauseResumeStreaming() {
    }

    public abstract void rewind();

    public abstract void forward();

    public abstract void forwardToLive();

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract long getStartTime();

    public abstract void seekTo(int ms);

    public abstract long getBufferTime();

    protected abstract AudioEvent.AudioType getCurrentAudioType();

    /**
     * Plays the advert at preRollUrl on a player of its own, on the main thread; when it ends or
     * fails, the stream starts.
     */
    void startPreRoll() {
        final String url = preRollUrl;
        handler.post(() -> {
            if (preRollPlayer != null || appContext == null) return;
            preRollPlayer = new SimpleExoPlayer.Builder(appContext).build();
            preRollPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED) endPreRoll(true);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.e("pre-roll " + url + ": " + error.getMessage());
                    endPreRoll(true);
                }
            });
            preRollPlayer.setMediaSource(new ProgressiveMediaSource.Factory(
                    new OkHttpDataSourceFactory(okHttpClient, getUserAgent(), headers), new AimExtractorsFactory())
                    .createMediaSource(Uri.parse(url)));
            preRollPlayer.setPlayWhenReady(true);
            preRollPlayer.prepare();
            AimAdvertManager.getInstance().preRollStarted();
        });
    }

    /** True while the pre-roll advert plays. */
    public boolean isPreRollPlaying() {
        return preRollPlayer != null;
    }

    /** Drops the pre-roll player and its URL; then starts the stream, if asked. */
    private void endPreRoll(boolean thenStream) {
        if (preRollPlayer == null) return;
        preRollPlayer.release();
        preRollPlayer = null;
        preRollUrl = null;
        AimAdvertManager.getInstance().preRollStopped();
        if (thenStream) startStreaming();
    }

    // ---- notification

    public void initNotification(Class<?> activityClass, String appName, Bitmap largeImage) {
        if (appContext == null) return;
        notify = new AudioNotification(appContext, activityClass, appName);
        notify.mediaButtons = mediaButtons;
        notificationLargeImage = largeImage;
    }

    public void setMediaButtons(MediaButtonConfig config) {
        mediaButtons = config;
        if (notify != null) notify.mediaButtons = config;
    }

    /** Shows the playing notification with this icon and image. */
    public void updateNotification(int smallImageId, Bitmap largeImage) {
        notificationSmallImageId = smallImageId;
        notificationLargeImage = largeImage;
        remoteControlUpdated = true;
        refreshRemoteControls();
    }

    /** Redraws the notification after a state change: "connecting" while buffering. */
    void refreshRemoteControls() {
        if (!remoteControlUpdated || notify == null || appContext == null) return;
        remoteControlUpdated = false;
        String title = lastState == StreamingApplication.PlayerState.BUFFERING
                ? appContext.getString(R.string.notification_connecting) : null;
        notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, title,
                notificationLine1, notificationLine2, isPlaying(), false);
    }

    void hideNotification() {
        if (notify != null) notify.cancel(NOTIFICATION_ID);
    }

    public void initRemoteControl(Class<?> receiverClass) {
        if (audioManager != null && appContext != null) {
            audioManager.registerMediaButtonEventReceiver(new ComponentName(appContext, receiverClass));
        }
    }

    // ---- events

    void fireAudioEvent(StreamingApplication.PlayerState state) {
        fireAudioEvent(state, null);
    }

    void fireAudioEvent(StreamingApplication.PlayerState state, Bundle extras) {
        if (state != StreamingApplication.PlayerState.PROGRESS) lastState = state;
        MainApplication app = MainApplication.getInstance();
        if (app != null) app.fireAudioEvent(new AudioEvent(getCurrentAudioType(), state, extras));
    }

    /** Metadata goes to the listeners as a PROGRESS event carrying "metadata" and "timeMs". */
    void fireMetadataAudioEvent(Bundle metadata) {
        fireAudioEvent(StreamingApplication.PlayerState.PROGRESS, metadata);
    }

    private void sendMetaData(MetaData metaData) {
        Bundle bundle = new Bundle();
        bundle.putString("metadata", metaData.text);
        bundle.putLong("timeMs", metaData.timeMs);
        fireMetadataAudioEvent(bundle);
    }

    /** Delivers every queued metadata, oldest first. */
    void sendAllMetaData() {
        ArrayList<MetaData> queued;
        synchronized (metaDataList) {
            queued = new ArrayList<>(metaDataList);
            metaDataList.clear();
        }
        for (MetaData metaData : queued) sendMetaData(metaData);
    }

    // ---- errors and buffering

    /**
     * Starts the stream again after a delay, up to MAX_RETRIES times in a row; past that the
     * stream stops and reports ERROR. A stream that reaches READY resets the count.
     */
    void retryOnError() {
        onError = true;
        handler.removeCallbacks(retryTask);
        if (retryCount < MAX_RETRIES) {
            retryCount++;
            handler.postDelayed(retryTask, RETRY_DELAY_MS);
        } else {
            retryCount = 0;
            handler.post(() -> {
                stopStreaming();
                if (streamingServiceListener != null) streamingServiceListener.setState(StreamingApplication.PlayerState.ERROR);
                fireAudioEvent(StreamingApplication.PlayerState.ERROR);
            });
        }
    }

    void startBufferingTimer() {
        handler.removeCallbacks(bufferingTimeout);
        handler.postDelayed(bufferingTimeout, BUFFERING_TIMEOUT_MS);
    }

    void cancelBufferingTimer() {
        handler.removeCallbacks(bufferingTimeout);
    }

    // ---- audio focus and locks

    void tryToGetAudioFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    void giveUpAudioFocus() {
        if (audioManager != null) audioManager.abandonAudioFocus(audioFocusListener);
    }

    /** Holds the CPU and Wi-Fi awake while the stream plays. */
    void lock(boolean on) {
        if (appContext == null) {
            on = false;
        } else if (wakeLock == null) {
            PowerManager power = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "framework:stream");
            wakeLock.setReferenceCounted(false);
            WifiManager wifi = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                wifiLock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "framework:stream");
                wifiLock.setReferenceCounted(false);
            }
        }
        if (on) {
            wakeLock.acquire();
            if (wifiLock != null) wifiLock.acquire();
        } else {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        }
    }

    // ---- stream URL

    String getUserAgent() {
        return appContext != null ? Util.getUserAgent(appContext, appContext.getPackageName()) : "framework";
    }

    /**
     * The stream behind url: for a playlist (.m3u or .pls) the entry at playlistIdx, or the first
     * when there are fewer; any other URL as it is. With resolvePlaylist false, url as it is.
     */
    String getStreamingUrl(String url, int playlistIdx, boolean resolvePlaylist) throws IOException {
        String path = url.split("[?#]", 2)[0].toLowerCase(Locale.ROOT);
        boolean m3u = path.endsWith(".m3u");
        if (!resolvePlaylist || !(m3u || path.endsWith(".pls"))) return url;
        String playlist;
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + url);
            playlist = response.body().string();
        }
        ArrayList<String> entries = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new StringReader(playlist));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (m3u && !line.isEmpty() && !line.startsWith("#")) entries.add(line);
            if (!m3u && line.toLowerCase(Locale.ROOT).matches("file\\d+=.*")) entries.add(line.substring(line.indexOf('=') + 1).trim());
        }
        if (entries.isEmpty()) throw new IOException("no stream in playlist " + url);
        return entries.get(playlistIdx < entries.size() ? playlistIdx : 0);
    }
}
