/*
 * Client-side binder proxy for ILiteSdkInfo. getLiteSdkVersion sends transaction code 1 and
 * decodes a LiteSdkVersion from the reply, and getAdapterCreator sends code 2 and wraps the
 * returned binder. Each getter recycles its reply only once the result has been read.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.qc0;
import com.google.android.gms.internal.ads.rc0;
import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class LiteSdkInfoProxy extends xq_2 implements LiteSdkInfo
{
    LiteSdkInfoProxy(IBinder iBinder)
    {
        // The descriptor must match the one the remote side expects for this interface.
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final rc0 getAdapterCreator()
    {
        Parcel parcel = c(2, b());
        rc0 adapterCreator = qc0.zzf(parcel.readStrongBinder());
        // Safe to recycle here because the strong binder has already been read out of the parcel.
        parcel.recycle();
        return adapterCreator;
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion()
    {
        Parcel parcel = c(1, b());
        LiteSdkVersion liteSdkVersion = (LiteSdkVersion) zq_2.zzb(parcel, LiteSdkVersion.CREATOR);
        parcel.recycle();
        return liteSdkVersion;
    }
}
