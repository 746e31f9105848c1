/*
 * Follows the launch from the launcher entry to the player screen, with the feed server started
 * before each test. startToPlayer opens the player and waits until a programme title shows, which
 * marks the now-playing data as loaded. From there the tests check the bundled config, the
 * stations and programme, restoring a saved station, a second launch, leaving the intro before the
 * first now-playing update, and cleanup when the player is destroyed.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.ImageView;
import android.widget.TextView;

import com.renvolia.framework.model.okhttp3.SharedSettingsManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From the launcher entry to the player screen, as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startFeedServer();
    }

    private PlayerActivity startToPlayer() throws Exception {
        PlayerActivity player = AppHost.openPlayer();
        TextView programme = player.findViewById(R.id.txtProgramme);
        // A non-empty programme title is the sign that the now-playing data has reached the
        // screen.
        AppHost.waitFor(() -> programme.getText().length() > 0, 15000);
        return player;
    }

    @Test
    public void launcherOpensThePlayerWithTheNowPlayingItem() throws Exception {
        PlayerActivity player = startToPlayer();

        // The coded config URLs can't be fetched here, so the bundled files are in use.
        assertEquals("http://127.0.0.1:8089/nowplaying.xml", player.app.config.getValue("urls", "nowPlayingUrl"));
        // The bundled station list holds three stations, and the one with id "9" is the default.
        assertEquals(3, player.app.stations.getStations().size());
        assertEquals("9", player.app.currentStation.getValue("id"));
        assertEquals("Morning Show", ((TextView) player.findViewById(R.id.txtProgramme)).getText().toString());
        assertEquals("8:00am to 10:30am", ((TextView) player.findViewById(R.id.txtTime)).getText().toString());
        assertEquals("News, weather and the day's first interviews.",
                ((TextView) player.findViewById(R.id.txtDescription)).getText().toString());
        ImageView image = player.findViewById(R.id.imgProgramme);
        AppHost.waitFor(() -> image.getDrawable() != null, 10000);
    }

    @Test
    public void savedStationIsRestoredInsteadOfTheDefault() throws Exception {
        // The station id is saved under CurrentStationId before launch, so startup reads it in
        // place of the default.
        SharedSettingsManager settings = new SharedSettingsManager(AppHost.app());
        settings.set("CurrentStationId", "2");
        settings.save();

        PlayerActivity player = startToPlayer();

        assertEquals("2", player.app.currentStation.getValue("id"));
        assertEquals("Hits All Morning", ((TextView) player.findViewById(R.id.txtProgramme)).getText().toString());
    }

    @Test
    public void aLaterStartWhenInitialisedOpensThePlayerAtOnce() throws Exception {
        startToPlayer();
        // A second launch after initialisation must go straight to the player.
        AppHost.launch();
        assertNotNull(AppHost.follow(PlayerActivity.class));
    }

    @Test
    public void anIntroLeftBeforeTheFirstNowPlayingUpdateOpensNoPlayer() throws Exception {
        RTEMainApplication app = (RTEMainApplication) AppHost.app();
        boolean[] updated = new boolean[1];
        // Holding the feed's lock keeps its first update waiting until the intro has been left.
        synchronized (app.nowPlayingFeed) {
            // The observer sets the flag once the first update has gone through, which lets the
            // test know the update happened after the intro was destroyed.
            app.nowPlayingFeed.addObserver((feed, data) -> updated[0] = true);
            ActivityController<?> intro = AppHost.launch();
            AppHost.waitFor(() -> app.frameworkInitialised, 15000);
            // The intro is destroyed while the lock is still held, so the update cannot open the
            // player before then.
            intro.pause().stop().destroy();
        }

        AppHost.waitFor(() -> updated[0], 10000);
        // After the update, a short idle lets any posted start of the player run; no activity may
        // have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static long tickerFeeds() {
        // Counts the live threads named as feeds under the dls path; each running ticker feed has
        // one.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Feed http://127.0.0.1:8089/dls/")).count();
    }

    @Test
    public void aDestroyedPlayerStopsItsTickerFeedAndLeavesTheMonitor() throws Exception {
        PlayerActivity player = startToPlayer();
        long feeds = tickerFeeds();
        // The observer count and feed count are taken before the destroy and compared after it.
        int observers = player.app.monitor.countObservers();

        AppHost.controllers.get(player).pause().stop().destroy();

        assertEquals(observers - 1, player.app.monitor.countObservers());
        // The feed's thread ends on its own schedule, so the test waits for the count to drop by
        // one rather than checking at once.
        AppHost.waitFor(() -> tickerFeeds() == feeds - 1, 5000);
    }
}
