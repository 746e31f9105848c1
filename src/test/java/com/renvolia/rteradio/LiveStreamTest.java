/*
 * Tests live playback from the player screen. Tests press the play/stop button, send a
 * headphone-unplug broadcast or media keys through AppHost, and inject audio events. They then
 * wait for the LIVE states recorded by a listener. They check the button image, the buffering
 * spinner, the playing flag, the posted notification and the analytics log lines written for plays
 * and stops.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The player screen's play/stop button, the streaming service's intents and the notification. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {

    /**
     * Only LIVE states, in the order they arrived.
     */
    private final List<PlayerState> states = new CopyOnWriteArrayList<>();
    private PlayerActivity player;
    private ImageView button;

    @Before
    public void setUp() throws Exception {
        player = AppHost.openPlayer();
        player.app.addAudioEventListener(event -> {
            if (event.type == AudioEvent.AudioType.LIVE) states.add(event.state);
        });
        button = player.findViewById(R.id.btnPlayerPlayStop);
    }

    /**
     * Identifies the button image by the resource it was created from.
     */
    private int shownImage() {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private void pressPlayUntilPlaying() {
        button.performClick();
        AppHost.waitFor(() -> states.contains(PlayerState.PLAYING), 20000);
    }

    @Test
    public void playShowsStopWhilePlayingAndStopShowsPlay() {
        button.performClick();
        // Right after the press, a blank button and the buffering spinner show until the stream
        // plays.
        assertEquals(R.drawable.blank_button, shownImage());
        assertEquals(View.VISIBLE, player.findViewById(R.id.prgBuffering).getVisibility());
        AppHost.waitFor(() -> states.contains(PlayerState.PLAYING), 20000);

        assertTrue(player.app.isPlaying());
        assertEquals(R.drawable.rteplayer_player_button_stop, shownImage());
        assertEquals(View.GONE, player.findViewById(R.id.prgBuffering).getVisibility());
        // The stream passes through BUFFERING before PLAYING.
        assertEquals(PlayerState.BUFFERING, states.get(0));

        button.performClick();
        AppHost.waitFor(() -> states.contains(PlayerState.STOPPED), 5000);
        assertFalse(player.app.isPlaying());
        assertEquals(R.drawable.play_button, shownImage());
    }

    @Test
    public void playingShowsTheStationNotificationWithItsStopButton() {
        pressPlayUntilPlaying();

        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fetches the notification the streaming service posted under its id.
        Notification notification = shadowOf(manager).getNotification(12345678);
        assertNotNull(notification);
        assertEquals("RTE Radio", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Radio One", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        // While playing, the notification has one action, Stop.
        assertEquals(1, notification.actions.length);
        assertEquals("Stop", notification.actions[0].title);
    }

    @Test
    public void headphoneUnplugStopsTheStream() {
        pressPlayUntilPlaying();

        // The broadcast goes to the streaming service as a started intent, as it would on a
        // device.
        AppHost.broadcastToServices(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        AppHost.waitFor(() -> states.contains(PlayerState.STOPPED), 5000);
        assertFalse(player.app.isPlaying());
    }

    @Test
    public void mediaStopKeyStopsTheStreamAndPlayKeyStartsIt() {
        pressPlayUntilPlaying();

        AppHost.mediaKey(new StreamingIntentReceiver(), KeyEvent.KEYCODE_MEDIA_STOP);
        AppHost.waitFor(() -> !player.app.isPlaying(), 5000);
        assertEquals(R.drawable.play_button, shownImage());

        // Cleared so the PLAYING checked next comes from the play key, not the first press.
        states.clear();
        AppHost.mediaKey(new StreamingIntentReceiver(), KeyEvent.KEYCODE_MEDIA_PLAY);
        AppHost.waitFor(() -> states.contains(PlayerState.PLAYING), 20000);
    }

    /**
     * Collects analytics log lines for live audio, in logged order.
     */
    private static List<String> liveAudioHits() {
        List<String> hits = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ATInternet")) {
            if (item.msg.startsWith("liveAudio")) hits.add(item.msg);
        }
        return hits;
    }

    @Test
    public void liveAudioIsTaggedOnPlayAndStop() {
        pressPlayUntilPlaying();
        button.performClick();
        AppHost.waitFor(() -> states.contains(PlayerState.STOPPED), 5000);

        List<String> hits = liveAudioHits();
        assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains("play")
                && hit.contains("Morning Show") && hit.endsWith("Radio One")));
        assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains(" stop ")));
    }

    @Test
    public void aStopWhileTheStreamRebuffersIsTaggedAndTheNextPlayToo() {
        pressPlayUntilPlaying();
        // Puts the player in a rebuffering state just before the stop.
        player.app.fireAudioEvent(new AudioEvent(AudioEvent.AudioType.LIVE, PlayerState.BUFFERING, null));
        button.performClick();
        AppHost.waitFor(() -> states.contains(PlayerState.STOPPED), 5000);
        states.clear();
        pressPlayUntilPlaying();

        List<String> hits = liveAudioHits();
        // Two plays and one stop: the stop during rebuffering was tagged, and so was the play
        // after it.
        assertEquals(hits.toString(), 2, hits.stream().filter(hit -> hit.contains(" play ")).count());
        assertEquals(hits.toString(), 1, hits.stream().filter(hit -> hit.contains(" stop ")).count());
    }
}
