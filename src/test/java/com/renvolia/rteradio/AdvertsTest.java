/*
 * Tests pre-roll adverts and their banners through the real app, opened on a station chosen by
 * saving its id to shared settings before launch. Each test presses the play/stop button or a
 * banner, then waits on the feed server's responses and the main looper. It checks pre-roll state,
 * banner visibility, started activity intents and log lines. Only LIVE audio states are recorded,
 * so the tests can tell when the stream itself reaches PLAYING. Two tests check the advert feed
 * and the advert click handler directly.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.renvolia.framework.model.okhttp3.AimAdvert;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;
import com.renvolia.framework.model.okhttp3.SharedSettingsManager;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The pre-roll advert and its banner, the Radio 1 banner, and IMA ad tags. */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {

    private final List<PlayerState> states = new CopyOnWriteArrayList<>();
    private PlayerActivity player;
    private ImageView banner;

    @Before
    public void setUp() throws Exception {
        AppHost.startFeedServer();
    }

    /** Opens the player on the station; its sample adverts give station 2 a pre-roll. */
    private void openPlayer(String stationId) throws Exception {
        // The station must be saved before openPlayer, since the app reads it at launch.
        SharedSettingsManager settings = new SharedSettingsManager(AppHost.app());
        settings.set("CurrentStationId", stationId);
        settings.save();
        player = AppHost.openPlayer();
        // Events of any other type are ignored, so states holds only the stream's own progress.
        player.app.addAudioEventListener(event -> {
            if (event.type == AudioEvent.AudioType.LIVE) states.add(event.state);
        });
        banner = player.findViewById(R.id.imgAimBanner);
    }

    /**
     * True when any message logged under the tag contains the text, matched as a substring.
     */
    private boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void preRollPlaysWithItsCompanionBannerThenTheStreamWithItsAdTag() throws Exception {
        openPlayer("2");
        player.findViewById(R.id.btnPlayerPlayStop).performClick();
        // Station 2's pre-roll must start first, with its companion banner shown and loaded.
        AppHost.waitFor(() -> player.app.isPreRollPlaying(), 10000);
        AppHost.waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getDrawable() != null, 10000);
        // Reads the image request Glide attached to the banner, to check which URL it loaded.
        assertTrue(new DrawableImageViewTarget(banner).getRequest().toString().contains("/adverts/companion.png"));
        assertTrue(logged("com.renvolia.rteradio", "advert appear: preroll-2-1"));
        // The stream has not played while the pre-roll runs.
        assertFalse(states.contains(PlayerState.PLAYING));

        // The pre-roll must finish within 30 s, after which the stream plays and the banner is
        // hidden.
        AppHost.waitFor(() -> states.contains(PlayerState.PLAYING), 30000);
        assertFalse(player.app.isPreRollPlaying());
        assertEquals(View.GONE, banner.getVisibility());
        // The log under that tag must not show a null streaming ad URL, so the stream was given
        // its ad tag.
        assertFalse(logged("IMD", "imaStreamingAdUrl: null"));
    }

    @Test
    public void withoutAPreRollTheStreamStartsAtOnce() throws Exception {
        // Station 9 has no adverts in the feed, as advertsAreLookedUpByTheirUnit checks.
        openPlayer("9");
        player.findViewById(R.id.btnPlayerPlayStop).performClick();
        AppHost.waitFor(() -> states.contains(PlayerState.PLAYING), 20000);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(logged("com.renvolia.rteradio", "advert appear"));
    }

    @Test
    public void pressingDuringThePreRollStopsIt() throws Exception {
        openPlayer("2");
        View button = player.findViewById(R.id.btnPlayerPlayStop);
        button.performClick();
        AppHost.waitFor(() -> player.app.isPreRollPlaying() && banner.getVisibility() == View.VISIBLE, 10000);

        button.performClick();
        // A second press ends the pre-roll and hides its banner within 5 s.
        AppHost.waitFor(() -> !player.app.isPreRollPlaying() && banner.getVisibility() == View.GONE, 5000);
        AppHost.waitFor(() -> true, 6000);
        // Neither the pre-roll's end nor the press may go on to start the stream.
        assertFalse(player.app.isPlaying());
        assertFalse(states.contains(PlayerState.PLAYING));
    }

    @Test
    public void bannerTapOpensTheCompanionLinkAndRequestsItsClickTracking() throws Exception {
        openPlayer("2");
        player.findViewById(R.id.btnPlayerPlayStop).performClick();
        AppHost.waitFor(() -> banner.getVisibility() == View.VISIBLE, 10000);

        banner.performClick();

        Intent link = shadowOf(AppHost.app()).getNextStartedActivity();
        // A tap opens the companion's link as a view intent.
        assertEquals(Uri.parse("http://127.0.0.1:8089/www/sponsor.html"), link.getData());
        // Waits until the companion's click-tracking URL has been requested and answered with 200.
        AppHost.waitFor(() -> logged("com.renvolia.rteradio",
                "tracking click http://127.0.0.1:8089/adverts/track/companion-click.txt: 200"), 5000);
        assertTrue(logged("com.renvolia.rteradio", "advert click: preroll-2-1 on Radio Two"));
    }

    @Test
    public void anAdvertsOwnLinkComesBeforeItsCompanions() throws Exception {
        openPlayer("9");
        // A hand-made advert with its own link and a companion link; the own link must win.
        banner.setTag(new AimAdvert(new JSONObject("{\"id\": \"a\", \"linkUrl\": \"http://127.0.0.1:8089/www/own.html\","
                + " \"companion\": {\"linkUrl\": \"http://127.0.0.1:8089/www/companion.html\"}}")));

        // Calls the click listener directly, since this station shows no pre-roll banner to tap.
        player.onBannerAdListener.onClick(banner);

        assertEquals(Uri.parse("http://127.0.0.1:8089/www/own.html"), shadowOf(AppHost.app()).getNextStartedActivity().getData());
    }

    @Test
    public void advertsAreLookedUpByTheirUnit() {
        AimAdvertFeed feed = new AimAdvertFeed();
        feed.load("http://127.0.0.1:8089/adverts.json");
        // Unit ids are matched to the feed's entries: one advert for radioplayer_2 and none for
        // radioplayer_9.
        assertEquals(1, feed.getAdvertsById("radioplayer_2").length());
        assertEquals(0, feed.getAdvertsById("radioplayer_9").length());
    }

    @Test
    public void radioOneBannerShowsOnStationNineAndOpensItsLink() throws Exception {
        openPlayer("9");
        ImageView radio1 = player.findViewById(R.id.imgRadio1Banner);
        // On station 9 the banner loads its image; a tap opens its link.
        AppHost.waitFor(() -> radio1.getVisibility() == View.VISIBLE && radio1.getDrawable() != null, 10000);
        radio1.performClick();
        assertEquals(Uri.parse("http://127.0.0.1:8089/banner.html"), shadowOf(AppHost.app()).getNextStartedActivity().getData());
    }

    @Test
    public void radioOneBannerIsHiddenOnOtherStations() throws Exception {
        openPlayer("4");
        // On station 4 the banner stays hidden.
        assertEquals(View.GONE, player.findViewById(R.id.imgRadio1Banner).getVisibility());
    }
}
