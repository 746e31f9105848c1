package com.renvolia.framework.model.okhttp3;

import com.renvolia.framework.model.Station;

import java.io.IOException;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The station list, in document order: each child of the root is a station, and each child of a
 * station a key whose text is its value, e.g. &lt;station&gt;&lt;id&gt;9&lt;/id&gt;…&lt;/station&gt;.
 */
public class StationsFeed extends DocumentFeed {

    private ArrayList<Station> stations = new ArrayList<>();

    /** The first station whose value for key equals value, or null. */
    public Station getStation(String key, String value) {
        for (Station station : stations) {
            if (value != null && value.equals(station.getValue(key))) return station;
        }
        return null;
    }

    public Station getStation(int position) {
        return stations.get(position);
    }

    public String getOption(int position, String key) {
        return getStation(position).getValue(key);
    }

    /** A copy of the list, in the same order as the positions above. */
    public ArrayList<Station> getStations() {
        return new ArrayList<>(stations);
    }

    /** Replaces the stations with the document's, once it has parsed whole. */
    @Override
    public void parse(InputSource inputSource) throws SAXException, IOException {
        ArrayList<Station> parsed = new ArrayList<>();
        for (Element element : children(builder.parse(inputSource).getDocumentElement())) {
            Station station = new Station();
            for (Element key : children(element)) {
                station.setValue(key.getNodeName(), key.getTextContent().trim());
            }
            parsed.add(station);
        }
        stations = parsed;
    }
}
