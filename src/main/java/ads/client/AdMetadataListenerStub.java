/*
 * Receives binder calls for the ad metadata-changed listener. asInterface turns an IBinder into an
 * AdEventCallback, and an incoming transaction with code 1 is passed to the subclass's
 * notifyEvent.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;

public abstract class AdMetadataListenerStub extends yq_2 implements AdEventCallback {

    public AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    public static AdEventCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local object means the caller is in the same process, so it is returned directly;
        // otherwise calls go through AdMetadataListenerProxy.
        final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        if (queryLocalInterface instanceof  AdEventCallback) {
            return (AdEventCallback) queryLocalInterface;
        }
        return new AdMetadataListenerProxy(iBinder);
    }

    @Override
    protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled here; any other code returns false.
        if (code != 1) {
            return false;
        }
        this.notifyEvent();
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void notifyEvent();
}
