/*
 * Plays one selected podcast item on demand and shows its artwork, title, description, progress
 * and time. onCreate fills the views from rteApp.selectedPodcastItem, then a background thread
 * waits briefly, builds a one-entry OnDemandItem, starts it through app and registers this
 * activity as the on-demand service listener. The player then calls setState and
 * setProgressPercent, and both switch to the UI thread to update the play/pause button, spinner,
 * seek bar and time labels. Touching the seek bar seeks the player. Closing, by button or back
 * key, stops on-demand playback and, if nothing else is playing, restarts the station's live
 * stream before finishing.
 */
package com.renvolia.rteradio;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.OnDemandServiceListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;
import com.renvolia.rteradio.analytics.ATInternetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Acts as its own on-demand service listener, touch listener, seek bar listener and audio event
 * listener, so the player and the views call back into this one instance.
 */
public class OnDemandPlayerActivity extends RTEActivity implements OnDemandServiceListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, AudioEventListener {

    private final static String TAG = OnDemandPlayerActivity.class.getSimpleName();
    /**
     * The entries are in the same order as the SHARE_ constants below, so each constant is the
     * index of its label; "Cancel" at index 3 has no constant.
     */
    static final String[] SHARE_MENU_ITEMS = new String[]{"Share by Email", "Post Tweet", "Post Facebook Update", "Cancel"};
    private static final int SHARE_EMAIL = 0;
    private static final int SHARE_TWITTER = 1;
    private static final int SHARE_FACEBOOK = 2;

