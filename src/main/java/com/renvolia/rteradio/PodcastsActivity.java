/*
 * onCreate points the three fixed feeds at URLs from the config and subscribes this screen to all
 * four feeds. show records which feed is on screen, draws the items that feed already holds, and
 * starts a fresh fetch. The fetch result comes back through update, which redraws only for the
 * feed still on screen. onDestroy unsubscribes from the same four feeds.
 */
package com.renvolia.rteradio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvolia.rteradio.analytics.ATInternetManager;
import com.renvolia.rteradio.data.RTEDataFeed;
import com.renvolia.rteradio.data.RTEDataItem;
import com.renvolia.rteradio.list.PodcastsItemAdapter;

import java.util.Observable;

/**
 * The podcasts screen, opened from the player screen with request code PODCASTS_PAGE. It lists
 * one of the application's podcast feeds at a time: popular, recent or recommended, each chosen
 * with its button, or the results of a search. Choosing a row opens the show's items.
 */
public class PodcastsActivity extends RTEActivity {

    private ListView lstPodcasts;

    /** The feed whose list is shown. */
    private RTEDataFeed shownFeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.podcasts);
        // super.onCreate and the layout run first. Without an initialised framework the screen
        // closes before it touches the feeds or the config.
        if (rteApp == null || !rteApp.frameworkInitialised) {
            finish();
            return;
        }

        ((ImageView) findViewById(R.id.imgHeader)).setImageResource(getResources().getIdentifier(
                "rte_player_headers_" + app.currentStation.getValue("id"), "drawable", getPackageName()));

        // The URLs are read from the config on each creation, so the feeds follow the current
        // configuration.
        rteApp.podcastsPopularFeed.setUrl(app.config.getValue("urls", "podcastsPopularUrl"));
        rteApp.podcastsRecentFeed.setUrl(app.config.getValue("urls", "podcastsRecentUrl"));
        rteApp.podcastsRecommendedFeed.setUrl(app.config.getValue("urls", "podcastsRecommendedUrl"));
        // The search feed is subscribed here too, so a later search needs no registration of its
        // own.
        for (RTEDataFeed feed : feeds()) feed.addObserver(this);

        lstPodcasts = (ListView) findViewById(R.id.lstPodcasts);
        lstPodcasts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's item is an RTEDataItem; only its showItemsUrl goes to
                // ShowItemsActivity.
                RTEDataItem item = (RTEDataItem) parent.getItemAtPosition(position);
                Intent intent = new Intent(PodcastsActivity.this, ShowItemsActivity.class);
                intent.putExtra(ShowItemsActivity.INTENT_EXTRA_ITEMS_URL, item.showItemsUrl);
                startActivity(intent);
            }
        });

        // The popular feed is the first one shown.
        show(rteApp.podcastsPopularFeed);
    }

    private RTEDataFeed[] feeds() {
        return new RTEDataFeed[] { rteApp.podcastsPopularFeed, rteApp.podcastsRecentFeed,
                rteApp.podcastsRecommendedFeed, rteApp.podcastsSearchFeed };
    }

    @Override
    public void onResume() {
        super.onResume();
        ATInternetManager.getInstance().tagScreen(ATInternetManager.ScreenName.RPL_LISTEN_BACK, ATInternetManager.ContentType.AUDIO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rteApp != null && rteApp.podcastsPopularFeed != null) {
            // These are the same four feeds joined in onCreate, so no feed notifies this screen
            // after it is destroyed.
            for (RTEDataFeed feed : feeds()) feed.deleteObserver(this);
        }
    }

    /** Shows the feed's list, fetched anew. */
    private void show(RTEDataFeed feed) {
        shownFeed = feed;
        // The items the feed already holds appear at once. The fresh list arrives later through
        // update.
        showItems(feed.getItems());
        feed.startFeed();
    }

    private void showItems(RTEDataItem[] items) {
        // Null items set a null adapter, which empties the list.
        lstPodcasts.setAdapter(items != null
                ? new PodcastsItemAdapter(getApplicationContext(), R.id.txtPodcastsTitle, items, thisActivity) : null);
    }

    public void onPopularButtonListener(View v) {
        show(rteApp.podcastsPopularFeed);
    }

    public void onRecentButtonListener(View v) {
        show(rteApp.podcastsRecentFeed);
    }

    public void onRecommendedButtonListener(View v) {
        show(rteApp.podcastsRecommendedFeed);
    }

    /** Searches for the typed text; the results fill the list. */
    public void onSearchButtonListener(View v) {
        String query = ((EditText) findViewById(R.id.txtSearch)).getText().toString().trim();
        // An empty or all-space query does nothing, and the current list stays.
        if (query.length() == 0) return;
        // #QUERY# is replaced by the encoded query, so "news today" becomes "news%20today".
        rteApp.podcastsSearchFeed.setUrl(app.config.getValue("urls", "podcastsSearchUrl").replace("#QUERY#", Uri.encode(query)));
        show(rteApp.podcastsSearchFeed);
    }

    @Override
    public void update(final Observable observable, Object data) {
        super.update(observable, data);
        // Feeds notify on their own thread; only the shown feed's list is drawn.
        if (observable == shownFeed) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // The check is repeated because another button may change shownFeed between
                    // the post and its run; a stale feed's items are not drawn.
                    if (observable == shownFeed) showItems(shownFeed.getItems());
                }
            });
        }
    }

    public void onCloseButtonListener(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, and it closes with the same RESULT_CANCELED as the
        // close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
