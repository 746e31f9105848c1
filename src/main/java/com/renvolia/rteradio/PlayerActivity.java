/*
 * Runs the live radio screen for the currently selected station. On creation it closes at once if
 * the application framework is not initialised. Otherwise it subscribes to the adverts, monitor
 * and now-playing observables, paints the station's drawables, and starts a DLS ticker feed when
 * the station has an analyticsId. Unless audio is already playing, it then prepares the stream
 * from the station's androidStreamUrl. Observer callbacks in update() are posted with
 * runOnUiThread to refresh either the programme details or the ticker. Picking a different station
 * in the change-station screen repeats this setup, restarting the stream and the DLS feed;
 * onDestroy removes the subscriptions made in onCreate.
 */
package com.renvolia.rteradio;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvolia.framework.controller.fragment.ExitDialogFragment;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.utils.URIManager;
import com.renvolia.framework.view.ViewManager;
import com.renvolia.rteradio.analytics.ATInternetManager;
import com.renvolia.rteradio.data.DLSFeed;
import com.renvolia.rteradio.data.RTEDataItem;

import java.util.Observable;

/**
 * Implements ExitDialogListener so the back-key dialog can answer through onExit or onMinimise,
 * and AudioEventListener, whose callback here does nothing.
 */
public class PlayerActivity extends RTEActivity implements ExitDialogFragment.ExitDialogListener, AudioEventListener {

    private static final String TAG = "PlayerActivity";

