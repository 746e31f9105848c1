/*
 * Shows a web page for the current station in a WebView, under the station's header image. The
 * address comes from the "url" intent extra or a default. Before the first load, the tracker's
 * user id is fetched once and added to the query as atiuserid. The view stays hidden until loading
 * reaches 100 percent. Web links load in place, other schemes become intents through URIManager,
 * and back with no history, the close button or leaving the activity all finish it.
 */
package com.renvolia.rteradio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Tracker;
import com.atinternet.tracker.UserIdCallback;
import com.renvolia.framework.utils.URIManager;

import java.net.URI;

public class WebActivity extends RTEActivity {
	private final static String TAG = WebActivity.class.getSimpleName();
	private Tracker tracker;
	protected WebView webView = null;
	protected String currentWebsiteURL = "http://www.rteradio.com/";
	private String atInternetUserId = null;
	protected ImageView imageViewSettings = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// The window feature must be requested before setContentView, so this call comes
			// before super.onCreate and the layout.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		} catch (Exception e) {
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.website);

		// The station and analytics used below live on rteApp, so without an initialised framework
		// the activity closes at once.
		if (rteApp == null || !rteApp.frameworkInitialised) {
			finish();
			return;
		}
		tracker = ATInternet.getInstance().getDefaultTracker();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getString("url") != null)
				currentWebsiteURL = extras.getString("url");
		}
		setImagesByStation(rteApp.currentStation.getValue("id"));
		setProgressBarIndeterminateVisibility(true);
		webView = (WebView) findViewById(R.id.webView);
		webView.setVerticalScrollbarOverlay(true);
		webView.setVisibility(View.INVISIBLE);
		webView.setWebChromeClient(new WebChromeClient() {
			// Calls below 100 change nothing; at 100 the progress bar is hidden and the page
			// revealed.
			public void onProgressChanged(WebView view, int progress) {
				if (progress >= 100) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ProgressBar pb = (ProgressBar) findViewById(android.R.id.progress);
							pb.setVisibility(View.INVISIBLE);
							webView.setVisibility(View.VISIBLE);
						}
					});
				}
			}
		});

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());
	}

	@Override
	public void onResume() {
		// The id arrives later in a callback, so the load is posted to the WebView to run on the
		// UI thread once the id is stored; later resumes reuse the stored id.
		if (atInternetUserId == null) {
			tracker.getUserId(new UserIdCallback() {
				@Override
				public void receiveUserId(String atinternetuserid) {
					Log.d(TAG, "ATI atiuserid: " + atinternetuserid);
					atInternetUserId = atinternetuserid;
					webView.post(new Runnable() {
						@Override
						public void run() {
							loadWebPage();
						}
					});
				}
			});
		} else {
			loadWebPage();
		}
		super.onResume();
	}

	private void loadWebPage() {
		// Loads the page only into an empty view, so a later resume keeps the page the user is on.
		if (webView.getUrl() == null) {
			String appendString = "atiuserid=" + atInternetUserId;
			String urlString = appendUri(currentWebsiteURL, appendString);
			Log.d(TAG, "ATI url : " + urlString);
			webView.loadUrl(urlString);

		}
		// track app website viewed
		rteApp.analytics.sendAnalyticsEvent("Clicks", "Tabs", "websiteTab", 0L);
	}

	public void onCloseButtonListener(View target) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first walks the WebView history, and only with nothing to go back to does it
			// close with RESULT_CANCELED.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				// Let the system handle the back button
				setResult(RESULT_CANCELED);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Returning true means the WebView never loads a URL by itself: http and https are
			// loaded here explicitly, other schemes become an intent, and failures are only
			// logged.
			if (url.startsWith("http:") || url.startsWith("https:")) {
				view.loadUrl(url);
			} else {
				try {
					url = url.replace("%20", " ");
					Intent nextIntent = URIManager.actionURI(url, null, null);
					startActivity(nextIntent);
				} catch (Exception exc) {
					Log.d(TAG, "Exception: " + exc.getMessage());
				}
			}
			return true;
		}
	}

	@Override
	protected void onUserLeaveHint() {
		finish();
		super.onUserLeaveHint();
	}

	protected void setImagesByStation(String stationId) {
		// set logo
		ImageView imgHeader = (ImageView) findViewById(R.id.imgHeader);
		// Looks up the drawable by name, so stationId 2 gives rte_player_headers_2; getIdentifier
		// returns 0 when no such drawable exists.
		int id = getResources().getIdentifier("rte_player_headers_" + stationId, "drawable", getPackageName());
		imgHeader.setImageResource(id);
	}

	/**
	 * Joins appendQuery to the existing query with "&", or uses it alone if there is no query, so
	 * a=1 becomes a=1&atiuserid=X. Scheme, authority, path and fragment are kept, and a string
	 * that does not parse as a URI is returned unchanged.
	 */
	public static String appendUri(String uri, String appendQuery) {
		try {

			URI oldUri = new URI(uri);
			String newQuery = oldUri.getQuery();
			if (newQuery == null) {
				newQuery = appendQuery;
			} else {
				newQuery += "&" + appendQuery;
			}

			URI newUri = new URI(oldUri.getScheme(), oldUri.getAuthority(), oldUri.getPath(), newQuery, oldUri.getFragment());

			return newUri.toString();
		} catch (Exception e) {
			return uri;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
