/*
 * Tests parsing rules of single feed entries, the config file and the stations list. Each test
 * parses an XML string in memory and queries the result, so no server or activity is needed.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.model.okhttp3.StationsFeed;
import com.renvolia.rteradio.data.RTEDataItem;

import java.io.StringReader;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The parsing rules of the bundled files and of feed entries. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Wraps the given elements in an entry root, parses them with DOM and populates a new item
     * from that root.
     */
    private static RTEDataItem item(String children) throws Exception {
        Node entry = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<entry>" + children + "</entry>"))).getDocumentElement();
        RTEDataItem item = new RTEDataItem();
        item.populate(entry);
        return item;
    }

    @Test
    public void entryDatesParseInUtcAndFallBackToNow() throws Exception {
        // The end attribute is not a date, and the published value carries both Z and an offset.
        RTEDataItem item = item("<rte:schedule start=\"2026-12-17T08:00:00+0000\" end=\"soon\"/>"
                + "<published>2026-12-17T06:30:00Z+0000</published>");

        // The start's instant read as UTC, in milliseconds since the epoch.
        assertEquals(1797494400000L, item.scheduleStart.getTime());
        // An unparsable date falls back to the current time, allowed here to be up to a minute
        // off.
        assertTrue(Math.abs(item.scheduleEnd.getTime() - new Date().getTime()) < 60000);
        // The published value is 5,400,000 ms (90 minutes) before the start, matching the two
        // clock times when both are read as UTC.
        assertEquals(1797489000000L, item.publishDate.getTime());
    }

    @Test
    public void configAnswersBySectionAndKey() throws Exception {
        ConfigFeed config = new ConfigFeed();
        config.parse(new InputSource(new StringReader("<config><urls><dlsUrl> http://x/#analyticsId# </dlsUrl></urls></config>")));

        // Surrounding spaces are trimmed, and the placeholder is returned as it stands.
        assertEquals("http://x/#analyticsId#", config.getValue("urls", "dlsUrl"));
        assertTrue(config.hasValue("urls", "dlsUrl"));
        assertFalse(config.hasValue("urls", "nowPlayingUrl"));
        // A key in an unknown section gives null.
        assertNull(config.getValue("misc", "dlsUrl"));
    }

    @Test
    public void stationsAnswerByKeyAndPositionInListOrder() throws Exception {
        StationsFeed stations = new StationsFeed();
        stations.parse(new InputSource(new StringReader("<stations><station><id>9</id><lang>en</lang></station>"
                + "<station><id>2</id><lang>en</lang></station></stations>")));

        // Both stations match lang en; the first in list order is returned.
        assertEquals("9", stations.getStation("lang", "en").getValue("id"));
        assertNull(stations.getStation("id", "7"));
        // Positions count from 0 in list order, so 1 is the second station.
        assertEquals("2", stations.getOption(1, "id"));
        assertEquals("2", stations.getStations().get(1).getValue("id"));
    }
}
