/*
 * Streams audio through one ExoPlayer instance and reports what happens to the base binder's
 * listener, audio events, notification and remote controls. The constructor builds the track
 * selector and the renderers factory, then posts creation of the player to the main looper.
 * startStreaming hands URL choice and media-source building to StreamingStartTask on a new thread,
 * and that task posts preparation back to the main thread. Player callbacks turn ExoPlayer states,
 * errors, metadata and timeline changes into player states, metadata messages and PROGRESS events.
 * Every method call on exoPlayer runs inside a Runnable posted to mainThreadHandler. The window
 * flags cached by primarySeekBarProgressUpdater decide whether seeking and pausing are allowed.
 */
package com.renvolia.framework.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.renvolia.framework.R;
import com.renvolia.framework.model.MetaData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import okhttp3.Interceptor;

/**
 * Registers itself as event listener, metadata output and analytics listener on the player it
 * creates, so its callbacks receive that player's events.
 */
public class StreamingServiceBinderExo
        extends StreamingServiceBinder
        implements Player.EventListener, MetadataOutput, AnalyticsListener {

    private static final String TAG = "StreamingServiceBdrExo";
    /**
     * Stays null until the main looper runs the constructor's posted Runnable, and goes back to
     * null when clean's posted Runnable releases it; callers check for null before they post work.
     */
    SimpleExoPlayer exoPlayer;
    /**
     * Static, so interceptors added through addStreamInterceptor are shared by every instance; a
     * null argument is ignored and duplicates are kept.
     */
    private static ArrayList<Interceptor> streamInterceptors = new ArrayList<>();
    /**
     * When set, StreamingStartTask passes the built media source through this callback and plays
     * whatever source it returns.
     */
    public static MediaSourceUpdateCallback mediaSourceUpdateCallback = null;
    /**
     * Holds the playbackState from the most recent onPlayerStateChanged call.
     */
    private int exoPlayerPlaybackState;

    /**
     * Set by stopStreaming; cleared by any player state change, by a player error and by the start
     * task's failure path; while set, isPlaying reports false.
     */
    boolean stopping = false;

    /**
     * Set true on start, on BUFFERING and on an unpaused READY; set false on ENDED, IDLE and stop.
     */
    private boolean exoPlayerPlaying = false;

    Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Logs each message it receives after the default handling.
     */
    public class HLSEventHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, msg.toString());
        }
    }

    public static void addStreamInterceptor(Interceptor interceptor) {
        if (interceptor == null) return;
        streamInterceptors.add(interceptor);
    }

    /**
     * The track selector and the renderers factory are built on the calling thread, and only the
     * player itself is built on the main thread; with EXTENSION_RENDERER_MODE_ON, extension
     * renderers are used when they are available.
     */
    public StreamingServiceBinderExo(StreamingService service) {

        Log.d(TAG, "StreamingServiceBinderExo ()");

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(service, trackSelectionFactory);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(service);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        // The player is created and wired up on the main thread
        mainThreadHandler.post(() -> {
            exoPlayer = new SimpleExoPlayer.Builder(service, renderersFactory).setTrackSelector(trackSelector)
                    .setLoadControl(new DefaultLoadControl()).build();
            // Passing true for audio focus makes ExoPlayer request and release focus by itself,
            // based on these media and music attributes.
            exoPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build(), true);
            exoPlayer.addMetadataOutput(this);
            exoPlayer.addListener(this);
            exoPlayer.addAnalyticsListener(this);
        });

    }

    /**
     * Empty body: buffer sizes come from the DefaultLoadControl set up in the constructor, so
     * these arguments are never read.
     */
    public void initBuffer(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
    }

    /**
     * Replaces the static callback for every instance; passing null makes later starts play the
     * built source directly.
     */
    public static void setMediaSourceUpdateCallback(MediaSourceUpdateCallback callback) {
        mediaSourceUpdateCallback = callback;
    }

    /**
     * Only logs and delegates; StreamingStartTask reads the stored URLs, MIME types and quality
     * flag later, when a stream starts.
     */
    @Override
    public void setSelectedStream(String mediaUrlLowQuality, String mediaUrlHighQuality,
                                  String mimeTypeLowQuality, String mimeTypeHighQuality, boolean highQuality) {
        Log.d(TAG, "EXO setSelectedStream (" + mediaUrlLowQuality + ", " + mediaUrlHighQuality + ")");
        super.setSelectedStream(mediaUrlLowQuality, mediaUrlHighQuality, mimeTypeLowQuality, mimeTypeHighQuality,
                highQuality);
    }

    @Override
    public synchronized void startStreaming() {
        // Uses the current value of the inherited parseShoutcastMetaData field as the flag.
        startStreaming(parseShoutcastMetaData);
    }

    @Override
    public synchronized void startStreaming(boolean parseShoutcastMetaData) {
        super.startStreaming(parseShoutcastMetaData);

        Log.d(TAG, "EXO startStreaming (" + parseShoutcastMetaData + ")");
        // Starts only when no streamer thread exists and a context is present, so after clean only
        // the super call runs. The flags are set before the thread starts, so isPlaying is already
        // true while the task runs.
        if ((streamer == null) && (appContext != null)) {
            exoPlayerPlaying = true;
            isPaused = false;
            // The media source is built off the main thread, and the task posts preparation back
            // through mainThreadHandler.
            new Thread(new StreamingStartTask(this)).start();

            // The notification shows the "connecting" text until the player state changes.
            if (notify != null)
                notify.createNotification(NOTIFICATION_ID, notificationSmallImageId,
                        notificationLargeImage, appContext.getString(R.string.notification_connecting),
                        notificationLine1, notificationLine2, isPlaying(), false);

            if (streamingServiceListener != null) streamingServiceListener.setState(StreamingApplication.PlayerState.BUFFERING);
            fireAudioEvent(StreamingApplication.PlayerState.BUFFERING);

            // Broadcasts with this action are handled by flvCuePointReceiver, which queues their
            // extras.
            IntentFilter flvCuePointFilter = new IntentFilter("com.renvolia.framework.player.extractor.flv");
            // Registered on each start and unregistered in stopStreaming or clean, so the calls must
            // stay paired.
            LocalBroadcastManager.getInstance(appContext).registerReceiver(flvCuePointReceiver, flvCuePointFilter);

            // Paired with lock(false) in stopStreaming and clean.
            lock(true);
        }
    }

    @Override
    public void stopStreaming() {
        Log.d(TAG, "EXO stopStreaming ()");
        super.stopStreaming();

        // After clean() the context is gone, and clean() has unregistered the receiver already.
        if (appContext != null) LocalBroadcastManager.getInstance(appContext).unregisterReceiver(flvCuePointReceiver);
        // Clearing the queue and removing pending sends keeps metadata that was queued before the
        // stop from being delivered afterwards.
        metaDataList.clear();
        handler.removeCallbacks(sendMetaDataTask);

        isPaused = false;
        exoPlayerPlaying = false;

        // Interrupting and clearing streamer lets a later startStreaming pass its streamer == null
        // check.
        if (streamer != null) {
            streamer.interrupt();
            streamer = null;
        }

        // The try covers only the posting; an exception thrown inside the Runnable happens later
        // on the main thread, outside this block.
        try {
            if (exoPlayer != null) {
                mainThreadHandler.post(() -> {
                    exoPlayer.stop();
                    remoteControlUpdated = true;
                    refreshRemoteControls();
                    if (!useNewNotificationBehaviour) hideNotification();
                });
            }
        } catch (Exception ex) {
        }

        // isPlaying reports false from now until the next state change or error clears this flag.
        stopping = true;

        if (streamingServiceListener != null) streamingServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
        fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
        restartOnGainedAudioFocus = false;

        lock(false);
    }

    @Override
    public boolean isPlaying() {
        // While a stop is in progress, this result overrides exoPlayerPlaying.
        if (stopping) return false;
        else return exoPlayerPlaying;
    }

    @Override
    public boolean isPlayingOnly() {
        // Here it gives the same answer as isPlaying, so playerMetadata only schedules sends while
        // that is true.
        return isPlaying();
    }

    /**
     * Tears down in order: notification, service, receiver, then context, and finally posts the
     * player release. The receiver must be unregistered while appContext is still set, because
     * unregistering needs the context.
     */
    @Override
    public void clean() {
        Log.d(TAG, "clean ()");
        if (notify != null) notify.cancel(NOTIFICATION_ID);
        notify = null;
        if (streamingService != null) streamingService.stopSelf();
        notificationLargeImage = null;

        audioManager = null;

        // The cue-point receiver that startStreaming registered goes with the context.
        if (appContext != null) LocalBroadcastManager.getInstance(appContext).unregisterReceiver(flvCuePointReceiver);
        // With appContext null, startStreaming no longer starts anything and stopStreaming skips
        // unregistering.
        appContext = null;

        if (exoPlayer != null) {

            // isPlaying is checked when the Runnable runs, not when clean was called.
            mainThreadHandler.post(() -> {
                if (isPlaying()) {
                    exoPlayer.stop();
                }
                exoPlayer.release();
                // Later null checks now skip posting work to the released player.
                exoPlayer = null;
            });
        }

        cancelBufferingTimer();

        lock(false);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Log.d("HLS", "EXO onTimelineChanged ()");
        // Empty timelines and calls made before the player exists are ignored.
        if ((exoPlayer == null) || (timeline.isEmpty())) return;
        // The window is read with the player's current window index on the main thread, and then
        // the cached progress fields are refreshed.
        mainThreadHandler.post(() -> {
            Log.d("HLS", "Num Of windows: " + timeline.getWindowCount());
            Log.d("HLS", "Num Of periods: " + timeline.getPeriodCount());
            Log.d("HLS", "Current window idx: " + exoPlayer.getCurrentWindowIndex());

            Timeline.Window playerWindow = new Timeline.Window();
            timeline.getWindow(exoPlayer.getCurrentWindowIndex(), playerWindow);

            Log.d("HLS", "Current window start time ms: " + playerWindow.windowStartTimeMs);
            Log.d("HLS", "Current window default pos ms: " + playerWindow.getDefaultPositionMs());
            Log.d("HLS", "Current window duration: " + playerWindow.getDurationMs());
            Log.d("HLS", "Current window position: " + exoPlayer.getCurrentPosition());
            Log.d("HLS", "isDynamic: " + isDynamic());
            Log.d("HLS", "isCurrentWindowLargeEnough: " + isCurrentWindowLargeEnough());
            Log.d("HLS", "isSeekable: " + isSeekable());

            primarySeekBarProgressUpdater(playerWindow);
        });

    }

    /**
     * Turns each ID3 text, comment or URL frame and each ICY entry into one text string and passes
     * it to playerMetadata; entries of any other type are skipped.
     */
    @Override
    public void onMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);

            if (entry instanceof TextInformationFrame) {
                TextInformationFrame value = (TextInformationFrame) entry;
                if (value != null) {
                    // Example: an ID3 frame with id "TIT2" and value "Song" gives
                    // "id:TIT2,value:Song".
                    String metadataText = "id:" + value.id + ",value:" + value.value;
                    Log.d("MET", "entry: " + value.toString());
                    Log.d("MET", "playerMetadata(" + metadataText + ")");

                    playerMetadata(metadataText);
                }

            } else if (entry instanceof CommentFrame) {
                CommentFrame value = (CommentFrame) entry;
                if (value != null) {
                    String metadataText = "id:" + value.id + ",value:" + value.text;
                    Log.d("MET", "entry: " + value.toString());
                    Log.d("MET", "playerMetadata(" + metadataText + ")");

                    playerMetadata(metadataText);
                }

            } else if (entry instanceof UrlLinkFrame) {
                UrlLinkFrame value = (UrlLinkFrame) entry;
                if (value != null) {
                    // URL frames add the link as a third field: "id:…,value:…,url:…".
                    String metadataText = "id:" + value.id + ",value:" + value.description + ",url:" + value.url;
                    Log.d("MET", "entry: " + value.toString());
                    Log.d("MET", "playerMetadata(" + metadataText + ")");

                    playerMetadata(metadataText);
                }

            } else if (entry instanceof IcyInfo) {
                Log.d("MET", "IcyInfo");
                IcyInfo value = (IcyInfo) entry;
                // The array form is kept only if decoding throws; otherwise the ASCII text
                // replaces it.
                String metadataText = Arrays.toString(value.rawMetadata);
                try {
                    metadataText = new String(value.rawMetadata, StandardCharsets.US_ASCII);
                    Log.d("MET", "rawMetadata: " + metadataText);
                } catch (Exception e) {
                    Log.e("MET", "Exception: " + e.getMessage());
                }
                // The raw ICY text is passed on whole, for example StreamTitle='Artist - Song';
                // without parsing it.
                playerMetadata(metadataText);
            }

        }

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Logs only; loading changes have no effect on state.
        Log.d(TAG, "EXO onLoadingChanged (" + isLoading + ")");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(TAG, "EXO onPlaybackParametersChanged (" + playbackParameters.toString() + ")");
    }

    /**
     * Maps ExoPlayer states onto the listener state, audio events, remote controls and
     * exoPlayerPlaying, then starts or cancels the buffering timer.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        Log.d(TAG, "BUFFER onPlayerStateChanged (" + playWhenReady + ", " + playbackState + ")");
        // Any state change counts as the end of a stop in progress.
        stopping = false;

        exoPlayerPlaybackState = playbackState;

        switch (playbackState) {
            case Player.STATE_BUFFERING:
                Log.d(TAG, "EXO STATE_BUFFERING");
                // bufferStartTime marks when this buffering phase began.
                bufferStartTime = System.currentTimeMillis();

                if (streamingServiceListener != null)
                    streamingServiceListener.setState(StreamingApplication.PlayerState.BUFFERING);
                fireAudioEvent(StreamingApplication.PlayerState.BUFFERING);
                remoteControlUpdated = true;
                refreshRemoteControls();
                exoPlayerPlaying = true;

                break;
            case Player.STATE_ENDED:
                Log.d(TAG, "EXO STATE_ENDED");
                if (streamingServiceListener != null)
                    streamingServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
                fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
                remoteControlUpdated = true;
                refreshRemoteControls();
                exoPlayerPlaying = false;
                // An ended stream is handed to retryOnError, the same way a player error is.
                retryOnError();
                break;
            case Player.STATE_IDLE:
                Log.d(TAG, "EXO STATE_IDLE");
                exoPlayerPlaying = false;
                break;
            case Player.STATE_READY:
                Log.d(TAG, "EXO STATE_READY");

                // A READY that follows a pause, after setPlayWhenReady(false), does not report
                // PLAYING or send metadata.
                if (!isPaused) {
                    onError = false;
                    sendAllMetaData();
                    // retryCount is reset only once playback is actually ready.
                    retryCount = 0;
                    if (streamingServiceListener != null)
                        streamingServiceListener.setState(StreamingApplication.PlayerState.PLAYING);
                    fireAudioEvent(StreamingApplication.PlayerState.PLAYING);
                    try {
                        remoteControlUpdated = true;
                        refreshRemoteControls();
                    } catch (Exception ex) {
                    }
                    exoPlayerPlaying = true;
                }

                break;
        }

        // The buffering timer runs only while the state is BUFFERING; every other state cancels
        // it.
        if (playbackState == Player.STATE_BUFFERING) startBufferingTimer(); else cancelBufferingTimer();
        refreshRemoteControls();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "EXO onPlayerError ()");
        Log.e(TAG, "EXO ExoPlaybackException: " + error.getMessage());
        // retryOnError runs first, and only then is the stop flag cleared.
        error.printStackTrace();
        retryOnError();
        stopping = false;
    }

    /**
     * Each run removes and fires the oldest queued bundle, so one post per broadcast delivers the
     * bundles in arrival order.
     */
    protected Runnable sendFlvMetaDataTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "sendFlvMetaDataTask()");
            if ((flvMetaDataList != null) && (flvMetaDataList.size() > 0)) {
                Bundle message = flvMetaDataList.remove(0);
                if (message != null) fireMetadataAudioEvent(message);
            }
        }
    };

    public BroadcastReceiver flvCuePointReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "flvCuePointReceiver()");
            // Queues the broadcast's extras and schedules one send after getBufferTime
            // milliseconds, which is 0 here.
            flvMetaDataList.add(intent.getExtras());
            long bufferTime = getBufferTime();
            handler.postDelayed(sendFlvMetaDataTask, bufferTime);
        }
    };
    protected ArrayList<Bundle> flvMetaDataList = new ArrayList<>();


    /**
     * Records the text with its arrival time only when a listener exists, and schedules a send
     * only while isPlayingOnly is true; each call posts one sendMetaDataTask.
     */
    public void playerMetadata(String metadataText) {
        Log.d(TAG, "EXO playerMetadata (" + metadataText +")");
        if (streamingServiceListener != null) {
            metaDataList.add(new MetaData(metadataText, new Date().getTime()));
            if (isPlayingOnly()) {
                Log.d(TAG, "EXO metadataText: " + metadataText + " (sending in " + (getBufferTime() / 1000) + "secs)");
                handler.postDelayed(sendMetaDataTask, getBufferTime());
            }
        }
    }

    /**
     * Set to -1 when there is no player; otherwise it holds the volume read just before the last
     * mute or unmute.
     */
    private float volume = -1;
    @Override
    public void unMute() {
        super.unMute();
        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                volume = exoPlayer.getVolume();
                // Unmuting always sets full volume 1f, not the level that was read before muting.
                if (volume >= 0) exoPlayer.setVolume(1f);
            });
        } else volume = -1;
    }


    @Override
    public void mute() {
        super.mute();
        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                volume = exoPlayer.getVolume();
                if (volume >= 0) exoPlayer.setVolume(0f);
            });
        } else volume = -1;
    }

    @Override
    public void rewind() {

        // Depends on the dynamic and seekable flags cached by the last progress update, not on the
        // player's live state.
        if ((exoPlayer == null) || (!isDynamic()) || (!isSeekable())) return;

        mainThreadHandler.post(() -> {
            Timeline currentTimeline = exoPlayer.getCurrentTimeline();
            Timeline.Window currentWindow = new Timeline.Window();

            currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), currentWindow);

            // Goes back 10 000 ms from the cached position, with a floor of 0; for example, 7 000
            // ms gives 0, not -3 000.
            long seekPosition = Math.max(getPosition() - 10000, 0);
            exoPlayer.seekTo(seekPosition);

            // Uses the window that was read before the seek.
            primarySeekBarProgressUpdater(currentWindow);
        });
    }

    @Override
    public void forward() {
        if ((exoPlayer == null) || (!isDynamic()) || (!isSeekable())) return;

        mainThreadHandler.post(() -> {
            Timeline currentTimeline = exoPlayer.getCurrentTimeline();
            Timeline.Window currentWindow = new Timeline.Window();

            currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), currentWindow);

            // Jumps 40 000 ms past the cached position, bounded by the window's default position.
            long seekPosition = Math.min(getPosition() + 40000, currentWindow.getDefaultPositionMs());
            // Example: a cached position of 100 000 ms and a default position of 120 000 ms give
            // min(140 000, 120 000) = 120 000.
            exoPlayer.seekTo(seekPosition);

            primarySeekBarProgressUpdater(currentWindow);
        });

    }

    @Override
    public void forwardToLive() {
        if ((exoPlayer == null) || (!isDynamic()) || (!isSeekable())) return;


        mainThreadHandler.post(() -> {
            Timeline currentTimeline = exoPlayer.getCurrentTimeline();
            Timeline.Window currentWindow = new Timeline.Window();

            currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), currentWindow);

            // Seeks to the current window's default position.
            exoPlayer.seekTo(currentWindow.getDefaultPositionMs());

            primarySeekBarProgressUpdater(currentWindow);
        });
    }

    /**
     * Cached copy, updated only by primarySeekBarProgressUpdater while playing, so getPosition can
     * lag behind the player.
     */
    private long exoPlayerPosition = 0;

    @Override
    public long getPosition() {
        return exoPlayerPosition;
    }

    /**
     * Cached the same way as the position, so it holds the player's last reported duration.
     */
    private long exoPlayerDuration = 0;

    @Override
    public long getDuration() {
        return exoPlayerDuration;
    }

    private boolean exoPlayerWindowDynamic = false;
    private boolean exoPlayerWindowSeekable = false;
    private boolean exoPlayerWindowLargeEnough = false;
    private long exoPlayerStartTimeMs = 0;

    /**
     * Refreshes the cached position, duration, window flags, start time and pause state, then
     * fires a PROGRESS event with those values. It does nothing unless playing with a player
     * present, and any exception is logged and swallowed, which can leave the caches only partly
     * updated.
     */
    private void primarySeekBarProgressUpdater(Timeline.Window maybePrematureCurrentWindow) {
        try {
            if (isPlaying() && (exoPlayer != null)) {
                exoPlayerPosition = exoPlayer.getCurrentPosition();
                exoPlayerDuration = exoPlayer.getDuration();

                // Seeking is only offered for windows longer than ten minutes
                exoPlayerWindowLargeEnough = (maybePrematureCurrentWindow != null) && (maybePrematureCurrentWindow.getDurationMs() > (10 * 60 * 1000));
                exoPlayerWindowDynamic = exoPlayer.isCurrentWindowDynamic();
                // Seeking is allowed only when the player reports the window as seekable and it is
                // also longer than ten minutes.
                exoPlayerWindowSeekable = exoPlayer.isCurrentWindowSeekable() && exoPlayerWindowLargeEnough;
                exoPlayerStartTimeMs = maybePrematureCurrentWindow.windowStartTimeMs;
                exoPlayerPaused = !exoPlayer.getPlayWhenReady();

                long durationMs = exoPlayer.getDuration();
                // Uses the duration cached just above; for example, a position of 30 000 ms in 120
                // 000 ms gives round(0.25 × 100) = 25.
                int progress = Math.round(((exoPlayer.getCurrentPosition()) / (float) getDuration()) * 100);
                int bufferPercent = exoPlayer.getBufferedPercentage();

                Bundle options = new Bundle();
                options.putInt("bufferedPercent", bufferPercent);
                options.putInt("progressPercent", progress);
                // Gives -1 when no window was passed.
                options.putLong("startTimeUTC", (maybePrematureCurrentWindow != null ? maybePrematureCurrentWindow.presentationStartTimeMs : -1));
                options.putInt("progressMs", (int) exoPlayer.getCurrentPosition());
                options.putLong("durationMs", durationMs);
                // This value is in microseconds, while the other values are in milliseconds.
                options.putLong("defaultPosUs", maybePrematureCurrentWindow.defaultPositionUs);
                fireAudioEvent(StreamingApplication.PlayerState.PROGRESS, options);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getMessage());
        }
    }

    /**
     * This and the next two helpers return the cached flags rather than asking the player.
     */
    private boolean isDynamic() {
        return exoPlayerWindowDynamic;
    }

    private boolean isSeekable() {
        return exoPlayerWindowSeekable;
    }

    private boolean isCurrentWindowLargeEnough() {
        return exoPlayerWindowLargeEnough;
    }

    @Override
    public long getStartTime() {
        return exoPlayerStartTimeMs;
    }

    @Override
    public void seekTo(int milliseconds) {
        // Both cached flags are needed, the same as for rewind and forward.
        if ((!isSeekable()) || (!isDynamic())) return;
        if (exoPlayer != null) {
            try {


                mainThreadHandler.post(() -> {
                    exoPlayer.seekTo(milliseconds);

                    Timeline currentTimeline = exoPlayer.getCurrentTimeline();
                    Timeline.Window currentWindow = new Timeline.Window();

                    currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), currentWindow);
                    // Progress is refreshed right after the seek is requested, on the same
                    // main-thread run.
                    primarySeekBarProgressUpdater(currentWindow);
                });
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Set from playWhenReady in the progress updater, toggled by pauseResumeStreaming and cleared
     * by the start task.
     */
    boolean exoPlayerPaused = false;

    public boolean isStreamingPaused() {
        return (exoPlayerPaused);
    }

    @Override
    public void pauseResumeStreaming() {
        Log.d("HLS", "pauseResumeStreaming()");
        super.pauseResumeStreaming();

        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                if (!isDynamic()) {
                    Log.d("HLS", "isSeekable(): " + isSeekable());
                    Log.d("HLS", "isDynamic(): " + isDynamic());
                    stopStreaming();
                } else {
                    Log.d("HLS", "isPaused" + isPaused);

                    if (!isPaused) {
                        isPaused = true;
                        // Audio focus is given up before pausing and requested again before
                        // playWhenReady is set back to true.
                        giveUpAudioFocus();
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayerPaused = true;
                        if (streamingServiceListener != null) streamingServiceListener.setState(StreamingApplication.PlayerState.PAUSED);
                        fireAudioEvent(StreamingApplication.PlayerState.PAUSED);
                    } else {
                        isPaused = false;
                        tryToGetAudioFocus();
                        exoPlayer.setPlayWhenReady(true);
                        exoPlayerPaused = false;
                        if (streamingServiceListener != null) streamingServiceListener.setState(StreamingApplication.PlayerState.PLAYING);
                        fireAudioEvent(StreamingApplication.PlayerState.PLAYING);
                    }
                    refreshRemoteControls();
                }

            });
        }
    }

    @Override
    protected AudioEvent.AudioType getCurrentAudioType() {
        // Reports LIVE_SEEKABLE only when both cached flags are set.
        return isDynamic() && isSeekable() ? AudioEvent.AudioType.LIVE_SEEKABLE : AudioEvent.AudioType.LIVE;
    }

    @Override
    public long getBufferTime() {
        // With 0, metadata and FLV bundles are posted with no delay.
        return 0;
    }


}
