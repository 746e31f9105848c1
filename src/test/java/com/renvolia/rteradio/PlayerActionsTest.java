/*
 * Checks the actions on the player screen: mailing the programme or station, the website screen
 * with its WebView, sharing the live programme, the back key, and the URI helpers behind them.
 * Setup opens the player and waits until the now-playing feed has items, because several checks
 * depend on what is playing. Started intents are taken from Robolectric's record one at a time
 * through nextStarted. Where the app ends the process, assertExits installs a SecurityManager
 * whose exit check throws, so the exit unwinds back into the test instead of stopping the JVM.
 */
package com.renvolia.rteradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.atinternet.tracker.ATInternet;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.URIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Contact, website, sharing and leaving, from the player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActionsTest {

    private PlayerActivity player;

    @Before
    public void setUp() throws Exception {
        player = AppHost.openPlayer();
        AppHost.waitFor(() -> player.rteApp.nowPlayingFeed.getItems() != null, 10000);
    }

    /**
     * Each call removes the intent it returns from Robolectric's queue, so successive calls see
     * successive starts.
     */
    private Intent nextStarted() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /** Runs the action, which must end the process; the exit is caught instead. */
    @SuppressWarnings("removal")
    private static void assertExits(Runnable action) {
        // A private subclass of SecurityException can be thrown from checkExit and caught
        // precisely, without swallowing any other security failure.
        class Exit extends SecurityException {
        }
        SecurityManager previous = System.getSecurityManager();
        // setSecurityManager is deprecated for removal, which is why the method suppresses that
        // warning. The empty checkPermission lets every other check pass while this manager is
        // installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            // Reached only if the action returned without exiting.
            throw new AssertionError("the app did not exit");
        } catch (Exit expected) {
            // ended the process
        } finally {
            // The previous manager is put back even when the action fails, so later tests run
            // without the throwing exit check.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void contactMailsTheProgrammeElseTheStationAndSaysWhenNoMailApp() {
        player.findViewById(R.id.btnContact).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // With the default station, the address comes from the programme now playing.
        assertEquals(Uri.parse("mailto:morning@example.com"), mail.getData());
        assertEquals("Message from Android app user", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Switching to the station whose id field is "4" changes the address to that station's.
        player.app.currentStation = player.app.stations.getStation("id", "4");
        player.findViewById(R.id.btnContact).performClick();
        assertEquals(Uri.parse("mailto:classic@example.com"), nextStarted().getData());

        // With activity checks on, Robolectric throws when no activity resolves an intent, as a
        // device would. The app has to handle that case and show the toast.
        shadowOf(AppHost.app()).checkActivities(true);
        player.findViewById(R.id.btnContact).performClick();
        assertEquals("No e-mail app available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void websiteShowsTheStationPageWithTheTrackerUserIdOnceLoaded() {
        player.findViewById(R.id.btnWebsite).performClick();
        WebActivity web = AppHost.follow(WebActivity.class);
        WebView webView = web.findViewById(R.id.webView);
        String[] userId = new String[1];
        // The tracker hands over its user id through a callback, and the array lets the lambda
        // store it for the URL check.
        ATInternet.getInstance().getDefaultTracker().getUserId(id -> userId[0] = id);

        assertEquals("http://127.0.0.1:8089/www/radio1.html?atiuserid=" + userId[0], shadowOf(webView).getLastLoadedUrl());
        // The page stays invisible until loading reaches 100, and only then is it shown.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, webView.getVisibility());

        // An https link is loaded inside the same WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://127.0.0.1:8089/www/next.html");
        assertEquals("https://127.0.0.1:8089/www/next.html", shadowOf(webView).getLastLoadedUrl());
        // The screen turned off and on again keeps the page the user went to.
        AppHost.controllers.get(web).pause().resume();
        assertEquals("https://127.0.0.1:8089/www/next.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:a%20b@example.com");
        // A mailto link leaves the WebView as a started intent, with %20 decoded to a space in the
        // address.
        assertEquals(Uri.parse("mailto:a b@example.com"), nextStarted().getData());

        // Once the WebView reports it can go back, the back key goes back one page instead of
        // closing the screen.
        shadowOf(webView).setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        web.findViewById(R.id.btnClose).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareFillsTheLiveMessageAndLinkForEveryTextApp() {
        AppHost.addShareTarget();

        player.findViewById(R.id.btnShare).performClick();

        Intent chooser = nextStarted();
        // The share is offered through a chooser. The inner intent is aimed at one package and
        // carries the programme as subject and a live link as text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.notes", share.getPackage());
        assertEquals("Morning Show", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I'm listening to Morning Show on Radio One: http://127.0.0.1:8089/player/live/9/1001/17-12-2026",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnThePlayerAsksToExitOrMinimise() {
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The exit dialog is a fragment added under the tag "ExitDialog", so the test waits for
        // that tag before reading its AlertDialog.
        AppHost.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("ExitDialog") != null, 5000);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("ExitDialog")).getDialog();
        assertNotNull(dialog);

        // The negative button minimises, finishing the player without ending the process. Idling
        // the main looper runs the work the click posted.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());

        // The positive button, on the same dialog, must end the process.
        assertExits(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    @Test
    public void backOnAnotherScreenClosesItWhilePlayingElseExitsTheApp() {
        player.findViewById(R.id.btnPlayerPlayStop).performClick();
        boolean[] playing = new boolean[1];
        // The flag is OR-assigned, so it stays true once a live PLAYING event has been seen.
        player.app.addAudioEventListener(event -> playing[0] |= event.type == AudioEvent.AudioType.LIVE && event.state == PlayerState.PLAYING);
        AppHost.waitFor(() -> playing[0], 20000);
        player.findViewById(R.id.btnWebsite).performClick();
        WebActivity web = AppHost.follow(WebActivity.class);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // While live audio plays, back closes only the website screen and playback goes on.
        assertTrue(web.isFinishing());
        assertTrue(player.app.isPlaying());

        player.findViewById(R.id.btnWebsite).performClick();
        WebActivity second = AppHost.follow(WebActivity.class);
        // Stopping playback first makes back on the second website screen end the app instead.
        player.findViewById(R.id.btnPlayerPlayStop).performClick();
        assertExits(() -> second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // Once the app has exited, no notification with that id is left behind.
        assertNull(shadowOf(manager).getNotification(12345678));
    }

    @Test
    public void uriManagerMailsMailtoViewsOtherSchemesAndMakesNothingWithoutOne() {
        // A mailto URI becomes a SENDTO intent carrying the subject and body as extras.
        Intent mail = URIManager.actionURI("mailto:a@example.com", "Subject", "Body");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent view = URIManager.actionURI("tel:123", null, null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A string with no scheme yields no intent at all.
        assertNull(URIManager.actionURI("no scheme", null, null));

        // A parameter is joined with & when a query already exists, and is placed before any
        // fragment, giving ?atiuserid=u#top.
        assertEquals("http://h/p?a=1&atiuserid=u", WebActivity.appendUri("http://h/p?a=1", "atiuserid=u"));
        assertEquals("http://h/p?atiuserid=u#top", WebActivity.appendUri("http://h/p#top", "atiuserid=u"));
    }
}
