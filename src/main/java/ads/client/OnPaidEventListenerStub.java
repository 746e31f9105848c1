/*
 * Receiving side of the paid event listener. asInterface turns a binder into a ParcelCallback,
 * preferring an object in the same process and otherwise wrapping the binder in
 * OnPaidEventListenerProxy. b maps incoming codes 1 and 2 onto the two abstract methods that
 * subclasses implement.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;
import com.google.android.gms.internal.ads.zq_2;

public abstract class OnPaidEventListenerStub
  extends yq_2
  implements ParcelCallback
{
  public OnPaidEventListenerStub()
  {
    super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
  }
  
  /**
   * Returns null for a null binder. The lookup uses the same descriptor as the constructor, so the
   * two strings must stay identical for the local object to be found.
   */
  public static ParcelCallback asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    if ((localInterface instanceof ParcelCallback)) {
      return (ParcelCallback)localInterface;
    }
    return new OnPaidEventListenerProxy(binder);
  }
  
  // Transaction 1 delivers a paid event value, transaction 2 reports readiness.
  @Override
  protected final boolean b(int code, Parcel data, Parcel reply, int flags)
  {
    switch (code)
    {
    // Codes other than 1 and 2 return false and write nothing to the reply.
    default: 
      return false;
    case 2: 
      // isReady runs before anything is written, so the reply holds the no-exception marker
      // followed by 1 for true or 0 for false.
      int ready = isReady() ? 1 : 0;
      reply.writeNoException();
      reply.writeInt(ready);
      return true;
    case 1: 
      PaidEventValue value = (PaidEventValue)zq_2.zzb(data, PaidEventValue.CREATOR);
      zq_2.zzh(data);
      onParcelReceived(value);
      reply.writeNoException();
      return true;
    }
  }
  
  @Override
  public abstract void onParcelReceived(PaidEventValue value);
  
  @Override
  public abstract boolean isReady();
}
