/*
 * Forwards metadata-change events to an optional callback, doing nothing when no callback was
 * given.
 */
package ads.client;

import androidx.annotation.Nullable;

import callbacks.AdMetadataCallback;

public final class AdMetadataListenerAdapter extends AdMetadataListenerStub {
    @Nullable
    private final AdMetadataCallback listener;

    public AdMetadataListenerAdapter(@Nullable AdMetadataCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void notifyEvent() {
        AdMetadataCallback listener = this.listener;
        if (listener != null) {
            listener.onAdMetadataChanged();
        }
    }
}
