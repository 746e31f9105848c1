/*
 * Screen that lists the items of one show and hands a chosen item to on-demand playback. onCreate
 * reads the feed URL from the intent and runs GetShowsTask, which fetches and parses the XML on a
 * background thread and fills the list in onPostExecute. Tapping an item stores it as the app's
 * selected podcast and runs PlayItemTask. That task fetches the item's playlist, takes the media
 * URL, title and duration from its first entry, swaps in any redirect target, writes them onto the
 * selected item and opens OnDemandPlayerActivity. The loading flag and the spinner stop a second
 * tap from starting another fetch in the meantime.
 */
package com.renvolia.rteradio;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvolia.rteradio.data.RTEDataItem;
import com.renvolia.rteradio.helpers.HttpHelpers;
import com.renvolia.rteradio.list.PodcastsItemAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShowItemsActivity extends RTEActivity {

    /** TAG */
    private static final String TAG = "ShowItemsActivity";

    /** feed entry element name */
    private static final String ENTRY_TAG = "entry";

    /** INTENT_EXTRA_ITEMS_URL */
    public static final String INTENT_EXTRA_ITEMS_URL = "items_url";
    private String itemsUrl;

    private ListView lstItems;
    private ProgressBar prgLoading;

    /**
     * Set on a tap, and cleared either when no audio is found or when PlayItemTask finishes.
     */
    private boolean loading = false;

    private class ItemClickListener implements AdapterView.OnItemClickListener {

	    @Override
	    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {

		    /* make sure we only open a single item */
		    if (!loading) {

			    loading = true;
			    prgLoading.setVisibility(View.VISIBLE);

			    RTEDataItem selectedItem = (RTEDataItem) parent.getItemAtPosition(position);
			    if (selectedItem != null) {
				    // An item without a playlist URL has nothing to resolve, so the spinner and
				    // the flag are reset at once and no task starts.
				    if (selectedItem.playlistUrl != null) {
					    // Stored before the task runs because onPostExecute later writes the
					    // resolved URL, duration and title into this same object.
					    rteApp.selectedPodcastItem = selectedItem;
					    new PlayItemTask().execute(selectedItem);
				    } else {
					    prgLoading.setVisibility(View.GONE);
					    Toast.makeText(thisActivity, "No audio available for this item", Toast.LENGTH_SHORT).show();
					    loading = false;
				    }
			    } else {
				    prgLoading.setVisibility(View.GONE);
				    Toast.makeText(thisActivity, "No audio available for this item", Toast.LENGTH_SHORT).show();
				    loading = false;
			    }
		    }
	    }
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
	    // Back closes the screen with RESULT_CANCELED instead of using the default back handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    setResult(RESULT_CANCELED);
		    finish();
		    return true;
	    } else {
		    return super.onKeyDown(keyCode, event);
	    }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
	    Log.d(TAG, "onActivityResult()");
    }

    public void onCloseButtonListener (View v) {
	    setResult(RESULT_CANCELED);
	    finish();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.show_items);
        // Without an initialised framework the screen finishes at once, before any view lookup or
        // network work.
        if (rteApp != null && rteApp.frameworkInitialised) {

            prgLoading = (ProgressBar) findViewById(android.R.id.progress);
            prgLoading.setVisibility(View.VISIBLE);

            itemsUrl = getIntent().getStringExtra(INTENT_EXTRA_ITEMS_URL);

            lstItems = (ListView) findViewById(R.id.lstItems);
            lstItems.setOnItemClickListener(new ItemClickListener());

            // app.currentStation must already be set, because its id picks the header drawable.
            setImagesByStation(app.currentStation.getValue("id"));

            // The spinner made visible above is hidden in onPostExecute once the feed has loaded.
            new GetShowsTask().execute(itemsUrl);
        } else {
            finish();
        }
    }

    private void setImagesByStation (String id) {

	    // header image
	    ImageView imgHeader = (ImageView) findViewById(R.id.imgHeader);
	    // The drawable name is built from the station id, so "5" gives rte_player_headers_5. If no
	    // such drawable exists, getIdentifier returns 0.
	    imgHeader.setImageResource(getResources().getIdentifier("rte_player_headers_" + id, "drawable", getPackageName()));
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
	    // No items are added; the method only returns true.
	    return true;
    }

    private class GetShowsTask extends AsyncTask<String, Integer, List<RTEDataItem>> {

	    @Override
	    protected List<RTEDataItem> doInBackground (String... params) {
		
		    // Returned as it stands, empty when the request or the parse fails, so this method
		    // never returns null.
		    final List<RTEDataItem> showsList = new ArrayList<RTEDataItem>();

		    if (params.length > 0) {
			    String url = params[0];
			    // Every occurrence is rewritten, so "...?type=radio&id=5" becomes
			    // "...?type=mobile-radio&id=5".
			    url = url.replace("type=radio", "type=mobile-radio");
			    try {
				    OkHttpClient client = new OkHttpClient();
				    final Request request = new Request.Builder().url(url).build();
				    // The response is closed however the request ends.
				    try (Response response = client.newCall(request).execute()) {
					    // A non-2xx response leaves the list empty, and network or parse
					    // exceptions are swallowed with the same result.
					    if (response.isSuccessful()) {
						    parse(response.body().byteStream(), showsList);
					    }
				    }
			    } catch (Exception e) {}
		    }

		    return showsList;
	    }

	    @Override
	    protected void onPostExecute (List<RTEDataItem> result) {
		    super.onPostExecute(result);

		    // An empty result shows the no-podcasts text instead of the list; the spinner is
		    // hidden in both cases.
		    if (result != null && result.size() > 0) {
			    RTEDataItem results[] = result.toArray(new RTEDataItem[result.size()]);
			    PodcastsItemAdapter adapter = new PodcastsItemAdapter(getApplicationContext(), R.id.txtProgrammeTitle, results, thisActivity);
			    lstItems.setAdapter(adapter);
			    lstItems.setVisibility(View.VISIBLE);
		    } else {
			    // show no podcasts available
			    TextView txtNoPodcasts = (TextView) findViewById(R.id.txtNoPodcasts);
			    txtNoPodcasts.setVisibility(View.VISIBLE);
		    }

		    prgLoading.setVisibility(View.GONE);
	    }

	    private void parse (InputStream is, List<RTEDataItem> showsList) {

		    try {

			    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			    // With namespace awareness, getNodeName returns the qualified name, prefix
			    // included, and that is what the entry match compares.
			    dbf.setNamespaceAware(true);
			    // refuse DOCTYPE declarations where the parser supports it (no external entities)
			    try {
				    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			    } catch (ParserConfigurationException ignored) {}
			    DocumentBuilder db = dbf.newDocumentBuilder();
			    Document docFeed = db.parse(is);
			    Element elemFeed = docFeed.getDocumentElement();

			    // Only direct children of the root are scanned. Each child named entry, in any
			    // letter case, becomes an RTEDataItem filled by populate, in document order.
			    NodeList entriesList = elemFeed.getChildNodes();

			    for (int e = 0; e < entriesList.getLength(); e++) {
				    Node node = entriesList.item(e);

				    if (node.getNodeName().equalsIgnoreCase(ENTRY_TAG)) {
					    RTEDataItem item = new RTEDataItem();
					    item.populate(node);
					    showsList.add(item);
				    }
			    }

		    } catch (Exception e) {
			    // Entries added before an exception in populate stay in the list.
			    e.printStackTrace();
		    }
	    }
    }

    /**
     * Holds the result of resolving one playlist: the media URL, the duration in milliseconds as
     * text, and the title.
     */
    private class PlayoutItem {
	    public String downloadUrl;
	    public String durationMs;
	    public String title;
    }

    private class PlayItemTask extends AsyncTask<RTEDataItem, Integer, PlayoutItem> {

	    @Override
	    protected PlayoutItem doInBackground (RTEDataItem... params) {

		    // Stays null when no item is passed, the request fails, or the playlist has no usable
		    // first entry; onPostExecute treats null as no audio.
		    PlayoutItem result = null;
		    if (params.length > 0) {
			    RTEDataItem selectedItem = params[0];

			    try {
				    OkHttpClient client = new OkHttpClient();
				    final Request request = new Request.Builder().url(selectedItem.playlistUrl).build();
				    // The response is closed however the request ends.
				    try (Response response = client.newCall(request).execute()) {
					    if (response.isSuccessful()) {
						    result = parse(response.body().byteStream());

						    if (result != null && result.downloadUrl != null) {
							    // One more request asks for the location header. When HttpHelpers
							    // returns a value it replaces the media URL, otherwise the parsed
							    // URL is kept.
							    String redirectedUrl = HttpHelpers.getResponseHeader(result.downloadUrl, "location");
							    if (redirectedUrl != null) {
								    result.downloadUrl = redirectedUrl;
							    }
						    }
					    }
				    }
			    } catch (Exception e) {}
		    }

		    return result;
	    }

	    @Override
	    protected void onPostExecute (PlayoutItem result) {
		    super.onPostExecute(result);
		    if (app != null && rteApp != null) {
			    if (result != null && result.downloadUrl != null) {
				    // A live stream is stopped first so that on-demand playback does not overlap
				    // it.
				    if (app.isPlaying()) {
					    rteApp.stopStreamingSendAnalytic("STOPPED");
				    }

				    // The resolved values overwrite fields on the item stored at tap time, and
				    // only then is the on-demand player opened.
				    rteApp.selectedPodcastItem.downloadUrl = result.downloadUrl;
				    rteApp.selectedPodcastItem.durationMs = result.durationMs;
				    rteApp.selectedPodcastItem.title = result.title;
				    Intent odIntent = new Intent(ShowItemsActivity.this, OnDemandPlayerActivity.class);
				    startActivity(odIntent);
			    } else {
				    Toast.makeText(thisActivity, "No audio available for this item", Toast.LENGTH_SHORT).show();
			    }

			    // Cleared on both success and failure, so another item can be tapped.
			    loading = false;
			    prgLoading.setVisibility(View.GONE);
		    }
	    }

	    private PlayoutItem parse (InputStream is) {

		    PlayoutItem item = null;

		    try {

			    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			    dbf.setNamespaceAware(true);
			    // refuse DOCTYPE declarations where the parser supports it (no external entities)
			    try {
				    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			    } catch (ParserConfigurationException ignored) {}
			    DocumentBuilder db = dbf.newDocumentBuilder();
			    Document docFeed = db.parse(is);
			    Element elemFeed = docFeed.getDocumentElement();

			    NodeList entriesList = elemFeed.getChildNodes();

			    for (int e = 0; e < entriesList.getLength(); e++) {
				    Node node = entriesList.item(e);

				    // Only the first entry is used: the method returns on it whether or not a
				    // media URL was found. A first entry without media:group therefore yields null
				    // even if a later entry has audio.
				    if (node.getNodeName().equalsIgnoreCase(ENTRY_TAG)) {
					    NodeList entryChildren = node.getChildNodes();
					    String mediaGroupUrl = null;
					    String mediaTitle = null;
					    String durationMs = null;
					    for (int i = 0; i < entryChildren.getLength(); i++) {
						    if (entryChildren.item(i).getNodeType() == Node.ELEMENT_NODE) {
							    Element child = (Element) entryChildren.item(i);
							    String nodeName = child.getNodeName();

							    // Names are compared with their prefixes, so this only matches
							    // when the feed uses the media prefix. The title is the text of
							    // the element's first child node.
							    if (nodeName.equalsIgnoreCase("media:title")) {
								    Node titleNode = child.getChildNodes().item(0);
								    if (titleNode != null) {
									    mediaTitle = titleNode.getTextContent();
								    }
					                    } else if (nodeName.equalsIgnoreCase("rte:duration")) {
					                          // getAttribute returns an empty string, not null,
					                          // when ms is absent, so durationMs can be empty.
					                          durationMs = child.getAttribute("ms");
							    } else if (nodeName.equalsIgnoreCase("media:group")) {
								    NodeList mglist = child.getChildNodes();
								    for (int j = 0; j < mglist.getLength(); j++) {
									    if (mglist.item(j).getNodeType() == Node.ELEMENT_NODE) {
										    Element mgChild = (Element) mglist.item(j);
										    // Inside media:group, the first media:content element
										    // supplies the url, and the search stops there.
										    if (mgChild.getNodeName().equalsIgnoreCase("media:content")) {
											    mediaGroupUrl = mgChild.getAttribute("url");
											    break;
										    }
									    }
								    }
							    }
						    }
					    }

					    // An entry without a media URL produces no PlayoutItem, even when a title
					    // or duration was read.
					    if (mediaGroupUrl != null) {
						    item = new PlayoutItem();
						    item.title = mediaTitle;
						    item.downloadUrl = mediaGroupUrl;
	                                          item.durationMs = durationMs;
					    }

					    return item;
				    }
			    }

		    } catch (Exception e) {
			    e.printStackTrace();
		    }

		    return item;
	    }
    }

}
