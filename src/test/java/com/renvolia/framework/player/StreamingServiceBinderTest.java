package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.rteradio.AppHost;
import com.renvolia.rteradio.RTEStreamingService;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live binder's rules: which stream and source it builds, its retries, where events go. */
@RunWith(RobolectricTestRunner.class)
public class StreamingServiceBinderTest {

    /**
     * Filled by the source callback and read by the test thread, so a list that tolerates
     * concurrent writes is used.
     */
    private final List<MediaSource> sources = new CopyOnWriteArrayList<>();
    private final List<PlayerState> states = new CopyOnWriteArrayList<>();
    private StreamingServiceBinderExo binder;

    @Before
    public void setUp() throws Exception {
        AppHost.startFeedServer();
        binder = (StreamingServiceBinderExo) Robolectric.buildService(RTEStreamingService.class).create().get().onBind(null);
        // The callback is set on the class, not on this binder; it records each streaming source
        // and returns it unchanged, so playback goes on with the source as built.
        StreamingServiceBinderExo.setMediaSourceUpdateCallback(new MediaSourceUpdateCallback() {
            @Override
            public MediaSource updateStreamingMediaSource(MediaSource mediaSource, ExoPlayer player) {
                sources.add(mediaSource);
                return mediaSource;
            }

            @Override
            public MediaSource updateOnDemandMediaSource(MediaSource mediaSource, ExoPlayer player) {
                // On-demand sources pass through unrecorded; no test here looks at them.
                return mediaSource;
            }
        });
        // Registered on the application singleton, so it also sees events from sources other than
        // this binder.
        MainApplication.getInstance().addAudioEventListener(event -> states.add(event.state));
    }

    /**
     * Clears the list first so the source returned is the one this call built, waits up to 10 s
     * for the callback, then stops streaming before the next call selects another stream.
     */
    private MediaSource sourceFor(String url, String mimeType) {
        sources.clear();
        binder.setSelectedStream(url, url, mimeType, mimeType, false);
        binder.startStreaming();
        AppHost.waitFor(() -> !sources.isEmpty(), 10000);
        binder.stopStreaming();
        return sources.get(0);
    }

    @Test
    public void sourceFollowsMimeTypeOrUrlAndPlaylistsResolveToTheirStream() {
        // An .m3u8 path yields an HLS source even though the MIME type says audio/mpeg.
        assertTrue(sourceFor("http://127.0.0.1:8089/live/index.m3u8", "audio/mpeg") instanceof HlsMediaSource);
        // With no extension, the HLS MIME type alone chooses the HLS source.
        assertTrue(sourceFor("http://127.0.0.1:8089/live/index", "application/x-mpegURL") instanceof HlsMediaSource);
        assertTrue(sourceFor("http://127.0.0.1:8089/live/manifest.mpd", "application/dash+xml") instanceof DashMediaSource);

        // A .pls playlist is fetched and resolved to the stream it lists, which is then played as
        // a progressive source.
        MediaSource progressive = sourceFor("http://127.0.0.1:8089/streams/classic.pls", "audio/mpeg");
        assertTrue(progressive instanceof ProgressiveMediaSource);
        assertEquals("http://127.0.0.1:8089/streams/classic.mp3",
                progressive.getMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void errorsRetryTheStreamUpToTheLimitThenStopWithError() {
        binder.setSelectedStream("http://127.0.0.1:8089/streams/radio1.mp3", "Radio One", "");
        // Exactly MAX_RETRIES errors, each within the limit.
        for (int i = 0; i < StreamingServiceBinder.MAX_RETRIES; i++) binder.retryOnError();
        // idle runs only tasks already due; retries posted for RETRY_DELAY_MS later have not run,
        // so no event has fired yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(states.isEmpty());

        // One error past the limit gives up: a STOPPED event, then ERROR, in that order.
        binder.retryOnError();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PlayerState.STOPPED, PlayerState.ERROR), states);
        assertFalse(binder.isPlaying());

        // The count starts again after the limit: the next error restarts the stream.
        states.clear();
        binder.retryOnError();
        // Advancing the looper by the retry delay lets the delayed restart run, whose first event
        // is BUFFERING.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StreamingServiceBinder.RETRY_DELAY_MS));
        assertEquals(PlayerState.BUFFERING, states.get(0));
        // Waits for the restarted stream's source before stopping it, so the test ends with
        // nothing playing.
        AppHost.waitFor(() -> !sources.isEmpty(), 10000);
        binder.stopStreaming();
    }

    @Test
    public void muteSilencesThePlayerAndUnMuteRestoresIt() {
        // Runs tasks left pending by the service's creation before muting.
        shadowOf(Looper.getMainLooper()).idle();
        binder.mute();
        shadowOf(Looper.getMainLooper()).idle();
        // Mute sets the volume to 0; unMute below sets it back to 1.
        assertEquals(0f, binder.exoPlayer.getVolume(), 0f);

        binder.unMute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, binder.exoPlayer.getVolume(), 0f);
    }

    @Test
    public void audioEventsReachEveryListenerStillAdded() {
        // A failing listener is added first, then two that each add to this list. Only one
        // survives removal, so a count of 1 shows both that a throwing listener does not block
        // later ones and that removal took effect.
        List<AudioEvent> received = new CopyOnWriteArrayList<>();
        AudioEventListener removed = received::add;
        MainApplication app = MainApplication.getInstance();
        app.addAudioEventListener(event -> {
            throw new IllegalStateException("a failing listener");
        });
        app.addAudioEventListener(received::add);
        app.addAudioEventListener(removed);
        app.removeAudioEventListener(removed);

        // The binder marks the event it fires as LIVE.
        binder.fireAudioEvent(PlayerState.PAUSED);

        assertEquals(1, received.size());
        assertEquals(AudioEvent.AudioType.LIVE, received.get(0).type);
        assertEquals(PlayerState.PAUSED, received.get(0).state);
    }
}
