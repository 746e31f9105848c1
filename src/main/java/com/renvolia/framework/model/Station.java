package com.renvolia.framework.model;

import java.util.HashMap;

/** A station from the station list: its values by key, such as id, name and androidStreamUrl. */
public class Station {

    private final HashMap<String, String> values = new HashMap<>();

    public String getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public boolean hasValue(String key) {
        return values.get(key) != null;
    }

    /** The station's name, as the change-station list shows it. */
    @Override
    public String toString() {
        return getValue("name");
    }
}
