/*
 * Client-side proxy for IOutOfContextTester that packs a query string and two wrapped objects into
 * one request and sends it as transaction 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.xq_2;
import com.google.android.gms.internal.ads.zq_2;

public final class OutOfContextTesterProxy extends xq_2 implements OutOfContextTester
{
    OutOfContextTesterProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void runOutOfContextTest(String query, b_2 clickListener, b_2 easListener)
    {
        Parcel parcel = b();
        // Write order of query, clickListener, then easListener must match the order
        // OutOfContextTesterStub reads them.
        parcel.writeString(query);
        zq_2.zze(parcel, clickListener);
        zq_2.zze(parcel, easListener);
        d(1, parcel);
    }
}
