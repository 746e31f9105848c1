/*
 * Proxy side of the paid event listener, using the codes the stub's switch expects. isReady uses
 * code 2 and decodes a boolean from the reply. onParcelReceived writes the value under code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class OnPaidEventListenerProxy
  extends xq_2
  implements ParcelCallback
{
  OnPaidEventListenerProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
  }
  
  @Override
  public final boolean isReady()
  {
    Parcel reply = c(2, b());
    boolean ready = zq_2.zza(reply);
    reply.recycle();
    return ready;
  }
  
  @Override
  public final void onParcelReceived(PaidEventValue value)
  {
    Parcel data = b();
    zq_2.zzc(data, value);
    // Unlike isReady, no reply parcel is read back for code 1.
    d(1, data);
  }
}
