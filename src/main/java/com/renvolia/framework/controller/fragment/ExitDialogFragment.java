/*
 * Shows a two-button dialog that reports the user's choice to the hosting activity.
 */
package com.renvolia.framework.controller.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Asks whether to exit the app or minimise it; the host activity is the ExitDialogListener. */
public class ExitDialogFragment extends DialogFragment {

    public interface ExitDialogListener {
        void onExit();

        void onMinimise();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException when the host activity does not implement
        // ExitDialogListener.
        final ExitDialogListener listener = (ExitDialogListener) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setMessage("Exit the app, or keep it running in the background?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit())
                .setNegativeButton("Minimise", (dialog, which) -> listener.onMinimise())
                .create();
    }
}
