/*
 * Runnable that reports a failed ad load, with error code 1, to the callback held by the owner's
 * AdHolder. It does nothing when no callback is set, and a RemoteException is logged as a warning
 * instead of being thrown.
 */
package ads.client;

import android.os.RemoteException;

import java.util.Objects;

import logging.AdLogger;

final class FailedLoadNotifier implements Runnable {
    final AdLoaderOwner target;

    FailedLoadNotifier(AdLoaderOwner adLoader) {
        Objects.requireNonNull(adLoader);
        this.target = adLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdHolder adHolder = this.target.holder;
        // With no callback registered, the failure is dropped without any log.
        if (adHolder.getCallback() != null) {
            try {
                // the callback declares no RemoteException; this keeps the catch below legal
                if (false) {
                    throw (RemoteException) null;
                }
                // The error code is always 1 from this path.
                adHolder.getCallback().onAdFailedToLoad(1);
            } catch (RemoteException e) {
                AdLogger.logWarning("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
