/*
 * Walks from the player screen into podcasts, through a show's item list and into the on-demand
 * player, against the test feed server. The helpers build on one another: openPodcasts clicks
 * through to the list, openMorningShow opens the first show and waits for its three items, and
 * open plays one item and returns the application's selected item. Lists fill in asynchronously,
 * so waitForTitles waits for the exact titles in order rather than for any content. One test
 * starts its own HttpServer to record the Authorization header the redirect lookup sends.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvolia.framework.model.okhttp3.SharedSettingsManager;
import com.renvolia.rteradio.data.RTEDataItem;
import com.renvolia.rteradio.helpers.HttpHelpers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The podcasts screen, a show's items, and opening an item in the on-demand player. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest {

    private PlayerActivity player;

    @Before
    public void setUp() throws Exception {
        player = AppHost.openPlayer();
    }

    private PodcastsActivity openPodcasts() {
        player.findViewById(R.id.btnPodcasts).performClick();
        return AppHost.follow(PodcastsActivity.class);
    }

    /** Waits until the list shows these titles, in order. */
    private void waitForTitles(ListView list, String... titles) {
        AppHost.waitFor(() -> {
            // The count must match exactly, so extra rows fail. With no titles given, this waits
            // for an empty list, as after a search with no match.
            if (list.getAdapter() == null || list.getAdapter().getCount() != titles.length) return false;
            for (int i = 0; i < titles.length; i++) {
                // Each adapter item is an RTEDataItem, and its title field is compared position by
                // position.
                if (!titles[i].equals(((RTEDataItem) list.getAdapter().getItem(i)).title)) return false;
            }
            return true;
        }, 10000);
    }

    private View row(ListView list, int position) {
        // A fresh row view is built for the position rather than taken from the screen, so it
        // exists even if the list has not laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private ShowItemsActivity openMorningShow() {
        PodcastsActivity podcasts = openPodcasts();
        ListView list = podcasts.findViewById(R.id.lstPodcasts);
        waitForTitles(list, "Morning Show", "Hits All Morning");
        list.performItemClick(row(list, 0), 0, 0);
        ShowItemsActivity show = AppHost.follow(ShowItemsActivity.class);
        waitForTitles(show.findViewById(R.id.lstItems), "Morning Show: Monday", "Morning Show: Tuesday", "Morning Show: Wednesday");
        return show;
    }

    private RTEDataItem open(ShowItemsActivity show, int position) {
        ListView items = show.findViewById(R.id.lstItems);
        // The position is passed as both the position and the row id.
        items.performItemClick(row(items, position), position, position);
        AppHost.follow(OnDemandPlayerActivity.class);
        // The player starts the item from a thread of its own; it must not outlive the test.
        AppHost.waitFor(() -> player.app.isOnDemandPlaying(), 10000);
        // The item the application selected is what the tests check for the media URL, title and
        // duration.
        return player.rteApp.selectedPodcastItem;
    }

    @Test
    public void podcastsListsPopularThenEachChosenFeedAndSearchResults() {
        PodcastsActivity podcasts = openPodcasts();
        ListView list = podcasts.findViewById(R.id.lstPodcasts);
        waitForTitles(list, "Morning Show", "Hits All Morning");
        View second = row(list, 1);
        // The second row's title is the show name followed by a part in parentheses.
        assertTrue(((TextView) second.findViewById(R.id.txtPodcastsTitle)).getText().toString().startsWith("Hits All Morning ("));
        // This row gets a numbered logo thumbnail, while the Recommended row further down gets the
        // default one.
        assertEquals(R.drawable.rteplayer_podcasts_logothumb_2,
                shadowOf(((ImageView) second.findViewById(R.id.imgStationLogo)).getDrawable()).getCreatedFromResId());

        // Recent and Recommended each replace the list with their own feed.
        podcasts.findViewById(R.id.btnRecent).performClick();
        waitForTitles(list, "Morning Concert");
        podcasts.findViewById(R.id.btnRecommended).performClick();
        waitForTitles(list, "Weekend Talk");
        assertEquals(R.drawable.rteplayer_podcasts_logothumb_default,
                shadowOf(((ImageView) row(list, 0).findViewById(R.id.imgStationLogo)).getDrawable()).getCreatedFromResId());

        search(podcasts, "concert");
        // Shows holding the word in their title or their description; the one from channel 8 is dropped.
        waitForTitles(list, "Morning Concert", "Weekend Talk");
        // With no matching show the list ends empty.
        search(podcasts, "no such show");
        waitForTitles(list);
    }

    private void search(PodcastsActivity podcasts, String query) {
        ((EditText) podcasts.findViewById(R.id.txtSearch)).setText(query);
        // The query is read from the search field when the button is clicked.
        podcasts.findViewById(R.id.btnSearch).performClick();
    }

    @Test
    public void aRowOpensItsShowWhoseItemsAreListed() {
        PodcastsActivity podcasts = openPodcasts();
        ListView list = podcasts.findViewById(R.id.lstPodcasts);
        waitForTitles(list, "Morning Show", "Hits All Morning");
        list.performItemClick(row(list, 0), 0, 0);

        // Peeking reads the intent without taking it off Robolectric's queue, so the show screen
        // it names can still be followed below.
        Intent show = shadowOf(AppHost.app()).peekNextStartedActivity();
        // The show's feed URL carries ?type=radio.
        assertEquals("http://127.0.0.1:8089/podcasts/shows/morning.xml?type=radio",
                show.getStringExtra(ShowItemsActivity.INTENT_EXTRA_ITEMS_URL));
        ShowItemsActivity items = AppHost.follow(ShowItemsActivity.class);
        waitForTitles(items.findViewById(R.id.lstItems), "Morning Show: Monday", "Morning Show: Tuesday", "Morning Show: Wednesday");
    }

    @Test
    public void anItemOpensTheOnDemandPlayerWithTheFirstPlaylistEntry() {
        RTEDataItem item = open(openMorningShow(), 0);
        assertEquals("http://127.0.0.1:8089/podcasts/audio/episode.mp3", item.downloadUrl);
        assertEquals("Morning Show: Monday", item.title);
        // The duration is kept as a string of milliseconds.
        assertEquals("20000", item.durationMs);
    }

    @Test
    public void aRedirectedMediaUrlIsReplacedByItsTarget() {
        // The second item's media URL answers with a redirect, and the item ends up holding the
        // redirect's target.
        RTEDataItem item = open(openMorningShow(), 1);
        assertEquals("http://127.0.0.1:8089/podcasts/audio/episode.mp3", item.downloadUrl);
        assertEquals("Morning Show: Tuesday", item.title);
    }

    @Test
    public void theRedirectLookupSendsTheConfiguredCredentialsInStandardBase64() throws Exception {
        SharedSettingsManager settings = SharedSettingsManager.getInstance();
        settings.set("configUsername", "radio");
        // Standard Base64 of "radio:pa>>word?" contains both + and /, which URL-safe Base64 would
        // write as - and _, so the two encodings can be told apart.
        settings.set("configPassword", "pa>>word?");
        settings.save();
        String[] authorization = new String[1];
        // Port 0 lets the system pick a free port; the actual port is read back from getAddress
        // when the URL is built.
        HttpServer media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext("/", exchange -> {
            authorization[0] = exchange.getRequestHeaders().getFirst("Authorization");
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1:8089/podcasts/audio/episode.mp3");
            // A 302 with length -1 sends the Location header and no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        media.start();
        try {
            assertEquals("http://127.0.0.1:8089/podcasts/audio/episode.mp3", HttpHelpers.getResponseHeader(
                    "http://127.0.0.1:" + media.getAddress().getPort() + "/item.mp3", "location"));
        } finally {
            // The server is stopped in finally, so a failed lookup does not leave it bound.
            media.stop(0);
        }
        // The expected header is built independently with java.util.Base64 from the same username
        // and password joined by a colon.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("radio:pa>>word?".getBytes(StandardCharsets.UTF_8)),
                authorization[0]);
    }

    @Test
    public void anItemWithoutAPlaylistSaysThereIsNoAudio() {
        ShowItemsActivity show = openMorningShow();
        ListView items = show.findViewById(R.id.lstItems);
        // The third item has no playlist, so a toast appears and no player opens.
        items.performItemClick(row(items, 2), 2, 2);
        assertEquals("No audio available for this item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeAndBackCancel() {
        PodcastsActivity podcasts = openPodcasts();
        podcasts.findViewById(R.id.btnClose).performClick();
        // The close button finishes the screen with RESULT_CANCELED. Back also finishes it; its
        // result code is not checked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(podcasts).getResultCode());
        assertTrue(podcasts.isFinishing());

        podcasts = openPodcasts();
        podcasts.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(podcasts.isFinishing());
    }
}
