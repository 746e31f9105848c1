/*
 * Proxy bound to a binder under the correlation ID provider descriptor; it declares no methods of
 * its own.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.xq_2;

public final class CorrelationIdProxy
  extends xq_2
  implements IInterface
{
  CorrelationIdProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
  }
}
