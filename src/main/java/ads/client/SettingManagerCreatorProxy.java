/*
 * Sends a create-setting-manager request to a remote creator as transaction 1, with a wrapped
 * object and a fixed int, and returns the binder it sends back.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class SettingManagerCreatorProxy extends xq_2 implements IInterface {
  SettingManagerCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
  }

  public final IBinder newSettingManager(IObjectWrapper iObjectWrapper, int i) {
    Parcel data = b();
    zq_2.zze(data, iObjectWrapper);
    data.writeInt(254380000);
    Parcel reply = c(1, data);
    IBinder binder = reply.readStrongBinder();
    // The reply is recycled right after the strong binder is read out of it, so nothing else may
    // be read from it afterwards.
    reply.recycle();
    return binder;
  }
}