    /**
     * Stays null while the current station has no analyticsId; on a station change the old feed is
     * stopped before a new one is assigned.
     */
    private DLSFeed dlsFeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate ()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        try {
            // The shared feeds and config read below depend on the framework, so without it the
            // activity finishes before touching them.
            if (rteApp == null || !rteApp.frameworkInitialised) {
                // rteApp is not initialised
                finish();
                return;
            }

            showExitDialog = true;

            // aimAdverts is registered with this and the other two with thisActivity; onDestroy
            // removes each with the same reference.
            rteApp.aimAdverts.addObserver(this);
            rteApp.monitor.addObserver(thisActivity);
            rteApp.nowPlayingFeed.addObserver(thisActivity);

            setImagesByStation(app.currentStation.getValue("id"));

            // DLS
            final String dlsUrl = app.config.getValue("urls", "dlsUrl");
            final String analyticsId = app.currentStation.getValue("analyticsId");
            if (analyticsId != null) {
                dlsFeed = new DLSFeed();
                dlsFeed.addObserver(this);
                // Fills the #analyticsId# placeholder in the configured URL, e.g. a template
                // ending "/dls/#analyticsId#" with analyticsId "42" becomes "/dls/42". A missing
                // dlsUrl throws here and the catch below finishes the activity.
                final String dlsUrlCurrent = dlsUrl.replace("#analyticsId#", analyticsId);
                dlsFeed.setUrl(dlsUrlCurrent);
                Log.e(TAG, "dlsUrl: " + dlsUrlCurrent);
                // A missing or non-numeric dlsUpdateInterval makes parseInt throw, which also
                // finishes the activity.
                int updateInterval = Integer.parseInt(app.config.getValue("misc", "dlsUpdateInterval"));
                dlsFeed.setUpdateInterval(updateInterval);
                dlsFeed.startFeed();
            }
            TextView txtTicker = (TextView) thisActivity.findViewById(R.id.txtTicker);
            // This default text stays until the DLS feed notifies update() with its current text.
            txtTicker.setText(app.currentStation.getValue("radioVISdefault"));

            updateRTEDataInfo();

            // When audio is already playing, the stream is left as it is and the stream setup in
            // the second try block is skipped.
            if (app.isPlaying()) {
                return;
            }

            Log.e(TAG, "app.currentStation.getValue(name) = " + app.currentStation.getValue("name"));
            Log.e(TAG, "app.currentStation.getValue(description) = " + app.currentStation.getValue("description"));
            Log.e(TAG, "app.currentStation.getValue(androidStreamUrl) = " + app.currentStation.getValue("androidStreamUrl"));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        try {
            // Both quality URLs are set to the same androidStreamUrl, so either quality points at
            // one stream. Exceptions in this block are swallowed, so the activity stays open even
            // if stream setup fails.
            app.currentStation.setValue("highQualityStreamUrl", app.currentStation.getValue("androidStreamUrl"));
            app.currentStation.setValue("lowQualityStreamUrl", app.currentStation.getValue("androidStreamUrl"));

            // Initialise the state of the buttons on the notification bar
            rteApp.initStreamingNotificationButtons();

            // Set up the Stream
            app.initStream(app.currentStation, false, false);
            rteApp.setMimeType(rteApp.currentStation.getValue("mimeType"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy ()");
        try {
            super.onDestroy();
            // Observers are removed with the same references used to add them in onCreate.
            rteApp.nowPlayingFeed.deleteObserver(thisActivity);
            rteApp.aimAdverts.deleteObserver(this);
            rteApp.monitor.deleteObserver(thisActivity);
            // dlsFeed is null when the station had no analyticsId, hence the check.
            if (dlsFeed != null) dlsFeed.stopFeed();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The audio listener is held only between onResume and onPause.
        app.removeAudioEventListener(this);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume()");
        app.addAudioEventListener(this);
        ImageView imgRadio1Banner = (ImageView) findViewById(R.id.imgRadio1Banner); // Radio 1 banner

        try {
            // The banner is shown only when the station id is "9" and both banner config values
            // exist; a null station id throws and lands in the catch, which hides the banner.
            if (app.currentStation.getValue("id").equalsIgnoreCase("9") && app.config.hasValue("ads", "radio1BannerAdImageUrl") && app.config
                    .hasValue("ads", "radio1BannerAdLinkUrl")) {
                // Radio Channel is Radio 1
                Log.d(TAG, "app.config.getValue(\"ads\", \"radio1BannerAdImageUrl\"): " + app.config.getValue("ads", "radio1BannerAdImageUrl"));
                Log.d(TAG, "app.config.getValue(\"ads\", \"radio1BannerAdLinkUrl\"): " + app.config.getValue("ads", "radio1BannerAdLinkUrl"));

                imgRadio1Banner.setVisibility(View.VISIBLE);
                // Disk and memory caching are both turned off, so the banner image is fetched from
                // its URL again on each resume.
                GlideApp.with(getApplicationContext()).load(app.config.getValue("ads", "radio1BannerAdImageUrl")).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade()).into(imgRadio1Banner);
                imgRadio1Banner.setVisibility(View.VISIBLE);
                // The tag carries the link URL that onRadio1BannerAdListener reads when the banner
                // is tapped.
                imgRadio1Banner.setTag(app.config.getValue("ads", "radio1BannerAdLinkUrl"));
                imgRadio1Banner.setOnClickListener(onRadio1BannerAdListener);
            } else {
                // Radio Channel is not Radio 1
                imgRadio1Banner.setVisibility(View.GONE);
                imgRadio1Banner.setOnClickListener(null);
            }
        } catch (Exception e) {
            // Any failure while setting up the banner leaves it hidden with no click handler.
            imgRadio1Banner.setVisibility(View.GONE);
            imgRadio1Banner.setOnClickListener(null);
        }


        // The screen is tagged for analytics on every resume, before the superclass resume runs.
        ATInternetManager.getInstance().tagScreen(ATInternetManager.ScreenName.RPL_MAIN, ATInternetManager.ContentType.AUDIO);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        Log.d(TAG, "onActivityResult()");
        Log.d(TAG, "requestCode == " + requestCode);
        Log.d(TAG, "resultCode == " + resultCode);

        super.onActivityResult(requestCode, resultCode, returnedIntent);

        // Only a successful return from the change-station screen is handled; a null returned
        // intent throws and is swallowed.
        if (requestCode == RTEMainApplication.CHANGE_STATION_PAGE && resultCode == RESULT_OK) {
            try {
                Log.d(TAG, "Returned from Change Station page");


                // Choosing the station that is already current does nothing, so the running stream
                // keeps playing.
                if (!app.currentStation.getValue("id").equals(returnedIntent.getStringExtra("SelectedStationId"))) {
                    app.currentStation = app.stations.getStation("id", returnedIntent.getStringExtra("SelectedStationId"));
                    setImagesByStation(app.currentStation.getValue("id"));
                    app.settings.set("CurrentStationId", app.currentStation.getValue("id"));
                    app.settings.save();

                    updateRTEDataInfo();
                    // The old stream is stopped with a "STOPPED" analytic before the new station's
                    // URLs are set, the notification buttons reset, the stream initialised and
                    // streaming started, in that order.
                    rteApp.stopStreamingSendAnalytic("STOPPED");

                    app.currentStation.setValue("highQualityStreamUrl", app.currentStation.getValue("androidStreamUrl"));
                    app.currentStation.setValue("lowQualityStreamUrl", app.currentStation.getValue("androidStreamUrl"));

                    // Initialise the state of the buttons on the notification bar
                    rteApp.initStreamingNotificationButtons();

                    app.initStream(app.currentStation, false, false);
                    rteApp.setMimeType(rteApp.currentStation.getValue("mimeType"));
                    startStreaming();

                    // DLS
                    final String dlsUrl = app.config.getValue("urls", "dlsUrl");
                    final String analyticsId = app.currentStation.getValue("analyticsId");
                    if (analyticsId != null) {
                        // The previous feed is stopped before it is replaced, so two feeds do not
                        // both notify this activity.
                        if (dlsFeed != null) {
                            dlsFeed.stopFeed();
                        }
                        dlsFeed = new DLSFeed();
                        dlsFeed.addObserver(this);
                        final String dlsUrlCurrent = dlsUrl.replace("#analyticsId#", analyticsId);
                        dlsFeed.setUrl(dlsUrlCurrent);
                        int updateInterval = Integer.parseInt(app.config.getValue("misc", "dlsUpdateInterval"));
                        dlsFeed.setUpdateInterval(updateInterval);
                        dlsFeed.startFeed();
                    }
                    TextView txtTicker = (TextView) thisActivity.findViewById(R.id.txtTicker);
                    txtTicker.setText(app.currentStation.getValue("radioVISdefault"));

                    // the station was changed, show the buffering state for the new stream
                    btnPlayerPlayStop.setImageResource(R.drawable.blank_button);
                    prgBuffering.setVisibility(View.VISIBLE);
                    btnPlayerPlayStop = null;
                    prgBuffering = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows the exit dialog instead of the default finish; the dialog's
        // choice comes back through onExit or onMinimise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ExitDialogFragment().show(getSupportFragmentManager(), "ExitDialog");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onChangeStationButtonListener(View v) {
        Intent intent = new Intent(this, ChangeStationActivity.class);
        // The result arrives in onActivityResult under CHANGE_STATION_PAGE.
        startActivityForResult(intent, RTEMainApplication.CHANGE_STATION_PAGE);
    }

    public void onContactButtonListener(View v) {
        // get mail url
        RTEDataItem item = rteApp.nowPlayingFeed.getItemById(this.app.currentStation.getValue("id"));
        String url = null;
        // A non-empty emailAddress on the now-playing item becomes a "mailto:" URL; otherwise the
        // station's mailUrl is used, and if that is null nothing happens.
        if (item != null && item.emailAddress != null && item.emailAddress.length() > 0) {
            url = "mailto:" + item.emailAddress;
        } else {
            url = this.app.currentStation.getValue("mailUrl");
        }

        if (url != null) {
            // A null intent from actionURI also ends the method without feedback.
            Intent email = URIManager.actionURI(url, "Message from Android app user", "<br><br><br><br>Sent from my Android phone");

            if (email != null) {
                try {
                    startActivity(email);
                } catch (ActivityNotFoundException ex) {
                    ViewManager.setToastMessage(this, "No e-mail app available");
                }
            }
        }
    }

    public void onWebsiteButtonListener(View v) {
        rteApp.nowPlayingFeed.getItemById(this.app.currentStation.getValue("id"));

        Intent intent = new Intent(this, WebActivity.class);

        // The url extra is added only when the station has a wwwUrl.
        if (this.app.currentStation.getValue("wwwUrl") != null) {
            intent.putExtra("url", this.app.currentStation.getValue("wwwUrl"));
        }
        startActivityForResult(intent, RTEMainApplication.WEBSITE_PAGE);
    }

    public void onShareButtonListener(View v) {
        try {
            String stationName = app.currentStation.getValue("name");
            if (stationName == null) {
                stationName = app.appName;
            }
            String programmeTitle = ((TextView) thisActivity.findViewById(R.id.txtProgramme)).getText().toString();
            String link = null;
            String messageText = null;

            if (programmeTitle != null) {
                RTEDataItem item = rteApp.nowPlayingFeed.getItemById(this.app.currentStation.getValue("id"));
                messageText = app.config.getValue("text", "shareLiveMessage");
                link = app.config.getValue("text", "shareBaseLink") + app.config.getValue("text", "shareLiveLiveLinkEnd");
                // Each placeholder in the link template is replaced from the now-playing item; if
                // no item exists for the station, this throws, the trace is printed and nothing is
                // shared.
                link = link.replace("#CHANNEL_ID#", item.channelId);
                link = link.replace("#PIA_ID#", item.piaId);
                link = link.replace("#PUBLISH_DATE#", getPublishDate(item.scheduleStart));
                Log.e(TAG, "LINK url: " + link);
                // Message placeholders are filled one by one, e.g. "Listening to #PROGRAMME# on
                // #STATION_NAME# #LINK#" with title "Morning Show" and station "Radio X" becomes
                // "Listening to Morning Show on Radio X " followed by the built link.
                if (messageText.contains("#PROGRAMME#")) {
                    messageText = messageText.replace("#PROGRAMME#", programmeTitle);
                }
                if (messageText.contains("#STATION_NAME#")) {
                    messageText = messageText.replace("#STATION_NAME#", stationName);
                }
                if (messageText.contains("#LINK#")) {
                    messageText = messageText.replace("#LINK#", link);
                }
            }

            share(programmeTitle, messageText, link);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPodcastsButtonListener(View v) {
        Intent intent = new Intent(this, PodcastsActivity.class);
        startActivityForResult(intent, RTEMainApplication.PODCASTS_PAGE);
    }


    @Override
    public void update(Observable observable, Object data) {
        // Notifications are ignored until the application and its adverts observable exist, so the
        // superclass never sees them earlier.
        if (this.rteApp == null || this.rteApp.aimAdverts == null) {
            return;
        }

        super.update(observable, data);

        // Sources are matched by reference; notifications from the adverts and monitor observables
        // are left to super.update.
        if (observable == rteApp.nowPlayingFeed) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // update the now playing information in the UI
                    updateRTEDataInfo();
                }
            });
        } else if (observable == dlsFeed) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // update the ticker text
                    if (thisActivity != null) {
                        TextView txtTicker = (TextView) findViewById(R.id.txtTicker);
                        // dlsFeed is read when the runnable runs, so after a station change the
                        // text comes from the feed then assigned.
                        txtTicker.setText(dlsFeed.getCurrentText());
                    }
                }
            });
        }
    }

