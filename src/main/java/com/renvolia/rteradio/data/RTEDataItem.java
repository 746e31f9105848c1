/*
 * Holds one feed entry's fields, which populate fills from the entry's child elements, and formats
 * its schedule and publish dates for display. Element names are matched ignoring case, and each
 * value comes either from an attribute or from the joined text of the element's children. Unknown
 * elements are ignored, and a repeated element overwrites the earlier value. Dates that fail to
 * parse fall back to the current time.
 */
package com.renvolia.rteradio.data;

import android.util.Log;

import com.renvolia.rteradio.analytics.ATInternetOnDemandItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RTEDataItem {

	private final static String TAG = RTEDataItem.class.getSimpleName();
	
	private final static String ID_TAG = "published";
	private final static String CHANNEL_TAG = "rte:channel";
	private final static String SCHEDULE_TAG = "rte:schedule";
	private final static String DURATION_TAG = "rte:duration";
	private final static String TITLE_TAG = "media:title";
	private final static String DESCRIPTION_TAG = "content";
	private final static String CATEGORY_TAG = "category";
	private final static String MP3_TAG = "rte:mp3";
	private final static String THUMBNAIL_TAG = "media:thumbnail";
	private final static String LINK_TAG = "link";
	private final static String PUBLISH_TAG = "published";
	private final static String PODCAST_ALT_TITLE_TAG = "title";
	private final static String SHOW_ITEMS_URL_TAG = "id";
	private final static String ITEM_ID_TAG = "rte:item";
	private final static String PIA_TAG = "rte:pia";
	
	public String channelId = null;
	public Date scheduleStart = null;
	public Date scheduleEnd = null;
	public String durationMs = null;
	public String downloadUrl = null;
	public String title = null;
	public String description = null;
	public String thumbnailUrl = null;
	public String teaserImgUrl = null;
	public String emailAddress = null;
	public String websiteUrl = null;
	public boolean hasPrevious = false;
	public String showItemsUrl = null;
	public String itemId = null;
	public String playlistUrl = null;
	public Date publishDate = null;
	public String channel = null;
	public String piaId = null;
	public String genre = null;

	/**
	 * These formats are static, so every instance shares them. dateTimeFormat expects a numeric
	 * offset after the seconds, as in T10:00:00+0100, while dateTimeFormat2 expects a literal Z
	 * and then an offset, as in T10:00:00Z+0000.
	 */
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
	private static final SimpleDateFormat dateTimeFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'Z", Locale.UK);
	/**
	 * The display formats use the device's default time zone, and all but dateBroadcastFormat also
	 * use its default locale.
	 */
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private static final SimpleDateFormat timeFormat12Hour = new SimpleDateFormat("h:mma");
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE d MMMM");
	private static final SimpleDateFormat dateBroadcastFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);

	public RTEDataItem() {
		dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		dateTimeFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
	public void populate(Node xmlNode) {
		NodeList children = xmlNode.getChildNodes();
		for (int x = 0; x < children.getLength(); x++) {
			if (children.item(x).getNodeType() == Node.ELEMENT_NODE) {
				Element xmlElement = (Element) children.item(x);
				if (xmlElement.getNodeName().equalsIgnoreCase(CHANNEL_TAG)) {
					channelId = xmlElement.getAttribute("id");
				} else if (xmlElement.getNodeName().equalsIgnoreCase(SCHEDULE_TAG)) {
					try {
						// A missing start or end attribute reads as an empty string, which fails
						// to parse and falls back to the current time.
						scheduleStart = dateTimeFormat.parse(xmlElement.getAttribute("start"));
					} catch (Exception e) {
						scheduleStart = new Date();
					}
					try {
						scheduleEnd = dateTimeFormat.parse(xmlElement.getAttribute("end"));
					} catch (Exception e) {
						scheduleEnd = new Date();
					}					
				} else if (xmlElement.getNodeName().equalsIgnoreCase(DURATION_TAG)) {
					durationMs = xmlElement.getAttribute("ms");
				} else if (xmlElement.getNodeName().equalsIgnoreCase(TITLE_TAG) || xmlElement.getNodeName().equalsIgnoreCase(PODCAST_ALT_TITLE_TAG)) {
					title = "";
					NodeList titleChildren = xmlElement.getChildNodes();
					for (int y = 0; y < titleChildren.getLength(); y++) {
						Node titleChild = titleChildren.item(y);
						title += titleChild.getNodeValue();
					}
					Log.e(TAG,"title = "+title);
				} else if (xmlElement.getNodeName().equalsIgnoreCase(PUBLISH_TAG)) {
					NodeList pubChildren = xmlElement.getChildNodes();
					String publishStr = "";
					for (int y = 0; y < pubChildren.getLength(); y++) {
						Node pubChild = pubChildren.item(y);
						publishStr = publishStr + pubChild.getNodeValue();
						Log.e(TAG,"publishStr = "+publishStr);						
					}
					// The numeric-offset format is tried first, then the literal-Z format, and
					// only when both fail is the current time used.
					try {
						publishDate = dateTimeFormat.parse(publishStr);
					} catch (Exception e) {
						try {
							publishDate = dateTimeFormat2.parse(publishStr);
						} catch (Exception ex) {
							publishDate = new Date();
						}
					}
					Log.e(TAG,"publishDate = "+publishDate);
				} else if (xmlElement.getNodeName().equalsIgnoreCase(MP3_TAG)) {
					// rte:mp3 and a category of type downloadurl both set downloadUrl, so the
					// later of the two in the entry decides it.
					downloadUrl = "";
					NodeList mp3Children = xmlElement.getChildNodes();
					for (int y = 0; y < mp3Children.getLength(); y++) {
						Node mp3Child = mp3Children.item(y);
						downloadUrl += mp3Child.getNodeValue();
					}
				} else if (xmlElement.getNodeName().equalsIgnoreCase(DESCRIPTION_TAG)) {
					description = "";
					NodeList descChildren = xmlElement.getChildNodes();
					for (int y = 0; y < descChildren.getLength(); y++) {
						Node descChild = descChildren.item(y);
						description += descChild.getNodeValue();
					}
				} else if (xmlElement.getNodeName().equalsIgnoreCase(THUMBNAIL_TAG)) {
					thumbnailUrl = xmlElement.getAttribute("url");
				} else if (xmlElement.getNodeName().equalsIgnoreCase(CATEGORY_TAG)) {
					// The category type chooses which field receives the term attribute.
					// has_previous can only set hasPrevious to true, so any other term leaves it
					// as it was.
					String type = xmlElement.getAttribute("rte:type");
					if (type.equalsIgnoreCase("email")) {
						emailAddress = xmlElement.getAttribute("term");
					} else if (type.equalsIgnoreCase("downloadurl")) {
						downloadUrl = xmlElement.getAttribute("term");
					} else if (type.equalsIgnoreCase("has_previous")) {
						if (xmlElement.getAttribute("term").equalsIgnoreCase("true")) {
							hasPrevious = true;
						}
					} else if (type.equalsIgnoreCase("channel")) {
						channel = xmlElement.getAttribute("term");
					} else if (type.equalsIgnoreCase("genre")) {
						genre = xmlElement.getAttribute("term");
					}
				} else if (xmlElement.getNodeName().equalsIgnoreCase(LINK_TAG)) {
					// A rel of site gives the website URL and self gives the playlist URL; any
					// other rel is ignored.
					if (xmlElement.getAttribute("rel").equalsIgnoreCase("site")) {
						websiteUrl = xmlElement.getAttribute("href");
					} else if (xmlElement.getAttribute("rel").equalsIgnoreCase("self")) {
						playlistUrl = xmlElement.getAttribute("href");
					}
				} else if (xmlElement.getNodeName().equalsIgnoreCase(SHOW_ITEMS_URL_TAG)) {
					// Only the first child node is read, so showItemsUrl stays null for an empty
					// id element.
					Node node = xmlElement.getChildNodes().item(0);
					if (node != null) {
						showItemsUrl = node.getTextContent();
					}
				} else if (xmlElement.getNodeName().equalsIgnoreCase(ITEM_ID_TAG)) {
					 String id = xmlElement.getAttribute("id");
					 // An id of "none", in any case, counts as no id and leaves itemId unchanged.
					 if (id != null && !id.equalsIgnoreCase("none")) {
						 itemId = id;
					 }
				} else if (xmlElement.getNodeName().equalsIgnoreCase(PIA_TAG)) {
					piaId = xmlElement.getAttribute("id");
				}
			}
		}
	}

	/**
	 * The schedule getters need scheduleStart or scheduleEnd to be set, and that happens only when
	 * the entry had an rte:schedule element.
	 */
	public String getStartTime() {
		return timeFormat.format(scheduleStart);
	}

	public String getStartTime12Hour() {
		// Gives the hour without a leading zero, followed by an AM/PM marker, so 14:05 becomes
		// 2:05PM in an English locale.
		return timeFormat12Hour.format(scheduleStart);
	}

	public String getDate() {
		return dateFormat.format(scheduleStart);
	}

	public String getBroadcastDate() {
		return dateBroadcastFormat.format(scheduleStart);
	}

	public String getDatePublish() {
		return dateFormat.format(publishDate);
	}
	public String getDatePublishShort() {
		// Unlike the other getters, this catches failures such as a null publishDate and returns
		// an empty string.
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE d MMM");
			return dateFormat.format(publishDate);
		}
		catch (Exception e) {
			return "";
		}
	}

	public String getEndTime() {
		return timeFormat.format(scheduleEnd);
	}

	public String getEndTime12Hour() {
		return timeFormat12Hour.format(scheduleEnd);
	}
	
	public boolean isValid() {
		Log.d(TAG,"channelID: " + channelId);
		// Entries with channel id 8 or 13 are rejected; any other id, or no id at all, counts as
		// valid.
		if (channelId!=null && (channelId.equals("8") || channelId.equals("13"))) return false;
		else return true;
	}

    /**
     * Copies fields across as they are, so null values replace the item's defaults; the program id
     * comes from showItemsUrl.
     */
    public ATInternetOnDemandItem toATInternetOnDemandItem() {
        ATInternetOnDemandItem onDemandItem = new ATInternetOnDemandItem();
        onDemandItem.contentId = itemId;
        onDemandItem.title = title;
        onDemandItem.pubDate = publishDate;
		onDemandItem.programId = showItemsUrl;
		onDemandItem.genre = genre;
		onDemandItem.channel = channel;
        return onDemandItem;
    }

	@Override
	public String toString() {
		return "RTEDataItem{" +
				"channelId='" + channelId + '\'' +
				", title='" + title + '\'' +
				", description='" + description + '\'' +
				", publishDate=" + publishDate +
				", channel='" + channel + '\'' +
				", piaId='" + piaId + '\'' +
				", genre='" + genre + '\'' +
				'}';
	}
}
