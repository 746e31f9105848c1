/*
 * Receives preload-result binder calls and reads an AdPreloadParcel from the incoming data. That
 * parcel goes to onPreloadComplete for code 1 or onPreloadFailed for code 2, and other codes
 * return false.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;
import com.google.android.gms.internal.ads.zq_2;

/** An abstract utility class for implementing PreloadCallback. */
public abstract class PreloadCallbackStub extends yq_2 implements PreloadCallback {

  public PreloadCallbackStub() {
    super("com.google.android.gms.ads.internal.client.IAdPreloadCallback");
  }

  @Override
  protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      AdPreloadParcel adPreloadParcel =
          (AdPreloadParcel) zq_2.zzb(data, AdPreloadParcel.CREATOR);
      // The argument is fully read from the parcel before the callback runs. The no-exception
      // reply is written only after the callback returns.
      zq_2.zzh(data);
      onPreloadComplete(adPreloadParcel);
      reply.writeNoException();
      return true;
    } else if (code == 2) {
      AdPreloadParcel adPreloadParcel2 =
          (AdPreloadParcel) zq_2.zzb(data, AdPreloadParcel.CREATOR);
      zq_2.zzh(data);
      onPreloadFailed(adPreloadParcel2);
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
