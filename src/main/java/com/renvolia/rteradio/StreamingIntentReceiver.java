/*
 * Turns two system broadcasts into commands for RTEStreamingService. When audio is about to become
 * noisy, such as when headphones are unplugged, it shows a short toast and starts the service with
 * the STOP action. For a media button, the play/pause, stop and pause keys send STOP and the play
 * key sends PLAY. Each action string is the service class's package name plus ".action.STOP" or
 * ".action.PLAY".
 */
package com.renvolia.rteradio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.Toast;

public class StreamingIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {

			// unplugged headphones
			if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {

				Toast.makeText(context, "Headphones disconnected.", Toast.LENGTH_SHORT).show();
				// send an intent to the streaming service telling it to stop
				// the audio
				Intent serviceIntent = new Intent(RTEStreamingService.class.getPackage().getName() + ".action.STOP");
				// Ties the implicit intent to this app's own package, so only the app's own
				// service gets the command.
				serviceIntent.setPackage(context.getPackageName());
				context.startService(serviceIntent);
			}

			// handle headphone key events using media buttons
			else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
				KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

				// Each press arrives as a down event and then an up event, so acting only on the
				// down event sends one command per press.
				if (event.getAction() != KeyEvent.ACTION_DOWN)
					return;

				switch (event.getKeyCode()) {
				// Play/pause is handled as stop here, so this key never resumes playback.
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				case KeyEvent.KEYCODE_MEDIA_STOP:
				case KeyEvent.KEYCODE_MEDIA_PAUSE:
					Intent serviceIntent = new Intent(RTEStreamingService.class.getPackage().getName() + ".action.STOP");
					serviceIntent.setPackage(context.getPackageName());
					context.startService(serviceIntent);
					break;
				case KeyEvent.KEYCODE_MEDIA_PLAY:
					Intent playIntent = new Intent(RTEStreamingService.class.getPackage().getName() + ".action.PLAY");
					playIntent.setPackage(context.getPackageName());
					context.startService(playIntent);
					break;
				}

			}
		} catch (Exception e) {
		}

	}

}
