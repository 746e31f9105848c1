package com.renvolia.framework.player;

import android.os.Bundle;

/** A player's state change, with the kind of audio that was playing and any extra values. */
public class AudioEvent {

    public enum AudioType { LIVE, LIVE_SEEKABLE, ON_DEMAND }

    public final AudioType type;
    public final StreamingApplication.PlayerState state;
    public final Bundle extras;

    public AudioEvent(AudioType type, StreamingApplication.PlayerState state, Bundle extras) {
        this.type = type;
        this.state = state;
        this.extras = extras;
    }
}
