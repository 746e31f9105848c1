package com.renvolia.framework.model.okhttp3;

import java.io.IOException;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The app's settings document: each child of the root is a section, and each child of a section
 * a key whose text is its value, e.g. &lt;config&gt;&lt;urls&gt;&lt;dlsUrl&gt;…&lt;/dlsUrl&gt;&lt;/urls&gt;&lt;/config&gt;.
 */
public class ConfigFeed extends DocumentFeed {

    private HashMap<String, HashMap<String, String>> sections = new HashMap<>();

    public String getValue(String section, String key) {
        HashMap<String, String> values = sections.get(section);
        return values != null ? values.get(key) : null;
    }

    public boolean hasValue(String section, String key) {
        return getValue(section, key) != null;
    }

    /** Replaces the sections with the document's, once it has parsed whole. */
    @Override
    public void parse(InputSource inputSource) throws SAXException, IOException {
        HashMap<String, HashMap<String, String>> parsed = new HashMap<>();
        for (Element section : children(builder.parse(inputSource).getDocumentElement())) {
            HashMap<String, String> values = new HashMap<>();
            for (Element key : children(section)) {
                values.put(key.getNodeName(), key.getTextContent().trim());
            }
            parsed.put(section.getNodeName(), values);
        }
        sections = parsed;
    }
}
