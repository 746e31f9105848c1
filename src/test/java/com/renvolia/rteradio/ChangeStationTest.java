/*
 * Tests the change-station screen started from a freshly opened player. Tests pick a station by
 * setting the gallery's selection and wait for its label to change. They then press select, close
 * or back, or tap a station, and check the result code and extras. For a chosen station,
 * AppHost.returnResult hands that result to the player, and the tests check how the player
 * switches: saved id, header image, programme text, ticker and stream start.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The change-station screen, switching stations on the player screen, and the DLS ticker. */
@RunWith(RobolectricTestRunner.class)
public class ChangeStationTest {

    /**
     * Each test gets a new player, since openPlayer relaunches the app and resets its singletons.
     */
    private PlayerActivity player;

    @Before
    public void setUp() throws Exception {
        player = AppHost.openPlayer();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pressing the button makes the app start the screen; follow waits for that intent and starts
     * the activity.
     */
    private ChangeStationActivity openChangeStation() {
        player.findViewById(R.id.btnChangeStation).performClick();
        return AppHost.follow(ChangeStationActivity.class);
    }

    /** Moves the gallery to the station at position, as a swipe would. */
    private void moveTo(ChangeStationActivity screen, int position) {
        screen.<SlowGallery>findViewById(R.id.galStations).setSelection(position);
        // The label changes only after the selection is handled, so this waits for the station
        // name at that gallery position.
        AppHost.waitFor(() -> text(screen, R.id.txtStation).equals("Now on " + player.app.stations.getOption(position, "name")), 5000);
    }

    @Test
    public void choosingAnotherStationShowsItSavesItAndPlaysItsStream() {
        List<AudioEvent> events = new CopyOnWriteArrayList<>();
        player.app.addAudioEventListener(events::add);
        ChangeStationActivity screen = openChangeStation();
        // Gallery position 1 holds station 2, as the saved id below shows.
        moveTo(screen, 1);
        assertEquals("Hits All Morning", text(screen, R.id.txtProgramme));

        screen.findViewById(R.id.btnSelectStation).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result reaches the player only through this call, which stands in for Android
        // passing it back.
        AppHost.returnResult(screen, player);

        assertEquals("2", player.app.currentStation.getValue("id"));
        assertEquals("2", player.app.settings.getString("CurrentStationId"));
        AppHost.waitFor(() -> text(player, R.id.txtProgramme).equals("Hits All Morning"), 5000);
        // The header drawable must be built from station 2's resource.
        assertEquals(R.drawable.rte_player_headers_2,
                shadowOf(((android.widget.ImageView) player.findViewById(R.id.imgHeader)).getDrawable()).getCreatedFromResId());
        AppHost.waitFor(() -> events.stream().anyMatch(e -> e.state == PlayerState.PLAYING), 20000);
        // The ticker shows the DLS text after the programme title and a colon.
        AppHost.waitFor(() -> text(player, R.id.txtTicker).startsWith("Hits All Morning: "), 10000);
    }

    @Test
    public void selectIsHiddenForTheCurrentStationAndAStationTapChoosesIt() {
        ChangeStationActivity screen = openChangeStation();
        // The app opens on Radio One, so select is hidden until another station is in view.
        assertEquals("Now on Radio One", text(screen, R.id.txtStation));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnSelectStation).getVisibility());
        moveTo(screen, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSelectStation).getVisibility());

        SlowGallery gallery = screen.findViewById(R.id.galStations);
        // Waits until the selected view is tagged with position 2, so the tap hits that station's
        // view.
        AppHost.waitFor(() -> Integer.valueOf(2).equals(gallery.getSelectedView().getTag()), 5000);
        gallery.getSelectedView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Position 2 holds station 4, whose id comes back in the result.
        assertEquals("4", shadowOf(screen).getResultIntent().getStringExtra("SelectedStationId"));
    }

    @Test
    public void closeAndBackCancel() {
        ChangeStationActivity screen = openChangeStation();
        screen.findViewById(R.id.btnClose).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Both close and back cancel and finish the screen.
        assertTrue(screen.isFinishing());

        screen = openChangeStation();
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tickerShowsTheDlsTextAndTheDefaultForAStationWithoutOne() {
        // The first station's ticker shows its DLS text.
        AppHost.waitFor(() -> text(player, R.id.txtTicker).equals("Morning Show: the news at nine, then the weather"), 10000);

        ChangeStationActivity screen = openChangeStation();
        moveTo(screen, 2);
        screen.findViewById(R.id.btnSelectStation).performClick();
        AppHost.returnResult(screen, player);

        // Checked without waiting: the station at position 2 has no DLS text, so the default is
        // shown as soon as the result is handled.
        assertEquals("Classic - live", text(player, R.id.txtTicker));
    }
}
