package com.renvolia.framework.player;

import android.app.Service;
import android.content.Intent;

import com.renvolia.framework.controller.MainApplication;

/**
 * Base of the two player services. Both take the package's ".action.STOP" and ".action.PLAY"
 * intents, so either one routes them to the player whose audio is playing: on-demand audio when
 * an on-demand item is loaded, else the live stream. ".action.PAUSE_ONDEMAND" pauses or resumes
 * the on-demand player.
 */
public abstract class AudioService extends Service {

    public enum AudioLibrary { EXO }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainApplication app = MainApplication.getInstance();
        String action = intent != null ? intent.getAction() : null;
        if (app == null || action == null) return START_NOT_STICKY;
        boolean onDemand = app.isOnDemandPlaying() || app.isOnDemandPaused();
        if (action.endsWith(".action.STOP")) {
            if (onDemand) app.stopOnDemand();
            else if (app.isPlaying() || app.isPreRollPlaying()) app.stopStreaming();
        } else if (action.endsWith(".action.PLAY")) {
            if (app.isOnDemandPaused()) app.pauseResumeOnDemand();
            else if (!onDemand && !app.isPlaying()) app.startStreaming();
        } else if (action.endsWith(".action.PAUSE_ONDEMAND")) {
            if (onDemand) app.pauseResumeOnDemand();
        }
        return START_NOT_STICKY;
    }
}
