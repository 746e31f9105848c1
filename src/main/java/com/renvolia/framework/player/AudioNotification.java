/*
 * Builds and posts one player notification at a time on the low-importance "player" channel, which
 * the constructor creates. Each call to createNotification rebuilds the notification from scratch
 * and replaces any earlier one with the same id. If mediaButtons is set, each of its buttons
 * becomes an action that starts one of the app's services with the package name plus the button's
 * suffix. The compact view shows the buttons whose positions are listed in
 * compactViewButtonIndexes.
 */
package com.renvolia.framework.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * A player's notification: it opens the given activity and shows the media buttons, each of which
 * sends its action to the app's services.
 */
public class AudioNotification {

    private static final String CHANNEL_ID = "player";

    private final Context context;
    private final Class<?> activityClass;
    private final String appName;
    private final NotificationManager manager;
    MediaButtonConfig mediaButtons;

    public AudioNotification(Context context, Class<?> activityClass, String appName) {
        this.context = context;
        this.activityClass = activityClass;
        this.appName = appName;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created with the same id on every construction; Android leaves an
        // existing channel's settings as they are.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
    }

    /** Shows or replaces notification id; title falls back to the app name. */
    public void createNotification(int id, int smallImageId, Bitmap largeImage, String title, String line1,
                                   String line2, boolean isPlaying, boolean alert) {
        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from outside any task.
        Intent open = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallImageId != 0 ? smallImageId : android.R.drawable.ic_media_play)
                .setContentTitle(title != null ? title : appName)
                .setContentText(line1)
                .setSubText(line2)
                .setOngoing(isPlaying)
                .setOnlyAlertOnce(!alert)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        // With no bitmap, the notification has no large icon.
        if (largeImage != null) builder.setLargeIcon(largeImage);
        if (mediaButtons != null) {
            String prefix = context.getPackageName();
            for (MediaButtonConfig.Button button : mediaButtons.buttons) {
                // The action is the package name followed by the suffix. setPackage keeps delivery
                // inside this app, where AudioService matches the suffix with endsWith.
                Intent action = new Intent(prefix + button.actionSuffix).setPackage(prefix);
                // The suffix's hash is the request code, so each button gets its own
                // PendingIntent.
                PendingIntent pending = PendingIntent.getService(context, button.actionSuffix.hashCode(), action,
                        PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(new Notification.Action.Builder(
                        Icon.createWithResource(context, button.drawableRes), button.label, pending).build());
            }
            // The indexes point into the buttons in the order they were added; the default empty
            // array shows none in compact view.
            builder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(mediaButtons.compactViewButtonIndexes));
        }
        // Posting under an id that is already showing replaces that notification instead of adding
        // a second one.
        manager.notify(id, builder.build());
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
