/*
 * Forwards the time chosen in an AIMTimePickerDialog, together with the index fixed at
 * construction, to TimeSetCallback, so one callback can serve several pickers and tell them apart
 * by index.
 */
package app.ui.callbacks;

import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;

import picker.PickedTime;

public final class TimePickerListener implements AIMTimePickerDialog.OnTimeSetListener {

    final TimeSetCallback callback;
    final int index;

    public TimePickerListener(final TimeSetCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onTimeSet(final PickedTime time) {
        callback._internalCallbackOnTimeSet(index, time);
    }

    public interface TimeSetCallback {
        void _internalCallbackOnTimeSet(final int index, final PickedTime time);
    }

}
