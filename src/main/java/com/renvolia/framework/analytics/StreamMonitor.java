package com.renvolia.framework.analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;

/**
 * Watches a listening session: from startMonitor to stopMonitor it notifies its observers, every
 * INTERVAL_MS and at the stop, with the listening time so far in ms.
 */
public class StreamMonitor extends Observable {

    static final long INTERVAL_MS = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void startMonitor() {
        stopMonitor();
        startTime = System.currentTimeMillis();
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void stopMonitor() {
        handler.removeCallbacks(tick);
        if (startTime >= 0) {
            report();
            startTime = -1;
        }
    }

    private void report() {
        setChanged();
        notifyObservers(System.currentTimeMillis() - startTime);
    }
}
