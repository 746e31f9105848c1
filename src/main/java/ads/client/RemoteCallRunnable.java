/*
 * Runnable that calls zzf(1) on the kk0 target given at construction. It does nothing when the
 * target is null, and it logs a RemoteException instead of letting it escape run.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.kk0;

final class RemoteCallRunnable
  implements Runnable
{
  private final kk0 target;
  
  RemoteCallRunnable(kk0 target)
  {
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    kk0 currentTarget = this.target;
    if (currentTarget != null)
    {
      try
      {
        // the remote call declares no checked exception, this keeps the catch below valid
        if (false) {
          throw (RemoteException) null;
        }
        currentTarget.zzf(1);
        return;
      }
      catch (RemoteException exception)
      {
        ra.p_2.zzl("#007 Could not call remote method.", exception);
        return;
      }
    }
  }
}
