package com.renvolia.framework.model;

/** One stream metadata text and the time it was received, in ms since the epoch. */
public class MetaData {
    public final String text;
    public final long timeMs;

    public MetaData(String text, long timeMs) {
        this.text = text;
        this.timeMs = timeMs;
    }
}
