/*
 * Receives binder calls for the ad-click listener interface and passes each one to the subclass's
 * onAdClicked.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;

/** An abstract utility class for implementing AdClickListener. */
public abstract class AdClickListenerStub extends yq_2 implements AdClickListener {

  public AdClickListenerStub() {
    super("com.google.android.gms.ads.internal.client.IAdClickListener");
  }

  @Override
  protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
    // Only transaction code 1 is handled. It reads no arguments and writes a no-exception reply,
    // and any other code returns false.
    if (code == 1) {
      onAdClicked();
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
