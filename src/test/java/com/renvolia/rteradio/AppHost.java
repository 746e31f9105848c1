package com.renvolia.rteradio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.renvolia.feedserver.FeedServer;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.rteradio.analytics.ATInternetManager;

import java.lang.reflect.Field;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host steps Robolectric leaves undone: the feed server the bundled config points at, the
 * player services behind bindService, the launch from the manifest's launcher entry, and the
 * activities the app starts.
 */
public final class AppHost {

    private static FeedServer server;

    /** The player services the host created, by class. */
    static final Map<Class<?>, Service> services = new HashMap<>();

    /** The controllers of the activities that follow started, to pause, resume or destroy them. */
    static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private AppHost() {
    }

    public static synchronized void startFeedServer() throws Exception {
        if (server == null) server = new FeedServer(Paths.get("stubs/feeds"), FeedServer.PORT).start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates the two player services and hands their binders to bindService, as Android would. */
    static void createServices() {
        for (Class<? extends Service> serviceClass : Arrays.asList(RTEStreamingService.class, RTEOnDemandService.class)) {
            // onCreate is called here rather than through the controller, which would run the
            // main looper, and with it the app's bindService, before the binder is registered.
            Service service = Robolectric.buildService(serviceClass).get();
            service.onCreate();
            services.put(serviceClass, service);
            shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(app(), serviceClass),
                    new ComponentName(app(), serviceClass), service.onBind(null));
        }
    }

    /** Starts the manifest's launcher activity, and the player services once it is created. */
    static ActivityController<? extends Activity> launch() throws Exception {
        // The app's singletons outlive Robolectric's application between tests: start them anew.
        for (Class<?> singleton : Arrays.asList(ATInternetManager.class, AimAdvertManager.class)) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        controllers.clear();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // Once the launcher has chosen the audio library, before the app binds the services.
        createServices();
        return controller.start().postCreate(null).resume().visible();
    }

    /** With the feed server running, starts the app from its launcher and follows it to the player. */
    static PlayerActivity openPlayer() throws Exception {
        startFeedServer();
        launch();
        return follow(PlayerActivity.class);
    }

    /** Waits for the app to start an activity of that class, and starts it. */
    static <T extends Activity> T follow(Class<T> activityClass) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            while (next != null && !activityClass.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app()).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        }, 15000);
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, started[0]).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Installs an app that takes shared text, as a phone has. */
    static void addShareTarget() {
        ResolveInfo notes = new ResolveInfo();
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "com.example.notes";
        notes.activityInfo.name = "com.example.notes.Share";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), notes);
    }

    /** Hands a finished activity's result to the activity that started it for a result. */
    static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Sends the broadcast, then hands the app's service intents on (see toServices). */
    static void broadcastToServices(Intent broadcast) {
        toServices(() -> app().sendBroadcast(broadcast));
    }

    /** Hands a media key to the app's media button receiver, as the system does. */
    static void mediaKey(BroadcastReceiver receiver, int keyCode) {
        toServices(() -> receiver.onReceive(app(), new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))));
    }

    /**
     * Runs the action, then hands each action the app gives startService to the service that
     * resolves it, as Android would; returns once one has been handed on.
     */
    private static void toServices(Runnable action) {
        action.run();
        boolean[] delivered = new boolean[1];
        waitFor(() -> {
            for (Intent intent = shadowOf(app()).getNextStartedService(); intent != null; intent = shadowOf(app()).getNextStartedService()) {
                if (intent.getAction() == null) continue; // the app's bindService calls
                ResolveInfo resolved = app().getPackageManager().resolveService(intent, 0);
                for (Class<?> serviceClass : services.keySet()) {
                    if (serviceClass.getName().equals(resolved.serviceInfo.name)) {
                        services.get(serviceClass).onStartCommand(intent, 0, 1);
                        delivered[0] = true;
                    }
                }
            }
            return delivered[0];
        }, 5000);
    }

    /** Runs the main looper in 10 ms steps, while other threads work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
