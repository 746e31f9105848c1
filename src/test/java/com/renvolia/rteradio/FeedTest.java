/*
 * Tests the feed classes against the feed server. A feed is given a URL, started and observed, and
 * each notification's data object is collected. Successful parses arrive as lists of items. For
 * RTEDataFeed, failures arrive as exceptions; for DLSFeed they arrive as nothing.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvolia.rteradio.data.DLSFeed;
import com.renvolia.rteradio.data.RTEDataFeed;
import com.renvolia.rteradio.data.RTEDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feeds the start rests on: fetching on an interval, and failures reaching observers. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Written by feed callbacks and read by the test thread.
     */
    private final List<Object> notifications = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.startFeedServer();
    }

    private void waitForNotifications(int count) {
        AppHost.waitFor(() -> notifications.size() >= count, 10000);
    }

    @Test
    public void nowPlayingFeedParsesEntriesAndRefreshesEveryInterval() {
        RTEDataFeed feed = new RTEDataFeed();
        feed.addObserver((observable, data) -> notifications.add(data));
        feed.setUrl("http://127.0.0.1:8089/nowplaying.xml");
        // A short interval, so a second fetch arrives well within the 10 s wait.
        feed.setUpdateInterval(50);
        feed.startFeed();
        // Two notifications show the feed fetched again after its first.
        waitForNotifications(2);
        feed.stopFeed();

        @SuppressWarnings("unchecked")
        ArrayList<RTEDataItem> items = (ArrayList<RTEDataItem>) notifications.get(0);
        assertEquals(3, items.size());
        assertEquals("Hits All Morning", feed.getItemById("2").title);
        assertEquals("2002", feed.getItemById("2").piaId);
        // Items are found by entry id, with their fields filled from the entry.
        assertEquals("morning@example.com", feed.getItemById("9").emailAddress);
    }

    @Test
    public void failedFetchAndUnparsableDocumentReachObserversAsExceptions() {
        RTEDataFeed feed = new RTEDataFeed();
        feed.addObserver((observable, data) -> notifications.add(data));
        feed.setUrl("http://127.0.0.1:8089/missing.xml");
        // A missing file gives a 404, passed to observers as an exception.
        feed.startFeed();
        waitForNotifications(1);
        // A PNG is fetched but cannot be parsed, giving a second exception.
        feed.setUrl("http://127.0.0.1:8089/images/show9.png");
        feed.startFeed();
        waitForNotifications(2);
        feed.stopFeed();

        assertTrue(notifications.get(0) instanceof Exception);
        assertTrue(((Exception) notifications.get(0)).getMessage().contains("404"));
        assertTrue(notifications.get(1) instanceof Exception);
        // With no successful parse, the feed has no items.
        assertNull(feed.getItems());
    }

    @Test
    public void failedTickerFetchNotifiesNobody() throws Exception {
        DLSFeed feed = new DLSFeed();
        feed.addObserver((observable, data) -> notifications.add(data));
        feed.setUrl("http://127.0.0.1:8089/missing.xml");
        feed.startFeed();
        // Gives the background fetch time to fail.
        Thread.sleep(500);
        AppHost.waitFor(() -> true, 100);
        feed.stopFeed();

        // Unlike RTEDataFeed, the ticker feed stays silent on failure.
        assertTrue(notifications.isEmpty());
    }
}
