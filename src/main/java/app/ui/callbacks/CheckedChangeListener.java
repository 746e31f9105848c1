/*
 * Adapts Android's checked-change event to a CheckedChangeCallback, tagging it with the index
 * given at construction so one callback can serve many buttons.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeCallback callback;
    final int index;

    public CheckedChangeListener(final CheckedChangeCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Example: with index 2, turning a switch on gives callback(2, button, true).
        callback._internalCallbackOnCheckedChanged(index, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(final int index, final CompoundButton buttonView, final boolean isChecked);
    }

}
