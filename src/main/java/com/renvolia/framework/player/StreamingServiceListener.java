package com.renvolia.framework.player;

/** The screen that shows the live player's state. */
public interface StreamingServiceListener {
    void setState(StreamingApplication.PlayerState state);
}
