/*
 * Shows a station's schedule as list rows in reverse array order, each with a start time and title
 * in the station colour, a description and an image. getView inflates schedule_row once per new
 * view, caches its child views in a ViewHolder stored as the view's tag, and passes that holder to
 * setView. Rows for past programmes can show "on this show" and "replay" buttons, whose clicks go
 * to the two abstract methods that a subclass must implement. setView here takes a ViewHolder, so
 * it overloads the base setView(int, View) and does not override it.
 */
package com.renvolia.rteradio.list;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvolia.rteradio.GlideApp;
import com.renvolia.rteradio.R;
import com.renvolia.rteradio.data.RTEDataItem;

public abstract class ScheduleItemAdapter extends ItemAdapter {

	private RTEDataItem[] items;
	private int stationColor;

	public abstract void onThisShowClicked(View v, RTEDataItem item);

	public abstract void onReplayClicked(View v, RTEDataItem item);

	/**
	 * Holds the row's child views so that a reused row skips the findViewById lookups.
	 */
	static class ViewHolder {

		public TextView txtProgrammeTitle;
		public TextView txtProgrammeDescription;
		public TextView txtTime;
		public ImageView imgProgrammeImage;
		public LinearLayout containerPreviousControls;
		public ImageButton btnProgrammeOnThisShow;
		public ImageButton btnProgrammeReplay;

	}

	/**
	 * stationColor is a colour int, later used as the title text colour.
	 */
	public ScheduleItemAdapter(Context c, int resourceId, RTEDataItem[] items, int stationColor) {
		super(c, resourceId, items);
		this.items = items;
		this.stationColor = stationColor;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		View view = convertView;

		if (view == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.schedule_row, null);
			viewHolder = new ViewHolder();
			viewHolder.txtProgrammeTitle = (TextView) view.findViewById(R.id.txtProgrammeTitle);
			viewHolder.txtProgrammeDescription = (TextView) view.findViewById(R.id.txtProgrammeDescription);
			viewHolder.imgProgrammeImage = (ImageView) view.findViewById(R.id.imgProgrammeImage);
			viewHolder.containerPreviousControls = (LinearLayout) view.findViewById(R.id.containerPreviousControls);
			viewHolder.btnProgrammeOnThisShow = (ImageButton) view.findViewById(R.id.btnProgrammeOnThisShow);
			viewHolder.btnProgrammeReplay = (ImageButton) view.findViewById(R.id.btnProgrammeReplay);
			view.setTag(viewHolder);
		} else {
			// Every view this adapter creates gets its holder as a tag, so a reused view always
			// carries one.
			viewHolder = (ViewHolder) view.getTag();
		}

		setView(position, viewHolder);

		return view;
	}

	public void setView(int position, final ViewHolder viewHolder) {
		// Items are shown in reverse order (index 0 is displayed last)
		if (items[items.length - 1 - position] != null) {
			final RTEDataItem item = items[items.length - 1 - position];
			viewHolder.txtProgrammeTitle.setText(item.getStartTime() + " - " + item.title);
			viewHolder.txtProgrammeTitle.setTextColor(stationColor);
			viewHolder.txtProgrammeDescription.setText(item.description);
			// Set list item controls container visibility
			if (item.hasPrevious && item.itemId != null && !item.itemId.equalsIgnoreCase("none")) {
				viewHolder.containerPreviousControls.setVisibility(View.VISIBLE);

				// The listeners are set again on every bind and hold the final item, so a reused
				// row's buttons act on the item it now shows.
				viewHolder.btnProgrammeOnThisShow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onThisShowClicked(v, item);
					}
				});

				// The replay button is only enabled on API 14 and above. On lower levels it is
				// INVISIBLE, so it keeps its place in the layout.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					viewHolder.btnProgrammeReplay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onReplayClicked(v, item);
						}
					});
					viewHolder.btnProgrammeReplay.setVisibility(View.VISIBLE);
				} else {
					viewHolder.btnProgrammeReplay.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.containerPreviousControls.setVisibility(View.GONE);
			}

			if (item.thumbnailUrl != null) {
				// Glide is bound to the application context here, not to an activity.
				GlideApp.with(app).load(item.thumbnailUrl).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imgProgrammeImage);
			} else {
				// Setting a transparent image clears the picture a reused row may still show from
				// its earlier item.
				viewHolder.imgProgrammeImage.setImageResource(android.R.color.transparent);
			}
		}
	}
}
