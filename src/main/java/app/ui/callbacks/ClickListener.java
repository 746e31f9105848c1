/*
 * Turns a view click into a ClickCallback call carrying the fixed index set at construction,
 * letting one callback tell many views apart by that number.
 */
package app.ui.callbacks;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int index;

    public ClickListener(final ClickCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        callback._internalCallbackOnClick(index, v);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(final int index, final View v);
    }

}
