/*
 * Adapts a MuteReason to the public AdMuteReason type. The description is read once in the
 * constructor and cached, so getDescription and toString return that stored value, and getReason
 * gives back the wrapped object.
 */
package ads.client;

import android.os.RemoteException;

import ads.AdMuteReason;
import logging.AdLogger;

public final class MuteReasonWrapper implements AdMuteReason {
    private final String description;
    private final MuteReason reason;

    public MuteReasonWrapper(MuteReason a) {
        String str;
        this.reason = a;
        try {
            // the call declares no RemoteException; this keeps the catch below legal
            if (false) {
                throw (RemoteException) null;
            }
            // This is the only call made on the wrapped reason; later changes to it are not
            // reflected in the cached description.
            str = a.getDescription();
        } catch (RemoteException e) {
            AdLogger.logError("", e);
            // When the call fails, the description stays null, and both getDescription and
            // toString then return null.
            str = null;
        }
        this.description = str;
    }

    @Override // ads.AdMuteReason
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String toString() {
        return this.description;
    }

    public final MuteReason getReason() {
        return this.reason;
    }
}
