package ads.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into a setting manager creator, reusing a local implementation when one is present.
 */
final class SettingManagerBinderConverter
  implements ra.r_2
{
  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  static final SettingManagerBinderConverter INSTANCE = new SettingManagerBinderConverter();
  
  private SettingManagerBinderConverter() {}
  
  @Override
  public final Object zza(Object binder)
  {
    binder = (IBinder)binder;
    // A null binder gives null, not a proxy.
    if (binder == null) {
      return null;
    }
    // An in-process implementation is returned directly; any other binder gets a new proxy on each
    // call.
    IInterface localInterface = ((IBinder)binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    if ((localInterface instanceof SettingManagerCreatorProxy)) {
      return (SettingManagerCreatorProxy)localInterface;
    }
    return new SettingManagerCreatorProxy((IBinder)binder);
  }
}
