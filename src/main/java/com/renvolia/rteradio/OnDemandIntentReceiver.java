/*
 * Turns media-button presses and the audio-becoming-noisy broadcast into service intents. Each
 * intent is confined to this app's package, and its action is prefixed with the package name of
 * RTEOnDemandService. Play/pause, headset hook and pause each send PAUSE_ONDEMAND, play sends
 * PLAY, and stop or noisy audio sends STOP. Only key-down events are handled, and keys not listed
 * are just logged.
 */
package com.renvolia.rteradio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

public class OnDemandIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        	Log.e("RemoteControl", "OnDemandIntentReceiver onReceive()");

                if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                        Log.e("RemoteControl", "ACTION_MEDIA_BUTTON");
                        KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                        // A single button press delivers both a down and an up event, so ignoring
                        // everything except down keeps one press from being handled twice.
                        if (event.getAction() != KeyEvent.ACTION_DOWN) return;
                        switch (event.getKeyCode()) {
                        // The headset hook falls through into the play/pause case and behaves
                        // identically.
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                Log.e("RemoteControl", "KEYCODE_MEDIA_PLAY_PAUSE");
                                Intent pauseIntent = new Intent(RTEOnDemandService.class.getPackage().getName() + ".action.PAUSE_ONDEMAND");
                                // Setting the package makes the service intent explicit to this
                                // app. Android 5.0 and later reject implicit intents passed to
                                // startService.
                                pauseIntent.setPackage(context.getPackageName());
            	                        context.startService(pauseIntent);


                                      break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                                Log.e("RemoteControl", "KEYCODE_MEDIA_STOP");
                                Intent stopIntent = new Intent(RTEOnDemandService.class.getPackage().getName() + ".action.STOP");
                                stopIntent.setPackage(context.getPackageName());
            	                        context.startService(stopIntent);
                                      break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                Log.e("RemoteControl", "KEYCODE_MEDIA_PAUSE");
                                // Reuses the pauseIntent variable declared in the play/pause case,
                                // which is legal because switch cases share one scope. The action
                                // sent is identical.
                                pauseIntent = new Intent(RTEOnDemandService.class.getPackage().getName() + ".action.PAUSE_ONDEMAND");
                                pauseIntent.setPackage(context.getPackageName());
            	                        context.startService(pauseIntent);
                                      break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                                Log.e("RemoteControl", "KEYCODE_MEDIA_PLAY");
                                Intent playIntent = new Intent(RTEOnDemandService.class.getPackage().getName() + ".action.PLAY");
                                playIntent.setPackage(context.getPackageName());
            	                        context.startService(playIntent);
                        	                      break;
                        default:
                                Log.e("RemoteControl", "KEYCODE_MEDIA_??? : " + event.getKeyCode());
                        }
                }
                else if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                        Toast.makeText(context, "Headphones disconnected.", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(RTEOnDemandService.class.getPackage().getName() + ".action.STOP");
                        i.setPackage(context.getPackageName());
            	                        context.startService(i);
                }
        }
}