    /*
     * 
     * Updates the now playing UI for the current station
     * 
     */
    private void updateRTEDataInfo() {
        // Each guard returns silently, leaving the current UI as it is.
        if (this.app == null || this.app.stations == null) {
            return;
        }

        String stationId = this.app.currentStation.getValue("id");

        if (stationId == null || this.rteApp == null || this.rteApp.nowPlayingFeed == null) {
            return;
        }

        RTEDataItem item = this.rteApp.nowPlayingFeed.getItemById(stationId);

        // The analytics schedule item is set even when it is null, so it follows the station with
        // no programme.
        ATInternetManager.getInstance().setCurrentScheduleItem(item);

        ImageView imgProgramme = (ImageView) thisActivity.findViewById(R.id.imgProgramme);
        TextView txtProgramme = (TextView) thisActivity.findViewById(R.id.txtProgramme);
        TextView txtTime = (TextView) thisActivity.findViewById(R.id.txtTime);
        TextView txtDescription = (TextView) thisActivity.findViewById(R.id.txtDescription);
        Log.d("IMD", "item.thumbnailUrl: " + (item != null ? item.thumbnailUrl : null));
        // The programme details are redrawn only when the title differs, ignoring case, from the
        // one shown; e.g. a shown "NEWS" and an item titled "News" do not reload the image.
        if (item != null && item.thumbnailUrl != null) {
            if (!txtProgramme.getText().toString().equalsIgnoreCase(item.title)) {
                GlideApp.with(this).load(item.thumbnailUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imgProgramme);
                txtProgramme.setText(item.title);
                // The 12-hour start and end times are lowercased and joined with " to ".
                txtTime.setText(item.getStartTime12Hour().toLowerCase() + " to " + item.getEndTime12Hour().toLowerCase());
                txtDescription.setText(item.description);
            }
        } else {
            // no programme to display
            // set the default image for the selected station
            imgProgramme.setImageResource(getResources()
                    .getIdentifier("rte_player_defaultlogo_" + this.app.currentStation.getValue("id"), "drawable",
                            getPackageName()));

            txtProgramme.setText(null);
            txtTime.setText(null);
            txtDescription.setText(null);
        }
    }


