/*
 * Drives one ExoPlayer for the on-demand queue. init stores the items, and start sets the state
 * flags and has play build an HLS or progressive source for the current item. The player's
 * callbacks then turn ExoPlayer states into PlayerState reports. The volatile flags and the cached
 * position are written before work is handed to the main thread, so other threads see a change at
 * once. While playing, a task re-posts itself every second to report progress. clean stops and
 * then releases the player, after which start, pauseResume and seekTo do nothing.
 */
package com.renvolia.framework.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;

/**
 * The on-demand player's binder: plays a queue of OnDemandItems on ExoPlayer, reports its state,
 * buffer and progress to the OnDemandServiceListener and, as ON_DEMAND AudioEvents, to the
 * application's listeners. Every player call runs on the main thread; the other calls may come from
 * any thread.
 */
public class OnDemandServiceBinderExo extends Binder implements Player.EventListener {

    static final int NOTIFICATION_ID = 12345679;
    static final long PROGRESS_INTERVAL_MS = 1000;

    /**
     * The callback is static, so it applies to every binder created afterwards.
     */
    private static MediaSourceUpdateCallback mediaSourceUpdateCallback = null;

    private final Context appContext;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private SimpleExoPlayer exoPlayer;
    private ArrayList<OnDemandItem> items = new ArrayList<>();
    private int index = 0;
    private boolean highQuality = false;
    private OnDemandServiceListener listener;
    private MediaButtonConfig mediaButtons;
    private AudioNotification notify;
    private Bitmap notificationImage;
    private String notificationTitle;
    private String notificationText;
    private int notificationSmallImageId;
    /**
     * These fields are volatile because getters and control calls may run on threads other than
     * the main one that updates them.
     */
    private volatile boolean playing = false;
    private volatile boolean paused = false;
    private volatile int positionMs = 0;
    private volatile int durationMs = 0;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer == null || !playing) return;
            readPosition();
            if (listener != null && durationMs > 0) {
                // The product is widened to long before the multiplication. Otherwise positions
                // past about 21,474,836 ms would overflow int. For example, 30000 of 120000 ms
                // gives 25.
                listener.setProgressPercent((int) ((long) positionMs * 100 / durationMs));
                listener.setBufferPercent(exoPlayer.getBufferedPercentage());
            }
            // The task re-posts itself, so progress keeps coming until playing turns false or the
            // player is released.
            mainThreadHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public OnDemandServiceBinderExo(OnDemandService service) {
        appContext = service.getApplicationContext();
        // The service's onCreate runs on the main thread, so the player is built on the main
        // looper that onMain targets.
        exoPlayer = new SimpleExoPlayer.Builder(service).build();
        exoPlayer.addListener(this);
    }

    public static void setMediaSourceUpdateCallback(MediaSourceUpdateCallback callback) {
        mediaSourceUpdateCallback = callback;
    }

    public void setOnDemandServiceListener(OnDemandServiceListener listener) {
        this.listener = listener;
    }

    public void setMediaButtons(MediaButtonConfig config) {
        mediaButtons = config;
        // An existing notification picks up the new buttons the next time it is shown.
        if (notify != null) notify.mediaButtons = config;
    }

    /** The queue to play, the index to start at and which URL of each item to use. */
    public void init(ArrayList<OnDemandItem> items, int startIdx, boolean highQuality) {
        // The list is copied, so later changes by the caller do not affect the queue. The items
        // only play after start is called.
        this.items = new ArrayList<>(items);
        this.index = startIdx;
        this.highQuality = highQuality;
    }

    /** Runs player work on the main thread: now when called there, else posted. */
    private void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) work.run();
        else mainThreadHandler.post(work);
    }

    /** Caches the player's position and duration for callers on other threads. */
    private void readPosition() {
        positionMs = (int) exoPlayer.getCurrentPosition();
        long duration = exoPlayer.getDuration();
        // ExoPlayer reports an unknown duration as a negative value, which is stored as 0.
        durationMs = duration > 0 ? (int) duration : 0;
    }

    /** Plays the current item from its start. */
    public void start() {
        // When the index is at or past the end of the queue, start returns without playing.
        if (exoPlayer == null || index >= items.size()) return;
        // The flags change before the work is posted, so isPlaying is already true for other
        // threads while play is still pending.
        playing = true;
        paused = false;
        positionMs = 0;
        durationMs = 0;
        onMain(this::play);
    }

    private void play() {
        if (exoPlayer == null) return;
        OnDemandItem item = items.get(index);
        // For example, with highQuality false and an lqUrl present, lqUrl is used; a missing lqUrl
        // always falls back to hqUrl.
        String url = highQuality || item.lqUrl == null ? item.hqUrl : item.lqUrl;
        DataSource.Factory dataSourceFactory = new OkHttpDataSourceFactory(StreamingServiceBinder.okHttpClient,
                Util.getUserAgent(appContext, appContext.getPackageName()), null);
        // Utils.isHLS decides from the item's MIME type and URL. A non-HLS URL is read as a
        // progressive stream.
        MediaSource source = Utils.isHLS(item.mimeType, url)
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
                : new ProgressiveMediaSource.Factory(dataSourceFactory, new AimExtractorsFactory()).createMediaSource(Uri.parse(url));
        if (mediaSourceUpdateCallback != null) source = mediaSourceUpdateCallback.updateOnDemandMediaSource(source, exoPlayer);
        // Each new item resets the notification texts; updateNotification can replace them later
        // with values that are not null.
        notificationTitle = item.title;
        notificationText = item.description;
        exoPlayer.setMediaSource(source);
        exoPlayer.setPlayWhenReady(true);
        // Play-when-ready is set before prepare, so playback starts as soon as the player reaches
        // READY, which onPlayerStateChanged reports.
        exoPlayer.prepare();
        if (listener != null) listener.setPlaylistIdx(index);
    }

    public void stop() {
        // The flag is captured before the state is cleared, so only a stop of active playback
        // reports STOPPED; a repeated stop reports nothing.
        boolean wasActive = playing || paused;
        playing = false;
        paused = false;
        onMain(() -> {
            mainThreadHandler.removeCallbacks(progressTask);
            if (exoPlayer != null) exoPlayer.stop();
            if (notify != null) notify.cancel(NOTIFICATION_ID);
            if (wasActive) setState(StreamingApplication.PlayerState.STOPPED);
        });
    }

    /** Pauses while playing, resumes while paused. */
    public void pauseResume() {
        if (exoPlayer == null) return;
        if (playing) {
            playing = false;
            paused = true;
            onMain(() -> {
                exoPlayer.setPlayWhenReady(false);
                mainThreadHandler.removeCallbacks(progressTask);
                setState(StreamingApplication.PlayerState.PAUSED);
            });
        } else if (paused) {
            playing = true;
            paused = false;
            onMain(() -> {
                exoPlayer.setPlayWhenReady(true);
                setState(StreamingApplication.PlayerState.PLAYING);
                // Posting the task restarts the progress reports that were removed at pause.
                mainThreadHandler.post(progressTask);
            });
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The position in ms at the last progress update or seek. */
    public int getPosition() {
        return positionMs;
    }

    /** The item's duration in ms, 0 while unknown. */
    public int getDuration() {
        return durationMs;
    }

    public void seekTo(int ms) {
        // The target is cached at once, so getPosition shows it before the posted seek runs.
        positionMs = ms;
        onMain(() -> {
            if (exoPlayer != null) exoPlayer.seekTo(ms);
        });
    }

    /** Shows the notification with the item's image, loaded from imageUrl, and texts. */
    public void updateNotification(int smallImageId, String imageUrl, String title, String description) {
        notificationSmallImageId = smallImageId;
        // A null title or description keeps the text from the current item.
        if (title != null) notificationTitle = title;
        if (description != null) notificationText = description;
        onMain(() -> showNotificationWithImage(imageUrl));
    }

    private void showNotificationWithImage(String imageUrl) {
        showNotification();
        // The notification is shown right away, then again once Glide delivers the bitmap. A URL
        // that does not start with "http" keeps the previous image.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            Glide.with(appContext).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    notificationImage = resource;
                    showNotification();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    private void showNotification() {
        // The notification helper is created on the first show. It falls back to Object.class as
        // the activity when the application or its intro activity is missing.
        if (notify == null) {
            MainApplication app = MainApplication.getInstance();
            Class<?> activity = app != null && app.getIntroActivityClass() != null ? app.getIntroActivityClass() : Object.class;
            notify = new AudioNotification(appContext, activity, app != null ? app.appName : null);
            notify.mediaButtons = mediaButtons;
        }
        // The notification stays ongoing only while playing, and it never alerts again when it is
        // updated.
        notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationImage, notificationTitle,
                notificationText, null, playing, false);
    }

    public void clean() {
        stop();
        // On the main thread both steps run at once. From another thread both are posted, and the
        // handler runs them in order, so the stop finishes before the player is released.
        onMain(() -> {
            if (exoPlayer != null) {
                exoPlayer.release();
                exoPlayer = null;
            }
        });
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering is reported only while playing, so a paused player does not report
                // BUFFERING.
                if (playing) setState(StreamingApplication.PlayerState.BUFFERING);
                break;
            case Player.STATE_READY:
                readPosition();
                if (playing) {
                    setState(StreamingApplication.PlayerState.PLAYING);
                    // The task is removed before it is posted again, so repeated READY states
                    // still leave only one progress loop running.
                    mainThreadHandler.removeCallbacks(progressTask);
                    mainThreadHandler.post(progressTask);
                }
                break;
            case Player.STATE_ENDED:
                if (playing || paused) {
                    if (listener != null) listener.setProgressPercent(100);
                    // At the end of the item, the listener gets 100 percent and stop reports
                    // STOPPED. No next item is started here.
                    stop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e("on-demand error: " + error.getMessage());
        playing = false;
        paused = false;
        mainThreadHandler.removeCallbacks(progressTask);
        // The listener receives the error text before the ERROR state.
        if (listener != null) listener.setError(error.getMessage());
        setState(StreamingApplication.PlayerState.ERROR);
    }

    private void setState(StreamingApplication.PlayerState state) {
        if (listener != null) listener.setState(state);
        MainApplication app = MainApplication.getInstance();
        // Every state goes both to the screen's listener and, tagged ON_DEMAND with no extras, to
        // the application.
        if (app != null) app.fireAudioEvent(new AudioEvent(AudioEvent.AudioType.ON_DEMAND, state, null));
    }
}
