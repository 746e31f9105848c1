/*
 * Holds one on-demand item's details for analytics, with empty-string defaults, a null date and a
 * fixed channel string; toString lists every field for logging.
 */
package com.renvolia.rteradio.analytics;

import java.util.Date;

public class ATInternetOnDemandItem {

	public String contentId = "";
	public String title = "";
	public Date pubDate = null;
	public String programId = "";
	public String genre = "";
	public String channel = "RTÉ";

	@Override
	public String toString() {
		return "ATInternetOnDemandItem{" +
				"contentId='" + contentId + '\'' +
				", title='" + title + '\'' +
				", pubDate=" + pubDate +
				", programId='" + programId + '\'' +
				", genre='" + genre + '\'' +
				", channel='" + channel + '\'' +
				'}';
	}
}
