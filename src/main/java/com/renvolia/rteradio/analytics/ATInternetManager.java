/*
 * A singleton that turns the app's audio player events and screen changes into AT Internet
 * analytics hits. `config` reads tracker settings from the config feed and sets `enabled`; until a
 * feed with `atInternetEnabled` true has been applied, every tag method only logs.
 * `audioEventReceived` tracks live and on-demand playback with boolean flags and calls the tag
 * methods, which drive one shared `MediaPlayer`. After each play tag a virtual screen is sent with
 * numbered custom variables. `tagScreen` sends page views with a keyed custom object. Both are
 * built from whatever `setCurrentScheduleItem`, `setOnDemand` and `setLanguage` last stored, so
 * those setters must run before the tag they should affect.
 */
package com.renvolia.rteradio.analytics;

import android.util.Log;
import android.util.SparseIntArray;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Audio;
import com.atinternet.tracker.CustomVar;
import com.atinternet.tracker.LiveAudio;
import com.atinternet.tracker.MediaPlayer;
import com.atinternet.tracker.ParamOption;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.SetConfigCallback;
import com.atinternet.tracker.Tracker;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.rteradio.data.RTEDataItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered as an `AudioEventListener` in the constructor, so player state changes reach
 * `audioEventReceived` as soon as the singleton exists.
 */
public class ATInternetManager implements AudioEventListener {

	private static final String TAG = ATInternetManager.class.getSimpleName();

	private MainApplication app = null;
	/**
	 * Maps list position to refresh interval seconds and is passed to every `sendPlay`. It stays
	 * empty unless the feed supplies `atInternetAudioRefreshIntervalListSecs`.
	 */
	private SparseIntArray refresh = new SparseIntArray();

	// ATI config values
	private boolean enabled = false;
	/**
	 * Assigned only inside `config` when tracking is enabled, and written into custom object field
	 * `App_Name` and custom variable 3. Before that it is null.
	 */
	private String appName = null;
	/**
	 * Set in `config` and sent as custom variable 6 on virtual screens.
	 */
	private String mediaPlayerName = null;
	/**
	 * Built in `config` as the app name, an underscore and the installed package's version name,
	 * and sent as custom variable 7.
	 */
	private String mediaPlayerVersion = null;
	/**
	 * Starts as "en" and is sent unchanged as the `Language` field; a null passed to `setLanguage`
	 * is stored as null.
	 */
	private String language = DEFAULT_LANGUAGE;
	/**
	 * Live programme metadata read at tag time for media themes, page fields and virtual page
	 * variables. When it is null, each of those falls back to a default.
	 */
	private RTEDataItem currentScheduleItem = null;
	/**
	 * Choosing the mode: when non-null, both custom data builders take their on-demand branch,
	 * whatever audio type is actually playing. When null, they take the live branch.
	 */
	private ATInternetOnDemandItem onDemand = null;
	private String currentScreenName = null;
	/**
	 * Set true on the first live PLAYING event so later PLAYING events don't send a second play
	 * tag, and reset on IDLE, STOPPED or ERROR.
	 */
	private boolean liveAudioPlaying = false;
	/**
	 * Same role as the live flag, for on-demand audio.
	 */
	private boolean onDemandAudioPlaying = false;
	/**
	 * Set by PAUSED events so that the next PLAYING event sends a resume instead of a new play.
	 */
	private boolean onDemandAudioPaused = false;

	/**
	 * Tracker setup defaults
	 */
	private static final String DEFAULT_LOG = "logw309";
	/**
	 * Fallbacks placed in the tracker config map by `config` whenever the feed lacks the matching
	 * key.
	 */
	private static final String DEFAULT_LOG_SSL = "logws1309";
	private static final String DEFAULT_DOMAIN = "ati-host.net";
	private static final String DEFAULT_PIXEL_PATH = "/hit.xiti";
	private static final boolean DEFAULT_SECURE = false;
	private static final String DEFAULT_IDENTIFIER = "androidId";
	private static final boolean DEFAULT_ENABLE_CRASH_DETECTION = false;
	private static final String DEFAULT_PLUGINS = "";
	private static final String DEFAULT_STORAGE = "never";
	private static final boolean DEFAULT_HASH_USER_ID = false;
	private static final boolean DEFAULT_PERSIST_IDENTIFIED_VISITOR = true;
	private static final String DEFAULT_TVT_URL = "";
	private static final int DEFAULT_TVT_VISIT_DURATION = 10;
	private static final boolean DEFAULT_CAMPAIGN_LAST_PERSISTANCE = false;
	private static final int DEFAULT_CAMPAIGN_LIFETIME = 30;
	private static final int DEFAULT_SESSION_BACKGROUND_DURATION = 60;
	private static final String DEFAULT_CHAPTER_1 = "radio";
	/**
	 * Level 2 site index used by the two-argument `tagScreen` and by the virtual page.
	 */
	private static final int DEFAULT_LEVEL_2 = 9;
	/**
	 * Media theme 3 for on-demand audio when the item has no channel.
	 */
	public static final String DEFAULT_NO_PROVIDER = "No_Provider";
	public static final String DEFAULT_RTE = "ExampleBroadcaster";
	private static final String DEFAULT_LANGUAGE = "en";
	private static final String DEFAULT_NO_CONTENT_ID = "No_Content_Id";
	private static final String DEFAULT_NO_PROGRAM = "No_Program";
	private static final String DEFAULT_NO_GENRE = "No_Genre";
	private static final int DEFAULT_REFRESH_INTERVAL_SECS = 30;

