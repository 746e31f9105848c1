/*
 * Answers StopRecordingHandler's stop request by passing the stored index to
 * StopRecordingCallback; the index is fixed per listener, so each source needs its own listener.
 */
package app.ui.callbacks;

import recorder.StopRecordingHandler;

public final class StopRecordingListener implements StopRecordingHandler {

    final StopRecordingCallback callback;
    final int index;

    public StopRecordingListener(final StopRecordingCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void stopRecording() {
        callback._internalCallbackStopRecording(index);
    }

    public interface StopRecordingCallback {
        void _internalCallbackStopRecording(final int index);
    }

}
