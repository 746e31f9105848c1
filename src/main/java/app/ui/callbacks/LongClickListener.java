/*
 * Routes a long click to LongClickCallback with the stored index and returns the callback's
 * boolean unchanged, which Android treats as whether the long click was consumed.
 */
package app.ui.callbacks;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    final LongClickCallback callback;
    final int index;

    public LongClickListener(final LongClickCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public boolean onLongClick(final View v) {
        return callback._internalCallbackOnLongClick(index, v);
    }

    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(final int index, final View v);
    }

}
