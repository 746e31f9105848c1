/*
 * Lets the user pick a radio station from a gallery and hands the choice back to the calling
 * activity. The choice is returned as the "SelectedStationId" extra with RESULT_OK, while close or
 * back returns RESULT_CANCELED. onCreate loads the stations list from app.stations and attaches an
 * adapter that draws one button image per station. Selecting an item refreshes the "Now on" label,
 * the programme title from the now-playing feed, and whether the select button shows. The adapter,
 * both button handlers and the selection listener all index the same stations list, so it must be
 * filled before the adapter is built.
 */
package com.renvolia.rteradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvolia.framework.model.Station;
import com.renvolia.rteradio.analytics.ATInternetManager;
import com.renvolia.rteradio.data.RTEDataItem;

import java.util.ArrayList;

public class ChangeStationActivity extends RTEActivity {

        private static final String TAG = ChangeStationActivity.class.getSimpleName();

        private SlowGallery galStations;
        /**
         * Stays null until onCreate fills it. Gallery positions are indexes into this list.
         */
        private ArrayList<Station> stations = null;
                /**
                 * The code treats a gallery position as the same index in both the local stations
                 * list and app.stations, so the two must stay in the same order.
                 */
                private AdapterView.OnItemSelectedListener onStationItemSelectedListener =
                        new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                        int position, long id) {

                                                ((TextView)findViewById(R.id.txtStation))
                                                .setText("Now on " + stations.get(position).getValue("name"));

                                                // When the now-playing feed has no item for the
                                                // station, or the item has no title, the programme
                                                // text is cleared in the else branch below.
                                                RTEDataItem foundPlayingItem = rteApp.nowPlayingFeed.getItemById(app.stations.getOption(position,
                                                "id"));
                                                
                                                TextView txtProgramme = ((TextView)thisActivity.findViewById(R.id.txtProgramme));
                        ImageButton btnSelectStation = ((ImageButton)thisActivity.findViewById(R.id.btnSelectStation));
                                                
                        
                        if (foundPlayingItem != null && foundPlayingItem.title != null) {
                                // Sets the text only when the title differs, ignoring case, so an
                                // unchanged title is not written again on every selection.
                                if (!txtProgramme.getText().toString().equalsIgnoreCase(foundPlayingItem.title))
                                txtProgramme.setText(foundPlayingItem.title);
                        } else {
                                txtProgramme.setText("");
                        }

                        // The select button is only offered for a station other than the current one
                        if (app.stations.getStation(position).getValue("id").equals(app.currentStation.getValue("id"))) btnSelectStation.setVisibility(View.INVISIBLE);
                        else btnSelectStation.setVisibility(View.VISIBLE);

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        
                                        }
                                };
                        
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.change_station);


                // setContentView has already run, but nothing that reads app data does. The return
                // is needed because finish() alone would let the following lines run against an
                // uninitialised application.
                if (rteApp == null || !rteApp.frameworkInitialised) {finish();return;}// Application isnt initialised yet!

                // The header drawable is looked up by name. For a station id "abc" the name would
                // be "rte_player_headers_abc".
                setImagesByStation(app.currentStation.getValue("id"));

                // Create and fill an ArrayList with station
                stations = app.stations.getStations();


                galStations = (SlowGallery)findViewById(R.id.galStations);
                galStations.setAdapter(new StationItemAdapter());

                galStations.setOnItemSelectedListener(onStationItemSelectedListener);
                // The gallery starts on the first station in the list rather than on the current
                // station.
                galStations.setSelection(0);
        }

        @Override
        public void onResume() {
                super.onResume();
                ATInternetManager.getInstance().tagScreen(ATInternetManager.ScreenName.RPL_CHANGE_STATION, ATInternetManager.ContentType.AUDIO);
        }
        
        /**
         * Returns the station under the gallery's current selection, not a tapped item.
         */
        public void onSelectStationButtonListener(View v) {
                Intent resultIntent = new Intent();
                int selectedItemPosition = galStations.getSelectedItemPosition();
                resultIntent.putExtra("SelectedStationId", stations.get(selectedItemPosition).getValue("id"));
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
        }
        
        
        public void onStationButtonListener(View v) {

                Log.d(TAG, "onStationButtonListener()");

                // The tag is the Integer position set on each item view in
                // StationItemAdapter.getView, so v must be one of those item views.
                int pos = (Integer) v.getTag();

                Intent resultIntent = new Intent();
                resultIntent.putExtra("SelectedStationId", stations.get(pos).getValue("id"));
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
        }

                /**
                 * Cancels without an extra, so the caller gets no station id.
                 */
                public void onCloseButtonListener(View v) {

                        Log.d(TAG, "onCloseButtonListener()");

                        setResult(Activity.RESULT_CANCELED);
                        finish();
                }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {

                switch (keyCode) {
                // Back gives the same cancelled result as the close button. Every other key goes
                // to the default handling.
                case KeyEvent.KEYCODE_BACK:
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                        return true;
                }

                return super.onKeyDown(keyCode, event);
        }


        /**
         * getIdentifier returns 0 when no drawable has the built name.
         */
        protected void setImagesByStation(String stationId) {
                ((ImageView)findViewById(R.id.imgHeader)).setImageResource(getResources().getIdentifier("rte_player_headers_" + stationId,
                        "drawable", getPackageName()));
        }

        /**
         * Backed directly by the stations list, so it shows one item per station in list order.
         */
        class StationItemAdapter extends ArrayAdapter<Station> {

                StationItemAdapter() {
                        super(ChangeStationActivity.this, R.layout.station, stations);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                        // Reuses a recycled row view when one is given and inflates a new one only
                        // otherwise.
                        if (convertView == null) {
                                convertView = getLayoutInflater().inflate(R.layout.station, parent, false);
                        }

                        // The tag is rewritten on every call because a recycled view may now be
                        // showing a different position. onStationButtonListener reads this tag to
                        // know which station was tapped.
                        convertView.setTag(new Integer(position));

                        ImageView imgStation = (ImageView)convertView.findViewById(R.id.imgStation);

                        // Picks the button image by station id. Id "abc" gives
                        // "rteplayer_changestation_button_abc".
                        imgStation.setImageResource(
                                getResources().getIdentifier(
                                        "rteplayer_changestation_button_" +
                                        stations.get(position).getValue("id"),"drawable",getPackageName()));

                        return convertView;
                }
        }

        /**
         * Returning true without adding items leaves the options menu empty.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                return true;
        }

}
