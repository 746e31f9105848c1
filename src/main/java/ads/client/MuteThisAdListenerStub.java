/*
 * Binder-side base for mute-this-ad listeners. asInterface turns an IBinder into a
 * MuteThisAdListener, and incoming transaction 1 is routed to the subclass's onMuteThisAd.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;

/** An abstract utility class for implementing MuteThisAdListener. */
public abstract class MuteThisAdListenerStub extends yq_2 implements MuteThisAdListener {

  public MuteThisAdListenerStub() {
    super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
  }

  /**
   * Returns null for a null binder. If the binder's local interface already implements
   * MuteThisAdListener, that same-process object is returned. Otherwise a proxy is returned that
   * sends calls across the binder.
   */
  public static MuteThisAdListener asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    if (queryLocalInterface instanceof MuteThisAdListener) {
      return (MuteThisAdListener) queryLocalInterface;
    }
    return new MuteThisAdListenerProxy(iBinder);
  }

  @Override
  protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
    // Only code 1 is handled and it takes no arguments. Other codes return false so the base class
    // can treat them as unknown.
    if (code == 1) {
      onMuteThisAd();
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
