/*
 * Hosts the live player's binder. onCreate builds it for the chosen audio library and attaches it
 * to this service before any client binds. onDestroy has it clean up.
 */
package com.renvolia.framework.player;

import android.content.Intent;
import android.os.IBinder;

/** Serves the live player's binder, built for the chosen audio library. */
public class StreamingService extends AudioService {

    /**
     * The library is read only in onCreate, so it must be set before the service starts.
     */
    private static AudioLibrary audioLibrary = AudioLibrary.EXO;

    private StreamingServiceBinder binder;

    public static void setAudioLibrary(AudioLibrary library) {
        audioLibrary = library;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        switch (audioLibrary) {
            case EXO:
            default:
                binder = new StreamingServiceBinderExo(this);
        }
        // attach runs right after the binder is built, and Android calls onBind only after
        // onCreate returns.
        binder.attach(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // clean runs before the base teardown.
        binder.clean();
        super.onDestroy();
    }
}
