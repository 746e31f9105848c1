/*
 * Binder-capable callback for ad lifecycle events: a failure carrying its error, plus load, open,
 * close and click.
 */
package ads.client;

import android.os.IInterface;

public interface AdEventListener extends IInterface
{
    public abstract void onAdFailed(AdError adError);

    public abstract void onAdLoaded();

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onAdClicked();
}
