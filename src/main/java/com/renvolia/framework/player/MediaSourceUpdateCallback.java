package com.renvolia.framework.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/** Given each built source and its player just before prepare; what it returns is played. */
public interface MediaSourceUpdateCallback {
    MediaSource updateStreamingMediaSource(MediaSource mediaSource, ExoPlayer player);

    MediaSource updateOnDemandMediaSource(MediaSource mediaSource, ExoPlayer player);
}