	/**
	 * Virtual page defaults
	 */
	private static final String VIRTUAL_PAGE_NAME = "virtual_page";
	private static final String VIRTUAL_PAGE_CHAPTER_1 = "richmedia";
	/**
	 * Virtual pages share the regular level 2 value, so both kinds of hit land in the same level 2
	 * site.
	 */
	private static final int VIRTUAL_PAGE_LEVEL_2 = DEFAULT_LEVEL_2;

	/**
	 * Live stream and on demand properties
	 */
	private Tracker tracker;
	private LiveAudio liveAudio;
	private Audio odAudio;
	private MediaPlayer player;
	/**
	 * Produces date-only strings in the device's default locale and time zone. It is shared by
	 * media theme 2, the `Pub_Date` field and the live publication date.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Singleton pattern
	 */
	private static ATInternetManager instance = null;

	/**
	 * Creates the instance lazily on first use. That first call runs the constructor, which
	 * subscribes to audio events and adds the player.
	 */
	public static ATInternetManager getInstance() {
		if (instance == null) {
			instance = new ATInternetManager();
		}
		return instance;
	}

	/**
	 * Runs once per process through `getInstance`. A single `MediaPlayer` is added here and reused
	 * for every live and on-demand media object; the tag methods empty its lists before adding new
	 * ones.
	 */
	private ATInternetManager() {
		// Get a reference to the main application controller
		app = MainApplication.getInstance();
		app.addAudioEventListener(this);

		tracker = ATInternet.getInstance().getDefaultTracker();
		player = tracker.Players().add();
	}

	/**
	 * Only stores the item; it takes effect the next time a live play, screen or virtual page is
	 * tagged. Null is accepted, and the builders then use defaults such as "No_Program" and
	 * "No_Content_Id".
	 */
	public void setCurrentScheduleItem(RTEDataItem item) {
		Log.d(TAG, "ATI setCurrentScheduleItem()");
		Log.d(TAG, "ATI currentScheduleItem:" + (item != null ? item.toString() : "null"));
		currentScheduleItem = item;
	}

	/**
	 * Besides supplying titles, dates and channels, this switches the custom data builders between
	 * the on-demand branch (non-null) and the live branch (null).
	 */
	public void setOnDemand(ATInternetOnDemandItem item) {
		Log.d(TAG, "ATI setOnDemand()");
		Log.d(TAG, "ATI onDemand:" + (item != null ? item.toString() : "null"));
		onDemand = item;
	}

	/**
	 * Read each time `setPageCustomObject` builds a page, so it affects only later `tagScreen`
	 * calls.
	 */
	public void setLanguage(String language) {
		Log.d(TAG, "ATI setLanguage()");
		Log.d(TAG, "ATI language:" + language);
		this.language = language;
	}

