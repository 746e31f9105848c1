/*
 * Supplies the ways of creating a signal-generator object. There is no local implementation, a
 * remote instance can be loaded through DynamiteCreator, or an AdManagerCreator can be used. Both
 * non-local paths pass the wrapped context, the signal config and the same constant 254380000.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import ads.util.DynamiteCreator;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.lm0;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.rc0;

import java.util.Objects;

final class SignalGeneratorTask extends SignalTaskBase {
  final Context context;
  final rc0 signalConfig;

  SignalGeneratorTask(AdLoaderFactory adLoaderFactory, Context context, rc0 signalConfig) {
    super();
    this.context = context;
    this.signalConfig = signalConfig;
    // The factory must be non-null or construction throws NullPointerException. It is not kept
    // after the check.
    Objects.requireNonNull(adLoaderFactory);
  }

  @Override
  @Nullable
  protected final Object createLocal() {
    // There is no in-process implementation, so this path always yields null.
    return null;
  }

  @Override
  @Nullable
  public final Object createRemote() {
    // Loads the named dynamite creator class and converts its binder to a creator interface. The
    // creator is then asked to build the generator from the wrapped context, config and constant.
    Context context = this.context;
    IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
    try {
      return ((mm0) DynamiteCreator.newRemoteInstance(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
          binder -> lm0.zzb((IBinder) binder))).zze(wrappedContext, this.signalConfig, 254380000);
    } catch (RemoteException | zzr | NullPointerException unused) {
      return null;
    }
  }

  @Override
  public final Object createWithCreator(AdManagerCreator adManagerCreator) {
    return adManagerCreator.createAdMessenger(ObjectWrapper.wrap(this.context), this.signalConfig, 254380000);
  }
}
