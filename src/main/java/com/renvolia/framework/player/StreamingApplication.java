package com.renvolia.framework.player;

/** The states a player reports to its listeners. */
public class StreamingApplication {
    public enum PlayerState { IDLE, BUFFERING, PLAYING, PAUSED, STOPPED, ERROR, PROGRESS }
}
