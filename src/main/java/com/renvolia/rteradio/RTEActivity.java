/*
 * Base screen for the radio player. Until the shared application reports the framework
 * initialised, it sends the user back through the package's launch intent; after that it wires up
 * play/stop, sharing and pre-roll advertising. The play/stop button goes through startStreaming,
 * which shows a buffering state and asks the shared AimAdvertManager to start the stream behind a
 * pre-roll, or through stopStreaming, which restores the play icon and reports a pause. Each
 * resume registers a listener that shows or hides the banner as pre-rolls start and stop, and each
 * pause clears it. The adStarted, adProgress and adFinish methods drive an optional countdown
 * label on the UI thread.
 */
package com.renvolia.rteradio;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvolia.framework.controller.activity.FrameworkActivity;
import com.renvolia.framework.model.okhttp3.AimAdvert;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RTEActivity extends FrameworkActivity {

    private static final String TAG = RTEActivity.class.getSimpleName();

    /**
     * Holds the last resumed activity. It is cleared in onDestroy only if it still points at this
     * instance, so destroying an older activity never wipes a newer one's reference.
     */
    private static RTEActivity instance;

    protected RTEMainApplication rteApp;

    /**
     * Looked up in initAimAds, and null when the current layout has no imgAimBanner; in that case
     * no ad listener is registered.
     */
    protected ImageView imgAimBanner;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get handle to application
        rteApp = RTEMainApplication.getInstance();

        // Until the framework reports initialised, this activity does no setup of its own: it
        // starts the package's launcher entry and finishes, so startup runs through that path
        // first.
        if (rteApp.frameworkInitialised != true) {

            // start the package's launch intent
            Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
            startActivity(intent);
            finish();
        } else {

            // set default resource id's for play/stop button
            stopButtonResourceId = R.drawable.rteplayer_player_button_stop;
        }
    }

    @Override public void onResume() {
        Log.d(TAG, "onResume()");
        super.onResume();
        // The inherited app may be null or uninitialised, and then neither instance nor the ad
        // listener is set on this resume.
        if (app == null || app.frameworkInitialised != true) {
            // not yet initialised - just back out
            return;
        }
        // app should be initialised if we get here
        rteApp = RTEMainApplication.getInstance();
        // Set here and cleared when this activity is destroyed, so getInstance() returns the last
        // resumed activity even after it pauses.
        instance = this;
        initAimAds();
    }

    @Override public void onPause() {
        super.onPause();
        cancelAimAds();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    public static RTEActivity getInstance() {
        return instance;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while playing closes only this screen, so streaming keeps going; back while
            // idle exits the whole app. In both cases the event is still passed on to the
            // superclass.
            if (app.isPlaying()) {
                finish();
            } else {
                app.exit();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override public void onPlayStopButtonListener(View v) {
        // A running pre-roll counts as playing, so pressing the button during an advert stops it
        // instead of starting a second stream.
        if (app.isPlaying() || app.isPreRollPlaying()) {
            stopStreaming();
        } else {
            startStreaming();
        }
    }

    /**
     * When no pre-roll is playing, this shows the spinner and starts a stream behind a pre-roll;
     * if a pre-roll is already running, it calls rteApp.stopStreaming instead of starting another.
     */
    @Override public void startStreaming() {
        // if ads are running stop streaming
        if (!app.isPreRollPlaying()) {
            // show buffering icon
            if (btnPlayerPlayStop != null && prgBuffering != null) {
                // runOnUiThread runs the icon swap at once if already on the UI thread, or posts
                // it there otherwise. The swap is skipped when the layout lacks the button or the
                // spinner.
                runOnUiThread(new Runnable() {
                    public void run() {
                        btnPlayerPlayStop.setImageResource(R.drawable.blank_button);
                        prgBuffering.setVisibility(View.VISIBLE);
                    }
                });
            }
            // start ads pre-roll
            AimAdvertManager aimAdvertManager = AimAdvertManager.getInstance();
            // The ad unit id is the configured prefix joined to the current station's id. For
            // example, prefix "radio_" and station "2" give "radio_2", and the same id goes both
            // to the feed and to the pre-roll unit.
            aimAdvertManager.setAdvertFeedUrl(rteApp.config
                            .getValue("ads", "aimAdvertsUrl"),
                    rteApp.config.getValue("ads", "aimAdvertsAdUnitPrefix") + rteApp.currentStation.getValue("id"));
            aimAdvertManager.setPreRollAdUnitId(rteApp.config.getValue("ads", "aimAdvertsAdUnitPrefix") + rteApp.currentStation.getValue("id"));
            // Called last, once the feed URL and the ad unit for the current station are set.
            aimAdvertManager.startStreamingWithPreRoll();
        } else {
            // just stop ads
            rteApp.stopStreaming();
        }
    }

    /**
     * Stopping goes through stopStreamingSendAnalytic with "PAUSED", so a user stop is reported as
     * a pause.
     */
    @Override public void stopStreaming() {
        // stop any buffering icon
        if (btnPlayerPlayStop != null && prgBuffering != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    btnPlayerPlayStop.setImageResource(R.drawable.play_button);
                    prgBuffering.setVisibility(View.GONE);
                }
            });
        }
        // stop streaming
        rteApp.stopStreamingSendAnalytic("PAUSED");
    }

    /**
     * Formats the date with zero-padded day and month and a four-digit year, joined by literal
     * hyphens, in the UK locale. A null date, or any exception while formatting, gives an empty
     * string. A new formatter is made on each call because SimpleDateFormat is not thread-safe.
     */
    protected String getPublishDate(Date d) {
        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd'-'MM'-'yyyy", Locale.UK);
        try {
            result = sdf.format(d);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Builds one ACTION_SEND plain-text intent per activity that accepts plain text, each locked
     * to its package with setPackage. Every target gets the subject; one hard-coded package gets
     * longContent as its text, and all others get content.
     */
    public void share(String subject, String content, String longContent) {
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);

        for (ResolveInfo resInfo : resInfos) {
            String packageName = resInfo.activityInfo.packageName;
            Intent targetShare = new Intent(android.content.Intent.ACTION_SEND);
            targetShare.setType("text/plain");
            targetShare.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            if (TextUtils.equals(packageName, "com.facebook.katana"))
                targetShare.putExtra(android.content.Intent.EXTRA_TEXT, longContent);
            else
                targetShare.putExtra(android.content.Intent.EXTRA_TEXT, content);

            targetShare.setPackage(packageName);
            targetShareIntents.add(targetShare);
        }

        // The first target becomes the chooser's main intent and the rest are added as initial
        // intents, so each listed app receives its own tailored text. A package with two matching
        // activities appears twice. With no matching activities, remove(0) throws
        // IndexOutOfBoundsException.
        Intent chooserIntent = Intent
                .createChooser(targetShareIntents.remove(0), "Share with...");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents
                .toArray(new Parcelable[]{}));
        startActivity(chooserIntent);
    }

    /**
     * Banner click handler. It reads the AimAdvert from the view's tag, which onPreRollStarted
     * sets before attaching this listener.
     */
    public View.OnClickListener onBannerAdListener = new View.OnClickListener() {

        @Override public void onClick(View v) {
            // Any exception, such as a tag that is not an AimAdvert, ends the click silently.
            try {
                Log.d(RTEActivity.TAG, "ADS Banner ad clicked");
                AimAdvert ad = (AimAdvert) v.getTag();
                if (ad != null) {
                    rteApp.analytics.sendAnalyticsAdvertClick(ad.getId(), rteApp.currentStation.getValue("name"));
                    // Removing the listener after the first click means a displayed banner is
                    // counted and opened at most once; the next pre-roll attaches the listener
                    // again.
                    imgAimBanner.setOnClickListener(null);
                    // The advert's own link takes priority. The companion's link is used only when
                    // the advert has none, and in that case the companion's tracking events are
                    // the ones sent.
                    if (ad.getLinkUrl() != null) {
                        final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad
                                .getLinkUrl()));
                        // start the intent
                        RTEActivity.this.startActivity(viewIntent);
                        // The "click" tracking is sent after the view intent starts, so if
                        // startActivity throws, the catch skips the tracking.
                        AimAdvertManager.getInstance().sendTrackingEvents(ad
                                .getTrackingEvents(), "click");
                    } else if (ad.getCompanion() != null
                            && ad.getCompanion().getLinkUrl() != null) {
                        final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad
                                .getCompanion()
                                .getLinkUrl()));
                        // start the intent
                        RTEActivity.this.startActivity(viewIntent);
                        AimAdvertManager.getInstance().sendTrackingEvents(ad
                                        .getCompanion()
                                        .getTrackingEvents(),
                                "click");
                    }
                }
            } catch (final Exception e) {
            }
        }
    };

    /**
     * Runs on every resume and replaces the manager's listener with one bound to this activity's
     * banner; cancelAimAds clears it again on pause.
     */
    public void initAimAds() {
        // banner image
        imgAimBanner = (ImageView) findViewById(R.id.imgAimBanner);
        if (imgAimBanner != null) {

            // set some listeners on the aim ad manager
            AimAdvertManager aimAdvertManager = AimAdvertManager.getInstance();
            aimAdvertManager.setListener(new AimAdvertManager.AimAdvertManagerListener() {

                // View changes are posted to imgAimBanner so they run on its UI thread, whichever
                // thread the manager calls back from.
                @Override public void onPreRollStarted(final AimAdvert aimAdvert) {
                    // display banner
                    imgAimBanner.post(new Runnable() {
                        @Override public void run() {
                            // A companion image is preferred over the advert's own image; with
                            // neither, the banner is hidden.
                            if (aimAdvert.getCompanion() != null && aimAdvert.getCompanion().getImageUrl() != null) {
                                Log.d(RTEActivity.TAG, "ADS Load banner ad");
                                // Both the disk and memory caches are bypassed, so every pre-roll
                                // downloads its banner afresh. The request is tied to the
                                // application context rather than to this activity.
                                GlideApp
                                        .with(getApplicationContext())
                                        .load(aimAdvert.getCompanion().getImageUrl())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imgAimBanner);
                                imgAimBanner.setVisibility(View.VISIBLE);
                                // the click listener expects the advert itself as tag
                                imgAimBanner.setTag(aimAdvert);
                                imgAimBanner.setOnClickListener(onBannerAdListener);
                            } else if (aimAdvert.getImageUrl() != null) {
                                Log.d(RTEActivity.TAG, "ADS Load banner ad");
                                GlideApp
                                        .with(getApplicationContext())
                                        .load(aimAdvert.getImageUrl())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imgAimBanner);
                                imgAimBanner.setVisibility(View.VISIBLE);
                                // Uses the same tag and listener as the companion branch, so
                                // onBannerAdListener sees the advert either way.
                                imgAimBanner.setTag(aimAdvert);
                                imgAimBanner.setOnClickListener(onBannerAdListener);
                            } else {
                                imgAimBanner.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                // Hides the banner and drops its click listener, so the banner can no longer be
                // clicked once the pre-roll ends.
                @Override public void onPreRollStopped(AimAdvert aimAdvert) {
                    // hide banner
                    imgAimBanner.post(new Runnable() {
                        @Override public void run() {
                            imgAimBanner.setVisibility(View.GONE);
                            imgAimBanner.setOnClickListener(null);
                        }
                    });
                }
            });
        }
    }

    /**
     * Clears the listener that initAimAds set; the next resume sets a new one.
     */
    public void cancelAimAds() {
        AimAdvertManager aimAdvertManager = AimAdvertManager.getInstance();
        aimAdvertManager.setListener(null);
    }

    /**
     * The three ad methods share the optional txtAdInfo label and each switches to the UI thread;
     * this one shows the full duration.
     */
    public void adStarted(final int durationSecs) {
        Log.d("IMD", "adStarted(" + durationSecs + ")");
        runOnUiThread(new Runnable() {

            @Override public void run() {
                TextView txtAdInfo = (TextView) findViewById(R.id.txtAdInfo);
                if (txtAdInfo != null) {
                    txtAdInfo.setVisibility(View.VISIBLE);
                    txtAdInfo.setText("Advertisement..." + durationSecs + "secs");
                }
            }
        });
    }

    public void adProgress(final int positionSecs, final int durationSecs) {
        runOnUiThread(new Runnable() {

            @Override public void run() {
                TextView txtAdInfo = (TextView) findViewById(R.id.txtAdInfo);
                if (txtAdInfo != null) {
                    txtAdInfo.setVisibility(View.VISIBLE);
                    // Shows the seconds remaining; for example, position 10 of 30 displays
                    // "Advertisement...20secs".
                    txtAdInfo.setText("Advertisement..." + (durationSecs - positionSecs) + "secs");
                }
            }
        });
    }

    /**
     * Only hides the label; the next adStarted overwrites its text.
     */
    public void adFinish() {
        Log.d("IMD", "adFinish()");
        runOnUiThread(new Runnable() {

            @Override public void run() {
                TextView txtAdInfo = (TextView) findViewById(R.id.txtAdInfo);
                if (txtAdInfo != null) {
                    txtAdInfo.setVisibility(View.GONE);
                }
            }
        });
    }
}
