/*
 * Fills podcast list rows, each showing a title with its short publish date, a description and an
 * image. getView supplies a row view and setView writes one item's data into it. The image comes
 * from the item's thumbnail URL through Glide; without a URL it comes from a drawable named after
 * the item's channel id, or from a default drawable.
 */
package com.renvolia.rteradio.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvolia.rteradio.GlideApp;
import com.renvolia.rteradio.R;
import com.renvolia.rteradio.data.RTEDataItem;

public class PodcastsItemAdapter extends ItemAdapter {

	private RTEDataItem[] items;
	private Activity thisActivity;

	public PodcastsItemAdapter(Context c, int resourceId, RTEDataItem[] items, Activity thisActivity) {
		super(c, resourceId, items);
		this.items = items;
		this.thisActivity = thisActivity;
	}

	/**
	 * A convertView handed back by the list is reused. Otherwise podcasts_row is inflated without
	 * a parent. Either way, setView then overwrites the row's text and image for this position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.podcasts_row, null);
		}

		setView(position, view);

		return view;
	}

	public void setView(int position, View view) {
		TextView txtPodcastsTitle = (TextView) view.findViewById(R.id.txtPodcastsTitle);
		TextView txtPodcastsDescription = (TextView) view.findViewById(R.id.txtPodcastsDescription);
		ImageView imgStationLogo = (ImageView) view.findViewById(R.id.imgStationLogo);

		if (items[position] != null) {
			// The title shows as "title (short date)", with the date text supplied by
			// getDatePublishShort.
			txtPodcastsTitle.setText(items[position].title + " (" + items[position].getDatePublishShort() + ")");
			txtPodcastsDescription.setText(items[position].description);
			if ((items[position].thumbnailUrl != null) && (items[position].thumbnailUrl.length() > 0)) {
				// Glide is bound to the activity, so the load follows that activity's lifecycle.
				GlideApp.with(thisActivity).load(items[position].thumbnailUrl)
						.transition(DrawableTransitionOptions.withCrossFade()).into(imgStationLogo);
			} else if (items[position].channelId != null) {
				// getIdentifier returns 0 when no drawable has that name. For a channel id
				// "radio1", the lookup is for rteplayer_podcasts_logothumb_radio1, and if no such
				// drawable exists the row gets the default logo.
				int rsId = thisActivity.getResources().getIdentifier(
						"rteplayer_podcasts_logothumb_" + items[position].channelId, "drawable",
						thisActivity.getPackageName());
				if (rsId > 0) {
					imgStationLogo.setImageResource(rsId);
				} else {
					imgStationLogo.setImageResource(R.drawable.rteplayer_podcasts_logothumb_default);
				}
			} else {
				imgStationLogo.setImageResource(R.drawable.rteplayer_podcasts_logothumb_default);
			}
		}
	}
}