    /**
     * Assigned again from findViewById on every setState call rather than once in onCreate.
     */
    private ImageButton btnOndemandPlayerPlayPauseButton;
    private View prgOndemandPlayerProgress;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ondemand_player);

        // When the framework has not been initialised, the else branch finishes the activity at
        // once without building any views or starting playback.
        if (rteApp!=null && rteApp.frameworkInitialised) {

            // The station id is appended to drawable names to pick the header and share button
            // artwork.
            setImagesByStation(app.currentStation.getValue("id"));
            updateRTEDataInfo();
            // Playback starts only when the item has a download URL; without one the screen still
            // shows the item's details but nothing plays until the play button is pressed.
            if(rteApp.selectedPodcastItem!=null&&rteApp.selectedPodcastItem.downloadUrl!=null){
                ATInternetManager.getInstance().setOnDemand(rteApp.selectedPodcastItem.toATInternetOnDemandItem());
                // The start is deferred to a plain thread that sleeps 500 ms; an interrupt only
                // cuts the wait short, and the start still goes ahead.
                new Thread() {
                    @Override
                        public void run() {
                        try {
                            sleep(500);
                        } catch (InterruptedException e) {}

                        // app and rteApp are checked again after the wait, before the player is
                        // touched, and a screen closed during the wait starts nothing.
                        if(app!=null&&rteApp!=null&&!isFinishing()) {

                            rteApp.initOnDemandNotificationButtons();
                            OnDemandItem odItem = new OnDemandItem();
                            odItem.title = app.currentStation.getValue("name");
                            odItem.description = app.currentStation.getValue("description");
                            // Both quality URLs get the same download URL, so the player has a
                            // single source whichever quality it picks.
                            odItem.hqUrl = rteApp.selectedPodcastItem.downloadUrl;
                            odItem.lqUrl = rteApp.selectedPodcastItem.downloadUrl;
                            odItem.imageUrl = "";
                            // When Utils reports an HLS extension on the URL, the item is typed
                            // application/x-mpegURL; any other URL is typed audio/mpg.
                            odItem.mimeType = Utils.urlHasHLSExtension(rteApp.selectedPodcastItem.downloadUrl) ? "application/x-mpegURL" : "audio/mpg";
                            Log.d("EXO", "odItem: " + odItem.toString());
                            // The list holds just this one item and playback begins at index 0.
                            app.initOnDemand(new ArrayList<>(Arrays.asList(odItem)),0,false);
                            app.startOnDemand();
                            app.setOnDemandServiceListener(OnDemandPlayerActivity.this);
                        }
                    }
                }.start();
            }

            // The bar runs 0 to 99 because setProgressPercent feeds it a percentage, and onTouch
            // turns that value back into milliseconds.
            SeekBar skOnDemandProgress = (SeekBar) findViewById(R.id.skOnDemandProgress);
            if (skOnDemandProgress != null) {
                skOnDemandProgress.setMax(99);
                skOnDemandProgress.setOnSeekBarChangeListener(this);
                skOnDemandProgress.setOnTouchListener(this);
            }
        }

        else finish();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Paired with the addAudioEventListener in onResume, so this activity is registered only
        // while it is in the foreground.
        app.removeAudioEventListener(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        app.addAudioEventListener(this);


        // The screen is tagged on each resume, so returning to this screen counts again.
        ATInternetManager.getInstance().tagScreen(ATInternetManager.ScreenName.RPL_ON_DEMAND_PLAYER, ATInternetManager.ContentType.AUDIO);
    }



    /**
     * Builds the share text by filling placeholders in a configured message template, and a link
     * from the configured base and on-demand ending, then passes title, message and link to share.
     */
    public void onShareButtonListener(View view) {

        try {

            // Get on demand play data
            String showName = rteApp.selectedPodcastItem.channel;
            // Without a channel name, the application name is used for #STATION_NAME#.
            if (showName == null) showName = app.appName;

            String podcastName = rteApp.selectedPodcastItem.title;
            String dateOfPodcast = "";
            // The date shown in the message prefers publishDate, falls back to scheduleStart, and
            // stays an empty string when neither is set.
            if (rteApp.selectedPodcastItem.publishDate != null) {

                dateOfPodcast = rteApp.selectedPodcastItem.getDatePublish();
            } else {

                if (rteApp.selectedPodcastItem.scheduleStart != null) {

                    dateOfPodcast = rteApp.selectedPodcastItem.getDate();
                }
            }

            String message = null;
            String link = null;
            // A null title leaves message and link null, and share is still called with those
            // nulls.
            if (podcastName != null) {

                message = app.config.getValue("text", "shareOnDemandMessage");

                String baseLink = app.config.getValue("text", "shareBaseLink");
                String demandLinkEnd = app.config.getValue("text", "shareOnDemandLinkEnd");
                // The two configured parts are joined first and then their placeholders are
                // replaced, so a placeholder may appear in either part.
                link = baseLink + demandLinkEnd;

                // String.replace throws on a null replacement, so a null channelId, itemId or
                // piaId ends in the catch below and nothing is shared.
                link = link.replace("#CHANNEL_ID#", rteApp.selectedPodcastItem.channelId);
                link = link.replace("#ITEM_ID#", rteApp.selectedPodcastItem.itemId);
                link = link.replace("#PIA_ID#", rteApp.selectedPodcastItem.piaId);
                if (rteApp.selectedPodcastItem.publishDate != null) {

                    link = link.replace("#PUBLISH_DATE#", getPublishDate(rteApp.selectedPodcastItem.publishDate));
                    android.util.Log.e(TAG, "LINK published date: " + getPublishDate(rteApp.selectedPodcastItem.publishDate));
                } else {

                    link = link.replace("#PUBLISH_DATE#", getPublishDate(rteApp.selectedPodcastItem.scheduleStart));
                    android.util.Log.e(TAG, "LINK start date: " + getPublishDate(rteApp.selectedPodcastItem.scheduleStart));
                }

                android.util.Log.e(TAG, "LINK url: " + link);

                // The contains checks let a template omit any placeholder; a null template from
                // config throws here and is swallowed by the catch.
                if (message.contains("#PODCAST_NAME#"))
                    message = message.replace("#PODCAST_NAME#", podcastName);

                if (message.contains("#DATE_OF_PODCAST#"))
                    message = message.replace("#DATE_OF_PODCAST#", dateOfPodcast);

                if (message.contains("#STATION_NAME#"))
                    message = message.replace("#STATION_NAME#", showName);

                if (message.contains("#LINK#"))
                    message = message.replace("#LINK#", link);
            }

            share(podcastName, message, link);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is sent through onCloseButtonListener so that pressing it does the same stop and
        // stream handoff as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onCloseButtonListener(null);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills the programme image, title and description from the selected item; fields that are
     * null leave the layout's own content in place.
     */
    private void updateRTEDataInfo() {

        if (rteApp.selectedPodcastItem!=null) {

            if (rteApp.selectedPodcastItem.thumbnailUrl!=null) {

                ImageView imgProgramme = (ImageView)thisActivity.findViewById(R.id.imgProgramme);
                if (imgProgramme!=null && rteApp.selectedPodcastItem.thumbnailUrl!=null) {

                    // Only URLs starting with "http" go to Glide; any other non-null value shows
                    // the launcher drawable, both with a cross-fade.
                    if (rteApp.selectedPodcastItem.thumbnailUrl!=null && rteApp.selectedPodcastItem.thumbnailUrl.startsWith("http")) {


                        GlideApp.with(this).load(rteApp.selectedPodcastItem.thumbnailUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imgProgramme);
                    }

                    else GlideApp.with(this).load(R.drawable.launcher).transition(DrawableTransitionOptions.withCrossFade()).into(imgProgramme);
                }
            }

            if (rteApp.selectedPodcastItem.title!=null) {

                TextView txtProgramme = (TextView) thisActivity.findViewById(R.id.txtProgramme);
                if (txtProgramme != null) txtProgramme.setText(rteApp.selectedPodcastItem.title);
            }

            if (rteApp.selectedPodcastItem.description!=null) {

                TextView txtDescription = (TextView) thisActivity.findViewById(R.id.txtDescription);
                if (txtDescription != null) txtDescription.setText(rteApp.selectedPodcastItem.description);
            }
        }
    }

    /**
     * Looks up drawables by name, for example id "x" gives "rte_player_headers_x" and
     * "rteplayer_stationbutton_share_x"; getIdentifier returns 0 when no drawable has that name.
     */
    protected void setImagesByStation(String id) {

        ImageView header = (ImageView) findViewById(R.id.imgHeader);
        header.setImageResource(getResources().getIdentifier("rte_player_headers_" + id, "drawable", getPackageName()));

        ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnShare.setImageResource(getResources().getIdentifier("rteplayer_stationbutton_share_" + id, "drawable", getPackageName()));
    }

    public void onCloseButtonListener(View view) {

        // The on-demand analytics item is cleared before playback stops.
        ATInternetManager.getInstance().setOnDemand(null);
        if (app.isOnDemandPlaying()) app.stopOnDemand();
        // The live stream is restarted only when nothing else is playing, so a stream that is
        // already running is left alone.
        if (!app.isPlaying()) {

            rteApp.initPreRoll(null);
            // Both quality URLs are set to the Android stream URL before initStream reads the
            // station.
            app.currentStation.setValue("highQualityStreamUrl", app.currentStation.getValue("androidStreamUrl"));
            app.currentStation.setValue("lowQualityStreamUrl", app.currentStation.getValue("androidStreamUrl"));
            rteApp.initStreamingNotificationButtons();
            app.initStream(app.currentStation, false, false);
            rteApp.setMimeType(rteApp.currentStation.getValue("mimeType"));
            app.updateStreamingNotification(R.drawable.status, rteApp.launcherBitmap);
            Log.d(TAG, "app.startStreaming();");
            startStreaming();
        }

        // RESULT_CANCELED is returned whether the screen was closed by the button or the back key.
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * Play or Stop streaming button
     *
     * @param view view
     */
    public void onDemandPlayStopButtonListener(View view) {

        Log.d(TAG, "onDemandPlayStopButtonListener");
        // While an item is playing or paused the button only toggles pause; otherwise it builds
        // and starts the item just as onCreate does and sets the analytics item after starting.
        if (app.isOnDemandPlaying() || app.isOnDemandPaused()) app.pauseResumeOnDemand();
        else {

            rteApp.initOnDemandNotificationButtons();
            OnDemandItem odItem = new OnDemandItem();
            odItem.title = app.currentStation.getValue("name");
            odItem.description = app.currentStation.getValue("description");
            odItem.hqUrl = rteApp.selectedPodcastItem.downloadUrl;
            odItem.lqUrl = rteApp.selectedPodcastItem.downloadUrl;
            odItem.imageUrl = "";
            odItem.mimeType = Utils.urlHasHLSExtension(rteApp.selectedPodcastItem.downloadUrl) ? "application/x-mpegURL" : "audio/mpg";
            app.initOnDemand(new ArrayList<>(Arrays.asList(odItem)), 0, false);
            app.startOnDemand();
            app.setOnDemandServiceListener(this);
            ATInternetManager.getInstance().setOnDemand(rteApp.selectedPodcastItem.toATInternetOnDemandItem());
        }
    }

    /**
     * Volume/Scrub button
     *
     * @param view view
     */
    public void onVolumeScrubButtonListener(View view) {

        Log.d(TAG, "onVolumeScrubButtonListener");

        // The button's selected state records which panel is showing: selected means volume,
        // unselected means progress.
        ImageButton myButton = (ImageButton) findViewById(R.id.btnVolumeScrub);
        RelativeLayout myLytVolume = (RelativeLayout) findViewById(R.id.lytVolume);
        RelativeLayout myLytProgress = (RelativeLayout) findViewById(R.id.lytProgress);

        // Each press flips the state and animates the two panels the other way; without both
        // layouts the state still flips but nothing animates.
        if (!myButton.isSelected()) {

            myButton.setSelected(true);
            if (myLytProgress != null && myLytVolume != null) leftToRight(myLytProgress, myLytVolume);
        } else {

            myButton.setSelected(false);
            if (myLytProgress != null && myLytVolume != null) rightToLeft(myLytProgress, myLytVolume);
        }
    }

    /**
     * Set scrub bar to left, volume control to right
     *
     * @param myLytProgress seek bar
     * @param myLytVolume volume control
     */
    public void leftToRight(final View myLytProgress, final View myLytVolume) {

        // The volume panel slides in from the right while the progress panel slides out to the
        // left.
        Animation leftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        Animation leftOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

        leftIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                // Visibility changes as the animations start, so the volume panel appears at once
                // and the progress panel is gone before it has moved.
                myLytVolume.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {}

            @Override
            public void onAnimationEnd(Animation arg0) {}
        });

        leftOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                myLytProgress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {}

            @Override
            public void onAnimationEnd(Animation arg0) {}
        });

        myLytVolume.startAnimation(leftIn);
        myLytProgress.startAnimation(leftOut);
    }

    /**
     * Set scrub bar to right, volume control to left
     *
     * @param myLytProgress seek bar
     * @param myLytVolume volume control
     */
    public void rightToLeft(final View myLytProgress, final View myLytVolume) {

        // The reverse move: progress slides in from the left and volume slides out to the right.
        Animation leftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        Animation leftOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

        leftIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {}

            @Override
            public void onAnimationRepeat(Animation arg0) {}

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Here visibility changes only when each animation ends, so the progress panel
                // becomes visible after its slide-in finishes and the volume panel disappears
                // after its slide-out finishes.
                myLytProgress.setVisibility(View.VISIBLE);
            }
        });

        leftOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {}

            @Override
            public void onAnimationRepeat(Animation arg0) {}

            @Override
            public void onAnimationEnd(Animation arg0) {
                myLytVolume.setVisibility(View.GONE);
            }
        });

        myLytProgress.startAnimation(leftIn);
        myLytVolume.startAnimation(leftOut);
    }

    /**
     * Shows elapsed time and time remaining, where remaining is duration minus current; for
     * example current 65000 and duration 185000 give "01:05" and "-02:00".
     */
    private void setTimeOnDemandTimeInfo(int current, int duration) {

        TextView txtOnDemandProgress = (TextView) findViewById(R.id.txtOnDemandProgress);
        TextView txtOnDemandRemain = (TextView) findViewById(R.id.txtOnDemandRemain);
        // Only the progress label is null-checked; the remaining label is assumed to exist
        // whenever it is present.
        if (txtOnDemandProgress != null) {

             txtOnDemandProgress.setText(getTimeFromMs(current));
             txtOnDemandProgress.setContentDescription("Progress " + getAccesibleTimeFromMs(current));

             txtOnDemandRemain.setText("-" + getTimeFromMs(duration - current));
             txtOnDemandRemain.setContentDescription("Duration " + getAccesibleTimeFromMs(duration));
        }
    }

    /**
     * Splits milliseconds into whole seconds, minutes and hours; 3725000 gives 1:02:05, and under
     * an hour gives mm:ss such as 00:45. Hours are taken modulo 24, so 25 hours shows as 1:00:00.
     */
    private String getTimeFromMs(int timeInMs) {

        int seconds = (timeInMs / 1000) % 60;
        int minutes = (timeInMs / (60 * 1000)) % 60;
        int hours   = (timeInMs / (60 * 60 * 1000)) % 24;

        if (hours > 0) return String.format(Locale.US,"%d:%02d:%02d", hours, minutes, seconds);
        else return String.format(Locale.US,"%02d:%02d", minutes, seconds);
    }

    /**
     * Same arithmetic as getTimeFromMs, but spelled out in words for the content descriptions that
     * screen readers announce.
     */
    private String getAccesibleTimeFromMs(int timeInMs) {

        int seconds = (timeInMs / 1000) % 60;
        int minutes = (timeInMs / (60 * 1000 )) % 60;
        int hours   = (timeInMs / (60 * 60 * 1000)) % 24;

        if (hours > 0) return String.format(Locale.US,"%d hours %02d minutes %02d seconds", hours, minutes, seconds);
        else return String.format(Locale.US,"%02d minutes %02d seconds", minutes, seconds);
    }


    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////       OnDemandServiceListener
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setState(final StreamingApplication.PlayerState state) {

        Log.e(TAG, "setState(" + state + ")");

        // Player callbacks are pushed to the UI thread before any view is touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                btnOndemandPlayerPlayPauseButton = (ImageButton) findViewById(R.id.btnOndemandPlayerPlayPauseButton);
                prgOndemandPlayerProgress = findViewById(R.id.prgOndemandPlayerProgress);

                // STOPPED and PAUSED show the play icon, BUFFERING shows a blank button with the
                // spinner, and PLAYING shows the pause icon with the stop description; any other
                // state leaves the views unchanged.
                if (state ==  StreamingApplication.PlayerState.STOPPED || state == StreamingApplication.PlayerState.PAUSED) {

                    btnOndemandPlayerPlayPauseButton.setImageResource(R.drawable.play_button);
                    btnOndemandPlayerPlayPauseButton.setContentDescription(getString(R.string.talkback_play_button));
                    prgOndemandPlayerProgress.setVisibility(View.GONE);
                } else if (state == StreamingApplication.PlayerState.BUFFERING) {

                    btnOndemandPlayerPlayPauseButton.setImageResource(R.drawable.blank_button);
                    btnOndemandPlayerPlayPauseButton.setContentDescription(getString(R.string.talkback_buffering_button));
                    prgOndemandPlayerProgress.setVisibility(View.VISIBLE);
                } else if (state == StreamingApplication.PlayerState.PLAYING) {

                    btnOndemandPlayerPlayPauseButton.setImageResource(R.drawable.pause_button);
                    btnOndemandPlayerPlayPauseButton.setContentDescription(getString(R.string.talkback_stop_button));
                    prgOndemandPlayerProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setPlaylistIdx(int idx) {}

    @Override
    public void setError(String error) {}

    @Override
    public void setBufferPercent(int bufferPercent) {}

    /**
     * The percentage drives the seek bar, while the time labels read position and duration from
     * rteApp when the Runnable runs, not when the callback arrives.
     */
    @Override
    public void setProgressPercent(final int progressPercent) {

        Log.d(TAG, "setProgressPercent(" + progressPercent + ")");

        Log.d(TAG, "getOnDemandPosition():" + rteApp.getOnDemandPosition());
        Log.d(TAG, "getOnDemandDuration():" + rteApp.getOnDemandDuration());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                SeekBar skOnDemandProgress = (SeekBar) findViewById(R.id.skOnDemandProgress);

                if (skOnDemandProgress != null) {

                    skOnDemandProgress.setProgress(progressPercent);
                    setTimeOnDemandTimeInfo(rteApp.getOnDemandPosition(), rteApp.getOnDemandDuration());
                }
            }
        });
    }

    @Override
    public void setMetadata(String metadata) {}

    /**
     * Gives the player this activity as its context.
     */
    @Override
    public Context getContext() {
        return OnDemandPlayerActivity.this;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////       OnSeekBarChangeListener
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    /**
     * Seeking is done in onTouch, so these seek bar callbacks do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////       OnTouchListener
    /////////////////////////////////////////////////////////////////////////////////////////


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        try {

            Log.e(TAG, "onTouch()");
            // A touch listener runs before the view's own touch handling, so any seek here uses
            // the bar's progress from before this event moves the thumb.
            if (v != null && v.getId() == R.id.skOnDemandProgress) {

                Log.e(TAG, "v != null && v.getId() == R.id.skOndemandPlayerProgress");

                Log.e(TAG, "rteApp.isOnDemandPlaying(): " + rteApp.isOnDemandPlaying());

                if (rteApp.isOnDemandPlaying()) {

                    SeekBar seekBar = (SeekBar)v;
                    // The duration is divided by 100 before multiplying, which drops the
                    // remainder; a duration of 185050 ms with progress 40 gives 1850 × 40 = 74000
                    // ms.
                    int position = (rteApp.getOnDemandDuration() / 100) * seekBar.getProgress();

                    rteApp.seekOnDemand(position);

                    setTimeOnDemandTimeInfo(position, rteApp.getOnDemandDuration());
                } else return true;
                return false;
            }
        }
        catch (Exception e) {}

        return false;
    }

    /**
     * Audio events that arrive through the listener registered in onResume are ignored here.
     */
    @Override
    public void audioEventReceived(AudioEvent event) {}
}
