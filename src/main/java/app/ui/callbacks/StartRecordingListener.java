/*
 * Implements StartRecordingHandler by calling StartRecordingCallback with the index given at
 * construction, so one callback can handle start requests from several sources identified by
 * index.
 */
package app.ui.callbacks;

import recorder.StartRecordingHandler;

public final class StartRecordingListener implements StartRecordingHandler {

    final StartRecordingCallback callback;
    final int index;

    public StartRecordingListener(final StartRecordingCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void startRecording() {
        callback._internalCallbackStartRecording(index);
    }

    public interface StartRecordingCallback {
        void _internalCallbackStartRecording(final int index);
    }

}
