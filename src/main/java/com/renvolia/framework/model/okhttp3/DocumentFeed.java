package com.renvolia.framework.model.okhttp3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A feed whose whole document is read at once, such as the config or the station list: parse
 * reads it, or throws and leaves what was read before.
 */
public abstract class DocumentFeed extends Feed {

    public abstract void parse(InputSource inputSource) throws SAXException, IOException;

    @Override
    public void parseData(InputSource inputSource) {
        try {
            parse(inputSource);
            setChanged();
            notifyObservers(this);
        } catch (Exception e) {
            setChanged();
            notifyObservers(new Exception(e.getMessage()));
        }
    }

    /** The element children of parent, in document order. */
    static List<Element> children(Element parent) {
        ArrayList<Element> elements = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) elements.add((Element) nodes.item(i));
        }
        return elements;
    }
}
