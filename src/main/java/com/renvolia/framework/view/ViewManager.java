package com.renvolia.framework.view;

import android.content.Context;
import android.widget.Toast;

public class ViewManager {

    /** Shows the message as a short toast. */
    public static void setToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
