/*
 * Receiving side of IOutOfContextTester. It handles only transaction code 1, unpacks the query and
 * two binders in the order the proxy writes them, and passes them to the subclass's
 * runOutOfContextTest.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.yq_2;
import com.google.android.gms.internal.ads.zq_2;

public abstract class OutOfContextTesterStub extends yq_2 implements OutOfContextTester
{
    public OutOfContextTesterStub()
    {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
        b_2 clickListener;
        b_2 easListener;
        if (code != 1) {
            // Any other code is reported as unhandled.
            return false;
        }
        String query = data.readString();
        // Both binders are read in the proxy's write order; swapping these lines would swap the
        // two listeners.
        clickListener = b_2.a_2.asInterface(data.readStrongBinder());
        easListener = b_2.a_2.asInterface(data.readStrongBinder());
        zq_2.zzh(data);
        runOutOfContextTest(query, clickListener, easListener);
        // Written only after runOutOfContextTest returns, so an exception thrown from it skips
        // this success marker.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void runOutOfContextTest(String query, b_2 clickListener, b_2 easListener);
}
