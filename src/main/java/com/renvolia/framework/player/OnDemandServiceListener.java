package com.renvolia.framework.player;

import android.content.Context;

/** The screen that shows the on-demand player; the service may call it off the main thread. */
public interface OnDemandServiceListener {
    void setState(StreamingApplication.PlayerState state);

    void setPlaylistIdx(int idx);

    void setError(String error);

    void setBufferPercent(int percent);

    void setProgressPercent(int percent);

    void setMetadata(String metadata);

    Context getContext();
}
