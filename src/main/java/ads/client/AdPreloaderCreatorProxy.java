/*
 * Client-side binder proxy for the "IAdPreloaderCreator" interface. createPreloader writes both
 * arguments and a fixed integer into the parcel, sends a code-1 transaction and returns the strong
 * binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.rc0;
import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class AdPreloaderCreatorProxy extends xq_2 implements IInterface {
    AdPreloaderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
    }

    public final IBinder createPreloader(b_2 wrapper, rc0 requestInfo, int versionCode) {
        Parcel b = b();
        zq_2.zze(b, wrapper);
        zq_2.zze(b, requestInfo);
        b.writeInt(254380000);
        Parcel c = c(1, b);
        // The binder is read before recycle, because a parcel must not be used after it is
        // recycled.
        IBinder readStrongBinder = c.readStrongBinder();
        c.recycle();
        return readStrongBinder;
    }
}
