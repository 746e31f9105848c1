/*
 * Binder interface for a callback that reports readiness and receives paid-event values.
 */
package ads.client;

import android.os.IInterface;

public interface ParcelCallback extends IInterface {
    boolean isReady();
    void onParcelReceived(PaidEventValue paidEventParcel);
}
