/*
 * Base list adapter for the app's screens. It keeps a layout inflater from the given context and
 * the application singleton for subclasses to use. Its setView does nothing; PodcastsItemAdapter
 * overrides it to fill its rows.
 */
package com.renvolia.rteradio.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.renvolia.rteradio.RTEMainApplication;

public class ItemAdapter extends ArrayAdapter<Object> {

	protected LayoutInflater inflater;
	protected RTEMainApplication app;

	public ItemAdapter(Context context, int resource, Object[] objects) {
		super(context, resource, objects);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app = RTEMainApplication.getInstance();
	}

	public void setView(int position, View view) {

	}
}
