/*
 * Receiving side of the "IMuteThisAdReason" binder interface. asInterface turns an IBinder into a
 * MuteReason, and the transaction handler answers code 1 with getDescription and code 2 with
 * getTitle, writing the string into the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.yq_2;

public abstract class MuteReasonStub extends yq_2 implements MuteReason {

    public MuteReasonStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    public static MuteReason asInterface(IBinder iBinder) {
        // A null binder gives back null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        // A binder in this process returns its local object, which is used directly with no parcel
        // round trip; any other binder is wrapped in a MuteReasonProxy.
        if (queryLocalInterface instanceof MuteReason) {
            return (MuteReason) queryLocalInterface;
        }
        return new MuteReasonProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.yq_2
    protected final boolean b(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            String description = getDescription();
            // The no-exception header goes in before the string, so the reader can check for an
            // exception first.
            reply.writeNoException();
            reply.writeString(description);
            return true;
        } else if (code != 2) {
            // Codes other than 1 and 2 return false and write nothing to the reply.
            return false;
        } else {
            String title = getTitle();
            reply.writeNoException();
            reply.writeString(title);
            return true;
        }
    }

    @Override
    public abstract String getDescription();

    @Override
    public abstract String getTitle();
}