    /* 
     loads the designed graphics for the header, default now playing and social buttons
    */
    protected void setImagesByStation(String stationId) {
        if (this.app == null || this.app.stations == null) {
            return;
        }

        // Each drawable is looked up by a fixed prefix plus the station id, so every station needs
        // its own set of named resources.
        ImageView imgHeader = (ImageView) findViewById(R.id.imgHeader);
        imgHeader.setImageResource(
                getResources().getIdentifier("rte_player_headers_" + stationId, "drawable", getPackageName()));

        // now playing
        ImageView imgLive = (ImageView) findViewById(R.id.imgLive);
        imgLive.setImageResource(
                getResources().getIdentifier("rte_player_livebanner_" + stationId, "drawable", getPackageName()));


        // social buttons 
        ImageButton btnContact = (ImageButton) findViewById(R.id.btnContact);
        btnContact.setImageResource(getResources()
                .getIdentifier("rteplayer_stationbutton_contact_" + stationId, "drawable", getPackageName()));

        ImageButton btnWebsite = (ImageButton) findViewById(R.id.btnWebsite);
        btnWebsite.setImageResource(getResources()
                .getIdentifier("rteplayer_stationbutton_website_" + stationId, "drawable", getPackageName()));

        ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnShare.setImageResource(getResources()
                .getIdentifier("rteplayer_stationbutton_share_" + stationId, "drawable", getPackageName()));
    }

    /*
     * 
     * ExitDialogListener Callback
     * Methods to respond to events triggered on the
     * Exit Dialog when returning from ExitDialog class
     */

    @Override
    public void onExit() {
        // System.exit ends the whole process, whereas onMinimise only finishes this activity.
        System.exit(0);
    }

    @Override
    public void onMinimise() {
        finish();
    }


    /**
     * Triggered when the Radio 1 banner ad is clicked
     */
    public View.OnClickListener onRadio1BannerAdListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Log.d(TAG, "ADS Radio 1 Banner ad clicked");
                // The URL comes from the tag set in onResume; any failure, such as a missing tag
                // or no app to open it, is swallowed.
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag()));
                startActivity(webIntent);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Audio events need no handling here; the listener is still registered in onResume and removed
     * in onPause.
     */
    @Override
    public void audioEventReceived(AudioEvent audioEvent) {
    }
}
