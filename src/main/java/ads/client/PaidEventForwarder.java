/*
 * Receives paid-event values and, when a listener was supplied, converts the precision type,
 * currency code and value in micros into the listener's value object and passes it on. With no
 * listener, events are dropped.
 */
package ads.client;

import androidx.annotation.Nullable;

import fa.i_2;
import fa.s_2;

public final class PaidEventForwarder extends OnPaidEventListenerStub
{
    @Nullable
    private final s_2 listener;

    public PaidEventForwarder(@Nullable s_2 listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onParcelReceived(PaidEventValue paidEventValue)
    {
        // Null check keeps a forwarder built with no listener from throwing on each event.
        if (this.listener != null) {
            s_2 paidEventListener = this.listener;
            i_2 value = i_2.zza(paidEventValue.precisionType, paidEventValue.currencyCode, paidEventValue.valueMicros);
            paidEventListener.onPaidEvent(value);
        }

    }

    // True when no listener is set.
    @Override
    public final boolean isReady()
    {
        return this.listener == null;
    }
}
