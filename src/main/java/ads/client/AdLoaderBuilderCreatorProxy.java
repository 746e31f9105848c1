/*
 * Client-side proxy for the ad loader builder creator descriptor given to the superclass. Its one
 * method writes the wrapper, ad unit id, adapter creator and a version into a parcel, then reads a
 * binder back from the reply to code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.rc0;
import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class AdLoaderBuilderCreatorProxy
  extends xq_2
  implements IInterface
{
  AdLoaderBuilderCreatorProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
  }
  
  public final IBinder createAdLoaderBuilder(b_2 wrapper, String adUnitId, rc0 adapterCreator, int version)
  {
    Parcel data = b();
    zq_2.zze(data, wrapper);
    data.writeString(adUnitId);
    zq_2.zze(data, adapterCreator);
    // a fixed client version is sent instead of the given one
    data.writeInt(254380000);
    // The receiving side reads arguments in the order written above, so reordering the writes
    // breaks the call. The binder is read before recycle because the reply parcel must not be used
    // after it is recycled.
    Parcel reply = c(1, data);
    IBinder result = reply.readStrongBinder();
    reply.recycle();
    return result;
  }
}
