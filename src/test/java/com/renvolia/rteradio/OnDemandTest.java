/*
 * Drives the on-demand player under Robolectric. Each test's setup opens the player screen, goes
 * from podcasts to the first show and on to its first item, and waits until the item plays with
 * the pause image shown. The tests then act on the opened OnDemandPlayerActivity and check its
 * views, its notification, the tracker's log hits, the audio events and the application's
 * on-demand state. Audio events are gathered into a shared list from before any navigation, so
 * later checks can ask whether any event of a given type and state arrived. Playback and feeds
 * move on outside the test's own steps, so checks go through AppHost.waitFor with a time limit in
 * milliseconds.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The on-demand player, opened on the first episode of a show's items. */
@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {

    /**
     * A copy-on-write list lets received stream over the events while the listener may still be
     * adding to it, without a ConcurrentModificationException.
     */
    private final List<AudioEvent> events = new CopyOnWriteArrayList<>();
    private PlayerActivity player;
    private OnDemandPlayerActivity onDemand;
    private ImageButton button;

    @Before
    public void setUp() throws Exception {
        player = AppHost.openPlayer();
        // The listener is registered before any click, so events from the item's very first start
        // are caught as well.
        player.app.addAudioEventListener(events::add);
        player.findViewById(R.id.btnPodcasts).performClick();
        ListView podcasts = AppHost.follow(PodcastsActivity.class).findViewById(R.id.lstPodcasts);
        // The adapter is only set once the feed has loaded. Row 0 is built fresh with getView(0,
        // null, ...) and passed as the clicked view.
        AppHost.waitFor(() -> podcasts.getAdapter() != null, 10000);
        podcasts.performItemClick(podcasts.getAdapter().getView(0, null, podcasts), 0, 0);
        ListView items = AppHost.follow(ShowItemsActivity.class).findViewById(R.id.lstItems);
        AppHost.waitFor(() -> items.getAdapter() != null, 10000);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        onDemand = AppHost.follow(OnDemandPlayerActivity.class);
        button = onDemand.findViewById(R.id.btnOndemandPlayerPlayPauseButton);
        // Setup ends only when the app reports playing and the button also shows the pause image,
        // so the toggling tests start from a known state.
        AppHost.waitFor(() -> player.app.isOnDemandPlaying() && shownImage() == R.drawable.pause_button, 15000);
    }

    /**
     * Robolectric records the resource id a drawable was created from, so this value can be
     * compared with R.drawable ids to tell which image is shown.
     */
    private int shownImage() {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * Matches on both type and state; the order and number of events are ignored.
     */
    private boolean received(AudioEvent.AudioType type, PlayerState state) {
        return events.stream().anyMatch(event -> event.type == type && event.state == state);
    }

    @Test
    public void theItemPlaysWithItsDetailsAndNotification() {
        assertEquals("Morning Show: Monday", ((TextView) onDemand.findViewById(R.id.txtProgramme)).getText().toString());
        assertEquals("Monday's programme.", ((TextView) onDemand.findViewById(R.id.txtDescription)).getText().toString());
        // While the item plays, the button's talkback text is the stop string.
        assertEquals(onDemand.getString(R.string.talkback_stop_button), button.getContentDescription());
        // The remaining-time text is filled in after playback starts, so the test waits for it to
        // be non-empty.
        AppHost.waitFor(() -> !((TextView) onDemand.findViewById(R.id.txtOnDemandRemain)).getText().toString().isEmpty(), 5000);

        NotificationManager manager = (NotificationManager) onDemand.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is picked by its title rather than by its place in the manager's list.
        Notification notification = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Morning Show: Monday".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
        assertNotNull(notification);
        assertEquals("Monday's programme.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The actions are expected in a fixed order: Pause at index 0, then Play.
        assertEquals("Pause", notification.actions[0].title);
        assertEquals("Play", notification.actions[1].title);
        // A tracker play hit is a message logged under the ATInternet tag that starts with "audio
        // " and contains " play ".
        AppHost.waitFor(() -> ShadowLog.getLogsForTag("ATInternet").stream()
                .anyMatch(hit -> hit.msg.startsWith("audio ") && hit.msg.contains(" play ")), 5000);
    }

    @Test
    public void thePlayPauseButtonPausesAndResumes() {
        button.performClick();
        AppHost.waitFor(() -> shownImage() == R.drawable.play_button, 5000);
        assertFalse(player.app.isOnDemandPlaying());

        button.performClick();
        AppHost.waitFor(() -> shownImage() == R.drawable.pause_button, 5000);
        List<String> hits = ShadowLog.getLogsForTag("ATInternet").stream().map(hit -> hit.msg).toList();
        // Each hit kind must appear exactly once across the pause and the resume. The whole hit
        // list is the failure message, so a miscount shows every hit.
        assertEquals(hits.toString(), 1, hits.stream().filter(hit -> hit.startsWith("audio ") && hit.contains(" pause ")).count());
        assertEquals(hits.toString(), 1, hits.stream().filter(hit -> hit.startsWith("audio ") && hit.contains(" resume ")).count());
    }

    @Test
    public void touchingTheBarWhilePlayingSeeksToThatShareOfTheDuration() {
        // The duration has to be known before seeking, or the expected position below would come
        // out as 0.
        AppHost.waitFor(() -> player.app.getOnDemandDuration() > 0, 5000);
        SeekBar bar = onDemand.findViewById(R.id.skOnDemandProgress);
        bar.setProgress(50);
        long now = SystemClock.uptimeMillis();
        // Setting the progress alone does not seek here; the ACTION_DOWN touch on the bar is what
        // triggers the seek.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));

        // The division comes first, so the result truncates. For a 20000 ms item, 20000 / 100 * 50
        // = 10000 ms, which the progress text shows as 00:10.
        assertEquals((player.app.getOnDemandDuration() / 100) * 50, player.app.getOnDemandPosition());
        assertEquals("00:10", ((TextView) onDemand.findViewById(R.id.txtOnDemandProgress)).getText().toString());
    }

    @Test
    public void theVolumeButtonSwapsTheProgressAndVolumePanels() {
        View progress = onDemand.findViewById(R.id.lytProgress);
        View volume = onDemand.findViewById(R.id.lytVolume);
        onDemand.findViewById(R.id.btnVolumeScrub).performClick();
        // The first click shows the volume panel and removes the progress panel; the second click
        // reverses both.
        AppHost.waitFor(() -> volume.getVisibility() == View.VISIBLE && progress.getVisibility() == View.GONE, 5000);

        onDemand.findViewById(R.id.btnVolumeScrub).performClick();
        AppHost.waitFor(() -> volume.getVisibility() == View.GONE && progress.getVisibility() == View.VISIBLE, 5000);
    }

    @Test
    public void shareFillsTheOnDemandMessageAndLink() {
        AppHost.addShareTarget();

        onDemand.findViewById(R.id.btnShare).performClick();

        // The started activity is a chooser, and the share intent itself travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Listen to Morning Show: Monday (Tuesday 15 December) on Radio One: "
                + "http://127.0.0.1:8089/player/show/9/501/1001/15-12-2026", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeStopsTheItemAndBringsTheLiveStreamBack() {
        onDemand.findViewById(R.id.btnClose).performClick();

        // Closing first stops the on-demand item, and only then does the live stream play again.
        // The live start is given up to 20 s.
        AppHost.waitFor(() -> received(AudioEvent.AudioType.ON_DEMAND, PlayerState.STOPPED), 5000);
        AppHost.waitFor(() -> received(AudioEvent.AudioType.LIVE, PlayerState.PLAYING), 20000);
        assertFalse(player.app.isOnDemandPlaying());
    }

    @Test
    public void aMediaPauseKeyPausesTheItem() {
        // The pause key is handed straight to a new OnDemandIntentReceiver rather than going
        // through the system.
        AppHost.mediaKey(new OnDemandIntentReceiver(), KeyEvent.KEYCODE_MEDIA_PAUSE);
        AppHost.waitFor(() -> player.app.isOnDemandPaused() && shownImage() == R.drawable.play_button, 5000);
    }

    @Test
    public void buttonFollowsEachStateAndTimesReadAsMinutesOrHours() throws Exception {
        // setState is called directly to check how each state is drawn. BUFFERING shows the blank
        // image and the spinner; STOPPED shows the play image and hides the spinner.
        onDemand.setState(PlayerState.BUFFERING);
        AppHost.waitFor(() -> shownImage() == R.drawable.blank_button, 1000);
        assertEquals(View.VISIBLE, onDemand.findViewById(R.id.prgOndemandPlayerProgress).getVisibility());
        onDemand.setState(PlayerState.STOPPED);
        AppHost.waitFor(() -> shownImage() == R.drawable.play_button, 1000);
        assertEquals(View.GONE, onDemand.findViewById(R.id.prgOndemandPlayerProgress).getVisibility());

        // getTimeFromMs is private and is reached by reflection. 125000 ms is 2 min 5 s, giving
        // "02:05". 3725000 ms is 1 h 2 min 5 s, giving "1:02:05", so the hour takes no leading
        // zero.
        Method time = OnDemandPlayerActivity.class.getDeclaredMethod("getTimeFromMs", int.class);
        time.setAccessible(true);
        assertEquals("02:05", time.invoke(onDemand, 125000));
        assertEquals("1:02:05", time.invoke(onDemand, 3725000));
    }
}
