/*
 * Callback interface on Android's IInterface with one argument-free event notification.
 */
package ads.client;

import android.os.IInterface;

public abstract interface AdEventCallback
  extends IInterface
{
  public abstract void notifyEvent();
}
