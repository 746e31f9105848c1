/*
 * Gives each screen a play/stop control wired to the application's live stream. onResume attaches
 * the screen as the stream listener and syncs it with the current state, and onPause detaches it,
 * so a stopped screen is never updated.
 */
package com.renvolia.framework.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingServiceListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the app's screens. While resumed it is the live player's StreamingServiceListener: its
 * play/stop button (btnPlayerPlayStop) and spinner (prgBuffering), where the layout has them,
 * follow the stream on the UI thread.
 */
public class FrameworkActivity extends FragmentActivity implements Observer, StreamingServiceListener {

    public MainApplication app;
    protected FrameworkActivity thisActivity;
    /**
     * Subclasses may replace the icon shown while the stream plays.
     */
    protected int stopButtonResourceId = android.R.drawable.ic_media_pause;
    protected ImageView btnPlayerPlayStop;
    protected View prgBuffering;
    protected boolean showExitDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MainApplication.getInstance();
        thisActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The views are looked up on every resume, and either can be null when the layout lacks
        // it, in which case setState changes nothing.
        btnPlayerPlayStop = findViewById(R.id.btnPlayerPlayStop);
        prgBuffering = findViewById(R.id.prgBuffering);
        // Until the intro screen has finished initialising, the screen is not attached and the
        // views keep whatever the layout sets.
        if (app != null && app.frameworkInitialised) {
            app.setStreamingServiceListener(this);
            // State changes that happened while the screen was paused were missed, so the screen
            // syncs with the player's current state here.
            setState(app.isPlaying() ? StreamingApplication.PlayerState.PLAYING : StreamingApplication.PlayerState.STOPPED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (app != null) app.setStreamingServiceListener(null);
    }

    /** The play/stop button's handler: stops a playing stream, else starts it. */
    public void onPlayStopButtonListener(View v) {
        if (app.isPlaying()) stopStreaming();
        else startStreaming();
    }

    public void startStreaming() {
        app.startStreaming();
    }

    public void stopStreaming() {
        app.stopStreaming();
    }

    /** Shows the stream's state: spinner while buffering, stop while playing, else play. */
    @Override
    public void setState(final StreamingApplication.PlayerState state) {
        // The player may call this from any thread, and runOnUiThread either runs the update at
        // once on the UI thread or posts it there.
        runOnUiThread(() -> {
            if (btnPlayerPlayStop == null || prgBuffering == null) return;
            switch (state) {
                case BUFFERING:
                    btnPlayerPlayStop.setImageResource(R.drawable.blank_button);
                    prgBuffering.setVisibility(View.VISIBLE);
                    break;
                case PLAYING:
                    btnPlayerPlayStop.setImageResource(stopButtonResourceId);
                    prgBuffering.setVisibility(View.GONE);
                    break;
                // A PROGRESS update leaves both views as they are.
                case PROGRESS:
                    break;
                // STOPPED and any other state show the play button.
                default:
                    btnPlayerPlayStop.setImageResource(R.drawable.play_button);
                    prgBuffering.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
