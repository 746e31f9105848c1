/*
 * Forwards onMuteThisAd across a binder to a remote mute-this-ad listener as transaction code 1,
 * adding no arguments of its own.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xq_2;

public final class MuteThisAdListenerProxy extends xq_2 implements MuteThisAdListener {
  MuteThisAdListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
  }

  @Override
  public final void onMuteThisAd() {
    d(1, b());
  }
}