	/**
	 * Config the ATI tracker
	 * 
	 * @param configFeed
	 *            ConfigFeed
	 * @param appName
	 *            String
	 * @param version
	 *            String
	 * @param mediaPlayerName
	 *            String
	 */
	public void config(ConfigFeed configFeed, String appName, String version, String mediaPlayerName) {

		// All work below depends on the feed flag. When the flag is missing or not "true",
		// `enabled` is left exactly as it was before this call.
		Log.d(TAG, "ATI config()");

		// determine if ATI is enabled in the config feed
		String atiEnabled = configFeed.getValue("analytics", "atInternetEnabled");
		// The comparison ignores case, so "TRUE" also enables tracking; null, empty or any other
		// text skips the whole block.
		if (atiEnabled != null && atiEnabled.equalsIgnoreCase("true")) {

			enabled = true;

			// values from the config feed will be put in this map
			Map<String, Object> configMap = new HashMap<String, Object>();

			// read values from the config feed as necessary
			if (configFeed.hasValue("analytics", "atInternetLog")) {
				// Each tracker setting takes the feed value when `hasValue` reports one, otherwise
				// the default above. String settings are passed through unchanged.
				configMap.put("log", configFeed.getValue("analytics", "atInternetLog"));
			} else {
				configMap.put("log", DEFAULT_LOG);
			}

			if (configFeed.hasValue("analytics", "atInternetLogSsl")) {
				configMap.put("logSSL", configFeed.getValue("analytics", "atInternetLogSsl"));
			} else {
				configMap.put("logSSL", DEFAULT_LOG_SSL);
			}

			if (configFeed.hasValue("analytics", "atInternetDomain")) {
				configMap.put("domain", configFeed.getValue("analytics", "atInternetDomain"));
			} else {
				configMap.put("domain", DEFAULT_DOMAIN);
			}

			if (configFeed.hasValue("analytics", "atInternetPixelPath")) {
				configMap.put("pixelPath", configFeed.getValue("analytics", "atInternetPixelPath"));
			} else {
				configMap.put("pixelPath", DEFAULT_PIXEL_PATH);
			}

			// The only setting with no default: without the feed key the map has no "site" entry
			// at all.
			if (configFeed.hasValue("analytics", "atInternetSite")) {
				configMap.put("site", configFeed.getValue("analytics", "atInternetSite"));
			}

			if (configFeed.hasValue("analytics", "atInternetSecure")) {
				// `Boolean.parseBoolean` gives true only for "true" in any case, so a feed value
				// such as "yes" or "1" configures false, not the default.
				configMap.put("secure", Boolean.parseBoolean(configFeed.getValue("analytics", "atInternetSecure")));
			} else {
				configMap.put("secure", DEFAULT_SECURE);
			}

			if (configFeed.hasValue("analytics", "atInternetIdentifier")) {
				configMap.put("identifier", configFeed.getValue("analytics", "atInternetIdentifier"));
			} else {
				configMap.put("identifier", DEFAULT_IDENTIFIER);
			}

			if (configFeed.hasValue("analytics", "atInternetEnableCrashDetection")) {
				configMap.put("enableCrashDetection",
						Boolean.parseBoolean(configFeed.getValue("analytics", "atInternetEnableCrashDetection")));
			} else {
				configMap.put("enableCrashDetection", DEFAULT_ENABLE_CRASH_DETECTION);
			}

			if (configFeed.hasValue("analytics", "atInternetPlugins")) {
				configMap.put("plugins", configFeed.getValue("analytics", "atInternetPlugins"));
			} else {
				configMap.put("plugins", DEFAULT_PLUGINS);
			}

			if (configFeed.hasValue("analytics", "atInternetStorage")) {
				configMap.put("storage", configFeed.getValue("analytics", "atInternetStorage"));
			} else {
				configMap.put("storage", DEFAULT_STORAGE);
			}

			if (configFeed.hasValue("analytics", "atInternetHashUserId")) {
				configMap.put("hashUserId", Boolean.parseBoolean(configFeed.getValue("analytics", "atInternetHashUserId")));
			} else {
				configMap.put("hashUserId", DEFAULT_HASH_USER_ID);
			}

			if (configFeed.hasValue("analytics", "atInternetPersistIdentifiedVisitor")) {
				configMap.put("persistIdentifiedVisitor",
						Boolean.parseBoolean(configFeed.getValue("analytics", "atInternetPersistIdentifiedVisitor")));
			} else {
				configMap.put("persistIdentifiedVisitor", DEFAULT_PERSIST_IDENTIFIED_VISITOR);
			}

			if (configFeed.hasValue("analytics", "atInternetTvtURL")) {
				configMap.put("tvtURL", configFeed.getValue("analytics", "atInternetTvtURL"));
			} else {
				configMap.put("tvtURL", DEFAULT_TVT_URL);
			}

			if (configFeed.hasValue("analytics", "atInternetTvtVisitDuration")) {
				// `Integer.parseInt` is outside any try here. "15" becomes 15, while non-numeric
				// text throws `NumberFormatException` out of `config` before `setConfig` runs,
				// with `enabled` already true.
				configMap.put("tvtVisitDuration", Integer.parseInt(configFeed.getValue("analytics", "atInternetTvtVisitDuration")));
			} else {
				configMap.put("tvtVisitDuration", DEFAULT_TVT_VISIT_DURATION);
			}

			if (configFeed.hasValue("analytics", "atInternetCampaignLastPersistence")) {
				configMap.put("campaignLastPersistence",
						Boolean.parseBoolean(configFeed.getValue("analytics", "atInternetCampaignLastPersistence")));
			} else {
				configMap.put("campaignLastPersistence", DEFAULT_CAMPAIGN_LAST_PERSISTANCE);
			}

			if (configFeed.hasValue("analytics", "atInternetCampaignLifetime")) {
				configMap.put("campaignLifetime", Integer.parseInt(configFeed.getValue("analytics", "atInternetCampaignLifetime")));
			} else {
				configMap.put("campaignLifetime", DEFAULT_CAMPAIGN_LIFETIME);
			}

			if (configFeed.hasValue("analytics", "atInternetSessionBackgroundDuration")) {
				configMap.put("sessionBackgroundDuration",
						Integer.parseInt(configFeed.getValue("analytics", "atInternetSessionBackgroundDuration")));
			} else {
				configMap.put("sessionBackgroundDuration", DEFAULT_SESSION_BACKGROUND_DURATION);
			}

			// add the refresh intervals for on demand and live audio, if we
			// have a list
			if (configFeed.hasValue("analytics", "atInternetAudioRefreshIntervalListSecs")) {
				// The list is comma-separated seconds, stored by position: "5, 10,30" becomes {0:5,
				// 1:10, 2:30}. The catch keeps whatever was parsed before a failure.
				try {
					String[] refreshIntervals = configFeed.getValue("analytics", "atInternetAudioRefreshIntervalListSecs")
							.split(",");
					// Clearing first makes the new list replace the old one. Without it, old
					// {0:5,1:10,2:30} updated with "20" would leave {0:20,1:10,2:30}.
					refresh.clear();
					for (int i = 0; i < refreshIntervals.length; i++) {
						// Keys rise from 0 in order, which lets `append` add each entry at the end
						// of the sparse array.
						refresh.append(i, Integer.parseInt(refreshIntervals[i].trim()));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Log.d(TAG, "ATI refresh: " + refresh.toString());

			/**
			 * Setup media player
			 */
			this.mediaPlayerName = mediaPlayerName;

			/**
			 * Set the app name which we got at config
			 */
			this.appName = appName;
			Log.d(TAG, "ATI appName: " + appName);

			/**
			 * Set media player version to app name
			 */
			try {
				// Any failure reading package info, such as `NameNotFoundException`, leaves the
				// version as the bare app name, without the underscore suffix.
				mediaPlayerVersion = appName + "_" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			} catch (Exception e) {
				mediaPlayerVersion = appName;
			}

			// Set the version parameter
			try {
				// The caller's `version` is joined to the installed version name and sent as
				// "apvr". It is marked persistent so the tracker keeps it for later hits instead
				// of only the next one. If package info fails, no "apvr" is set and nothing is
				// logged.
				String versionName = version + "_" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
				ParamOption persistVersion = new ParamOption().setPersistent(true);
				tracker.setParam("apvr", versionName, persistVersion);
				Log.d(TAG, "ATI versionName: " + versionName);
			} catch (Exception e) {

			}

			/**
			 * Config the tracker
			 */
			Log.d(TAG, "ATI configMap: " + configMap.toString());
			// The settings are handed to the tracker in one call; the callback only logs when it
			// finishes.
			tracker.setConfig(configMap, new SetConfigCallback() {
				@Override
				public void setConfigEnd() {
					Log.d(TAG, "ATI Tracker configured");
				}
			});

		}
	}

	/**
	 * Tag virtual screen
	 */
	public void tagVirtualScreen() {
		// Logs on every call but sends only when enabled. Each call adds a fresh screen named
		// "virtual_page" in chapter "richmedia" with level 2 set to 9, fills it with the
		// mode-dependent custom variables, then sends the view.
		Log.d(TAG, "ATI tagVirtualScreen: " + VIRTUAL_PAGE_LEVEL_2 + " [level 2], " + VIRTUAL_PAGE_NAME + " [name], "
				+ VIRTUAL_PAGE_CHAPTER_1 + " [chapter1]");
		if (enabled) {
			final Screen screen = tracker.Screens().add(VIRTUAL_PAGE_NAME, VIRTUAL_PAGE_CHAPTER_1);
			screen.setLevel2(VIRTUAL_PAGE_LEVEL_2);
			setVirtualPageCustomVars(screen);
			screen.sendView();
		}
	}

	/**
	 * Tag Screen
	 */
	public void tagScreen(int level2, String pageId, String screenName, String contentType) {
		// `screenName` is passed as the screen's chapter, and `pageId` both names the screen and
		// becomes the fallback `Title` in the custom object. `pageId` is also kept in
		// `currentScreenName`.
		Log.d(TAG, "ATI tagScreen: " + level2 + " [level 2], " + pageId + " [name], " + screenName + " [chapter1]");
		if (enabled) {
			currentScreenName = pageId;
			final Screen screen = tracker.Screens().add(pageId, screenName, null, null);
			screen.setLevel2(level2);
			setPageCustomObject(screen, pageId, contentType);
			screen.sendView();
		}
	}

	/**
	 * Sends a page view in level 2 site 9 under chapter "radio".
	 */
	public void tagScreen(String pageId, String contentType) {
		tagScreen(DEFAULT_LEVEL_2, pageId, DEFAULT_CHAPTER_1, contentType);
	}

	/**
	 * Tag the start of live stream audio
	 */
	public void tagLiveAudioPlay(String name) {
		// Removing all live audio objects first means only the one created here receives later
		// stop hits. Theme 1 is the programme title or "No_Program", theme 2 is today's date and
		// theme 3 is the stream name. Any exception is swallowed, so analytics errors never
		// propagate back into the audio event dispatch.
		Log.d(TAG, "ATIA tagLiveAudioPlay(" + name + ")");
		if (enabled) {
			try {
				player.LiveAudios().removeAll();
				liveAudio = player.LiveAudios().add(name);
				if (currentScheduleItem != null) {
					Log.d(TAG, "ATI mediaTheme1: " + currentScheduleItem.title);
					liveAudio.setMediaTheme1(currentScheduleItem.title);
				} else {
					Log.d(TAG, "ATI mediaTheme1: ");
					liveAudio.setMediaTheme1(DEFAULT_NO_PROGRAM);
				}
				Log.d(TAG, "ATI mediaTheme2: " + sdf.format(new Date()));
				liveAudio.setMediaTheme2(sdf.format(new Date()));
				Log.d(TAG, "ATI mediaTheme3: " + name);
				liveAudio.setMediaTheme3(name);
				// The refresh intervals parsed in `config` go with the play hit. A virtual screen
				// follows, carrying the current custom variables.
				liveAudio.sendPlay(refresh);
				tagVirtualScreen();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Tag the stopping of live stream audio
	 */
	public void tagLiveAudioStop() {
		Log.d(TAG, "ATIA tagLiveAudioStop()");
		if (enabled) {
			try {
				// Uses the object from the last `tagLiveAudioPlay`. Before any play it is null,
				// and the swallowed exception means no stop hit is sent.
				liveAudio.sendStop();
				player.LiveAudios().removeAll();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Tag the start of on demand audio
	 */
	public void tagAudioPlay(String name) {
		Log.d(TAG, "ATI tagAudioPlay(" + name + ")");
		if (enabled) {
			try {
				player.Audios().removeAll();
				// The duration comes from the app controller and is divided by 1000 with integer
				// division, so 125400 becomes 125 and any remainder is dropped.
				odAudio = player.Audios().add(name, app.getOnDemandDuration() / 1000);
				odAudio.setMediaTheme1(name);
				Log.d(TAG, "ATI mediaTheme1: " + odAudio.getMediaTheme1());
				Log.d("DATE", "onDemand.pubDate: " + (onDemand != null ? onDemand.pubDate : null));
				// Theme 2 is the publication date when the on-demand item has one, otherwise an
				// empty string.
				if (onDemand != null && onDemand.pubDate != null) {
					odAudio.setMediaTheme2(sdf.format(onDemand.pubDate));
				} else {
					odAudio.setMediaTheme2("");
				}
				Log.d(TAG, "ATI mediaTheme2: " + odAudio.getMediaTheme2());
				// Theme 3 falls back to "No_Provider" when there is no item or it has no channel.
				if (onDemand != null && onDemand.channel != null) {
					odAudio.setMediaTheme3(onDemand.channel);
				} else {
					odAudio.setMediaTheme3(DEFAULT_NO_PROVIDER);
				}
				Log.d(TAG, "ATI mediaTheme3: " + odAudio.getMediaTheme3());
				odAudio.sendPlay(refresh);
				tagVirtualScreen();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Tag the stopping of on demand audio
	 */
	public void tagAudioStop() {
		Log.d(TAG, "ATIA tagAudioStop()");
		if (enabled) {
			try {
				// Sends the stop through the on-demand object from the last play, then empties the
				// player's audio list so the next play starts from a single object.
				odAudio.sendStop();
				player.Audios().removeAll();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Tag the pause of on demand audio
	 */
	public void tagAudioPause() {
		Log.d(TAG, "ATIA tagAudioPause()");
		if (enabled) {
			try {
				// No state is checked here. `audioEventReceived` decides when a pause is tagged,
				// and a missing audio object only causes a swallowed exception.
				odAudio.sendPause();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Tag the resumption of audio playback
	 */
	public void tagAudioResume() {
		Log.d(TAG, "ATIA tagAudioResume()");
		if (enabled) {
			try {
				// Called only from the PLAYING case while the paused flag is set, so it follows a
				// pause on the same object.
				odAudio.sendResume();
			} catch (Exception e) {

			}
		}
	}

	// ************************** Custom variables methods
	// ************************************

	private void setPageCustomObject(Screen screen, String pageTitle, String contentType) {

		// Builds one flat string map and attaches it as the screen's custom object. Common fields
		// come first, then one branch keyed on whether `onDemand` is null.
		Map<String, String> page = new HashMap<String, String>();

		// common fields
		page.put(ParameterName.PARAM_MEDIA_TYPE, "aud");
		page.put(ParameterName.PARAM_PLATFORM, "app");
		page.put(ParameterName.PARAM_APP_NAME, appName);
		page.put(ParameterName.PARAM_CONTENT_TYPE, contentType);
		page.put(ParameterName.PARAM_LANGUAGE, language);
		// Unused fields still get empty strings, so their keys are present in every page object.
		page.put(ParameterName.PARAM_AUTHOR, "");
		page.put(ParameterName.PARAM_ARTICLE_SOURCE, "");
		page.put(ParameterName.PARAM_BRN_ID, "");
		page.put(ParameterName.PARAM_COUNTRY_CODE, "");
		page.put(ParameterName.PARAM_SERIES_NUMBER, "");
		page.put(ParameterName.PARAM_EPISODE_NUMBER, "");
		page.put(ParameterName.PARAM_SUBSCRIPTION_TYPE, "Free");
		page.put(ParameterName.PARAM_PRODUCTION_COMPANY, ATInternetManager.DEFAULT_RTE);

		// on demand fields
		if (onDemand != null) {
			// Content ID falls back to "No_Content_Id", so on-demand pages always carry the key.
			if (onDemand.contentId != null) {
				page.put(ParameterName.PARAM_CONTENT_ID, onDemand.contentId);
			} else {
				page.put(ParameterName.PARAM_CONTENT_ID, DEFAULT_NO_CONTENT_ID);
			}
			// Title prefers the item's title over the page id. When both are null, the `Title` key
			// is absent.
			if (onDemand.title != null) {
				page.put(ParameterName.PARAM_TITLE, onDemand.title);
			} else if (pageTitle != null) {
				page.put(ParameterName.PARAM_TITLE, pageTitle);
			}
			if (onDemand.pubDate != null) {
				page.put(ParameterName.PARAM_PUB_DATE, sdf.format(onDemand.pubDate));
			} else {
				page.put(ParameterName.PARAM_PUB_DATE, "");
			}
			// In this branch, Programme_ID and Genre are omitted when null. The live branch always
			// sets both.
			if (onDemand.programId != null) {
				page.put(ParameterName.PARAM_PROGRAMME_ID, onDemand.programId);
			}
			if (onDemand.genre != null) {
				page.put(ParameterName.PARAM_GENRE, onDemand.genre);
			}
		}
		// live fields
		else {
			// Live pages describe the schedule item: title as programme name, `piaId` as content
			// ID, and `showItemsUrl` as Programme_ID. Each falls back to an empty string or
			// default.
			if (currentScheduleItem != null && currentScheduleItem.title != null) {
				page.put(ParameterName.PARAM_PROGRAMME_NAME, currentScheduleItem.title);
			} else {
				page.put(ParameterName.PARAM_PROGRAMME_NAME, "");
			}
			if (currentScheduleItem != null && currentScheduleItem.piaId != null) {
				page.put(ParameterName.PARAM_CONTENT_ID, currentScheduleItem.piaId);
			} else {
				page.put(ParameterName.PARAM_CONTENT_ID, DEFAULT_NO_CONTENT_ID);
			}
			if (pageTitle != null) {
				page.put(ParameterName.PARAM_TITLE, pageTitle);
			}
			// Live pages always take today's date as publication date, unlike on-demand pages,
			// which use the item's date.
			page.put(ParameterName.PARAM_PUB_DATE, sdf.format(new Date()));
			if (currentScheduleItem != null && currentScheduleItem.showItemsUrl != null) {
				page.put(ParameterName.PARAM_PROGRAMME_ID, currentScheduleItem.showItemsUrl);
			} else {
				page.put(ParameterName.PARAM_PROGRAMME_ID, "");
			}
			// Live page genre is fixed to "No_Genre" even when the schedule item carries a genre;
			// only the virtual page variables use that genre.
			page.put(ParameterName.PARAM_GENRE, DEFAULT_NO_GENRE);
		}

		Log.d(TAG, "ATI customObject: " + page.toString());
		// The map is complete before it is attached; nothing after this line adds to it.
		screen.CustomObjects().add(page);

	}

	private void setVirtualPageCustomVars(Screen screen) {
		// The builder only mirrors what was added, as "number: value" pairs in call order, for the
		// debug log at the end. The tracker receives only the `CustomVars` calls.
		StringBuilder virtualPageCustomVars = new StringBuilder();

		// Variables 1, 2, 3, 5, 6, 7, 8, 14, 15, 16 and 17 are added in both modes. The branch
		// below adds 4 and 9 to 13.
		screen.CustomVars().add(ParameterNumber.PARAM_MEDIA_TYPE, "aud", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("1: aud");
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_PLATFORM, "app", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("2: app");
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_APP_NAME, appName, CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("3: " + appName);
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_BRN_ID, "", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("5: ");
		virtualPageCustomVars.append(", ");
		// Before `config` has run, the player name and version are null and are passed as null.
		screen.CustomVars().add(ParameterNumber.PARAM_MEDIA_PLAYER, mediaPlayerName, CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("6: " + mediaPlayerName);
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_PLAYER_VERSION, mediaPlayerVersion, CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("7: " + mediaPlayerVersion);
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_LEVEL_2, "Radio", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("8: Radio");
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_PARENT_URL, "", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("14: ");
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_EPISODE_NUMBER, "", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("15: ");
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_SERIES_NUMBER, "", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("16: ");
		virtualPageCustomVars.append(", ");
		screen.CustomVars().add(ParameterNumber.PARAM_RADIO, "1", CustomVar.CustomVarType.Screen);
		virtualPageCustomVars.append("17: 1");
		virtualPageCustomVars.append(", ");

		// on demand
		if (onDemand != null) {
			// Unlike the page object, there is no fallback here, so a null `contentId` is passed
			// as is.
			screen.CustomVars().add(ParameterNumber.PARAM_CONTENT_ID, onDemand.contentId, CustomVar.CustomVarType.Screen);
			virtualPageCustomVars.append("4: " + onDemand.contentId);
			virtualPageCustomVars.append(", ");
			screen.CustomVars().add(ParameterNumber.PARAM_CHAPTER_1, DEFAULT_CHAPTER_1, CustomVar.CustomVarType.Screen);
			virtualPageCustomVars.append("9: " + DEFAULT_CHAPTER_1);
			virtualPageCustomVars.append(", ");
			// The channel prefers the current station name over the item's channel. When neither
			// exists, variable 10 is left out.
			if (app.currentStation != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_CHANNEL, app.currentStation.getValue("name"), CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("10: " + app.currentStation.getValue("name"));
				virtualPageCustomVars.append(", ");
			} else if (onDemand.channel != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_CHANNEL, onDemand.channel, CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("10: " + onDemand.channel);
				virtualPageCustomVars.append(", ");
			}
			screen.CustomVars().add(ParameterNumber.PARAM_GENRE, DEFAULT_NO_GENRE, CustomVar.CustomVarType.Screen);
			virtualPageCustomVars.append("11: " + DEFAULT_NO_GENRE);
			virtualPageCustomVars.append(", ");
			screen.CustomVars().add(ParameterNumber.PARAM_PLAYLIST_PROG_NAME, "", CustomVar.CustomVarType.Screen);
			virtualPageCustomVars.append("12: ");
			virtualPageCustomVars.append(", ");
			// The episode name is the on-demand title, possibly null.
			screen.CustomVars().add(ParameterNumber.PARAM_EPISODE_NAME, onDemand.title, CustomVar.CustomVarType.Screen);
			virtualPageCustomVars.append("13: " + onDemand.title);
			virtualPageCustomVars.append(", ");
		}
		// live
		else {
			// Live mode fills the variables from the schedule item and falls back to defaults or
			// empty strings when it or a field is null.
			if (currentScheduleItem != null && currentScheduleItem.piaId != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_CONTENT_ID, currentScheduleItem.piaId, CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("4: " + currentScheduleItem.piaId);
				virtualPageCustomVars.append(", ");
			} else {
				screen.CustomVars().add(ParameterNumber.PARAM_CONTENT_ID, DEFAULT_NO_CONTENT_ID, CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("4: " + DEFAULT_NO_CONTENT_ID);
				virtualPageCustomVars.append(", ");
			}
			screen.CustomVars().add(ParameterNumber.PARAM_CHAPTER_1, DEFAULT_CHAPTER_1, CustomVar.CustomVarType.Screen);
			virtualPageCustomVars.append("9: " + DEFAULT_CHAPTER_1);
			virtualPageCustomVars.append(", ");
			// In live mode, variable 10 is added only when a station is selected, with no other
			// fallback.
			if (app.currentStation != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_CHANNEL, app.currentStation.getValue("name"), CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("10: " + app.currentStation.getValue("name"));
				virtualPageCustomVars.append(", ");
			}
			if (currentScheduleItem != null && currentScheduleItem.genre != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_GENRE, currentScheduleItem.genre, CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("11: " + currentScheduleItem.genre);
				virtualPageCustomVars.append(", ");
			} else {
				screen.CustomVars().add(ParameterNumber.PARAM_GENRE, DEFAULT_NO_GENRE, CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("11: " + DEFAULT_NO_GENRE);
				virtualPageCustomVars.append(", ");
			}
			if (currentScheduleItem != null && currentScheduleItem.title != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_PLAYLIST_PROG_NAME, currentScheduleItem.title, CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("12: " + currentScheduleItem.title);
				virtualPageCustomVars.append(", ");
			} else {
				screen.CustomVars().add(ParameterNumber.PARAM_PLAYLIST_PROG_NAME, "", CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("12: ");
				virtualPageCustomVars.append(", ");
			}
			// The episode name is the schedule item's broadcast date, used only when
			// `scheduleStart` is set.
			if (currentScheduleItem != null && currentScheduleItem.scheduleStart != null) {
				screen.CustomVars().add(ParameterNumber.PARAM_EPISODE_NAME, currentScheduleItem.getBroadcastDate(),
						CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("13: " + currentScheduleItem.getBroadcastDate());
			} else {
				screen.CustomVars().add(ParameterNumber.PARAM_EPISODE_NAME, "", CustomVar.CustomVarType.Screen);
				virtualPageCustomVars.append("13: ");
			}
		}

		Log.d(TAG, "ATI virtualPageCustomVars: " + virtualPageCustomVars.toString());

	}

	/**
	 * Translate player state changes into live and on demand audio tags
	 */
	@Override
	public void audioEventReceived(AudioEvent event) {
		// live stream
		if (event.type == AudioEvent.AudioType.LIVE) {
			// Any event whose type is LIVE is handled here; every other type goes to the on-demand
			// branch. The flag yields one play per run of PLAYING events: PLAYING, BUFFERING,
			// PLAYING sends a single play, and a later STOPPED sends one stop.
			switch (event.state) {
				case IDLE:
				case STOPPED:
				case ERROR:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					// A stop after a tagged play is tagged, also while it rebuffers, so the next
					// PLAYING starts a new play tag.
					if (liveAudioPlaying) {
						tagLiveAudioStop();
					}
					liveAudioPlaying = false;
					break;
				// Buffering changes no flag, so playback that resumes after buffering sends no new
				// play.
				case BUFFERING:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					break;
				case PLAYING:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					if (!liveAudioPlaying) {
						// The station name comes from the app's current station and becomes the
						// live audio's name and theme 3.
						tagLiveAudioPlay(app.currentStation.getValue("name"));
					}
					liveAudioPlaying = true;
					break;
				default:
					break;
			}
		}
		// on demand
		else {
			// Two flags drive this branch. For example, PLAYING sends play, PAUSED sends pause,
			// PLAYING sends resume, and STOPPED sends stop and clears both flags.
			switch (event.state) {
				case IDLE:
				case STOPPED:
				case ERROR:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					// A stop is sent only after a play or resume has set the playing flag, so an
					// IDLE before any playback sends nothing.
					if (onDemandAudioPlaying) {
						tagAudioStop();
					}
					onDemandAudioPlaying = false;
					onDemandAudioPaused = false;
					break;
				case BUFFERING:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					break;
				case PLAYING:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					// Checking paused before playing turns a PLAYING after a pause into a resume
					// rather than a second play.
					if (onDemandAudioPaused) {
						tagAudioResume();
					} else if (!onDemandAudioPlaying) {
						// The current on-demand title names the media, or an empty string when
						// there is no item.
						tagAudioPlay(onDemand != null ? onDemand.title : "");
					}
					onDemandAudioPlaying = true;
					onDemandAudioPaused = false;
					break;
				case PAUSED:
					Log.d(TAG, "ATI audioEventReceived(" + event.type.name() + ", " + event.state.name() + ")");
					// PAUSED is not de-duplicated, so every PAUSED event sends another pause hit.
					onDemandAudioPaused = true;
					tagAudioPause();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Holds content type strings in a class whose protected constructor blocks plain construction
	 * outside the package while still allowing subclasses.
	 */
	public static class ContentType {

		protected ContentType() {
		}

		public static final String NAVIGATION = "index";
		public static final String AUDIO = "audio";
	}

	/**
	 * Custom variable indices used by `setVirtualPageCustomVars`. The numbers match the "n: value"
	 * labels written into its log string.
	 */
	public static class ParameterNumber {

		protected ParameterNumber() {
		}

		public static final int PARAM_MEDIA_TYPE = 1;
		public static final int PARAM_PLATFORM = 2;
		public static final int PARAM_APP_NAME = 3;
		public static final int PARAM_CONTENT_ID = 4;
		public static final int PARAM_BRN_ID = 5;
		public static final int PARAM_MEDIA_PLAYER = 6;
		public static final int PARAM_PLAYER_VERSION = 7;
		public static final int PARAM_LEVEL_2 = 8;
		public static final int PARAM_CHAPTER_1 = 9;
		public static final int PARAM_CHANNEL = 10;
		public static final int PARAM_GENRE = 11;
		public static final int PARAM_PLAYLIST_PROG_NAME = 12;
		public static final int PARAM_EPISODE_NAME = 13;
		public static final int PARAM_PARENT_URL = 14;
		public static final int PARAM_EPISODE_NUMBER = 15;
		public static final int PARAM_SERIES_NUMBER = 16;
		public static final int PARAM_RADIO = 17;
	}

	/**
	 * Key names of the custom object map built in `setPageCustomObject`.
	 */
	public static class ParameterName {

		protected ParameterName() {
		}

		public static final String PARAM_MEDIA_TYPE = "Media_Type";
		public static final String PARAM_PLATFORM = "Platform";
		public static final String PARAM_APP_NAME = "App_Name";
		public static final String PARAM_CONTENT_ID = "Content_ID";
		public static final String PARAM_BRN_ID = "BRN_ID";
		public static final String PARAM_GENRE = "Genre";
		public static final String PARAM_EPISODE_NUMBER = "Episode_Number";
		public static final String PARAM_SERIES_NUMBER = "Series_Number";
		
		public static final String PARAM_LANGUAGE = "Language";
		public static final String PARAM_AUTHOR = "Author";
		public static final String PARAM_ARTICLE_SOURCE = "Article_Source";
		public static final String PARAM_COUNTRY_CODE = "Country_Code";
		public static final String PARAM_SUBSCRIPTION_TYPE = "Subscription_Type";
		public static final String PARAM_PRODUCTION_COMPANY = "Production_Company";
		public static final String PARAM_CONTENT_TYPE = "Content_Type";
		public static final String PARAM_PUB_DATE = "Pub_Date";
		public static final String PARAM_PROGRAMME_ID = "Programme_ID";
		public static final String PARAM_PROGRAMME_NAME = "Programme_Name";
		public static final String PARAM_TITLE = "Title";
	}

	/**
	 * Page identifier strings in section.page form. Some contain spaces, which stay as they are.
	 */
	public static class ScreenName {

		protected ScreenName() {
		}

		// docs onone
		public static final String DOC_MAIN = "docsonone.main";
		public static final String DOC_SETTINGS = "docsonone.settings";
		public static final String DOC_CONTACT = "docsonone.contact";
		public static final String DOC_SEARCH = "docsonone.search";
		public static final String DOC_SEARCH_RESULTS = "docsonone.search results";
		public static final String DOC_PODCAST = "docsonone.podcast";
		public static final String DOC_SLEEP_TIMER = "docsonone.sleep timer";
		// radio player live
		public static final String RPL_MAIN = "radio.live";
		public static final String RPL_CHANGE_STATION = "radio.change station";
		public static final String RPL_ON_DEMAND_PLAYER = "radio.on demand player";
		public static final String RPL_LISTEN_BACK = "radio.listen back";
		// radio 1
		public static final String R1_ON_AIR = "radio1.live";
		public static final String R1_NEWS = "radio1.news";
		public static final String R1_PODCASTS = "radio1.podcasts";
		public static final String R1_HIGHLIGHTS = "radio1.highlights";
		public static final String R1_PODCAST_LIST = "radio1.podcast list";
		public static final String R1_PODCAST = "radio1.podcast";
	}

}
