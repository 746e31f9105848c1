/*
 * Models a certificate by a hash of its 25 constructor bytes plus bytes supplied by a subclass,
 * and matches it against any d2_2 by checking zze against that hash before comparing unwrapped zzd
 * bytes with getCertificateBytes.
 */
package app.signature;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.c2_2;
import com.google.android.gms.common.internal.d2_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class ByteArrayCertificate extends c2_2 {
    private final int certHash;

    abstract byte[] getCertificateBytes();

    /**
     * ISO-8859-1 is a charset every Java platform must support, so the catch should not run.
     */
    protected static byte[] asLatin1Bytes(String s) {
        try {
            return s.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    protected ByteArrayCertificate(byte[] certificate) {
        // Only the hash of these bytes is kept; any length but 25 throws IllegalArgumentException.
        Preconditions.checkArgument(certificate.length == 25);
        this.certHash = Arrays.hashCode(certificate);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        d2_2 that;
        if (!(o instanceof d2_2)) {
            return false;
        }
        try {
            that = (d2_2) o;
            // Differing hashes reject cheaply before the other side's bytes are fetched.
            if (that.zze() != this.certHash) {
                return false;
            }
            IObjectWrapper thatBytes = that.zzd();
            if (thatBytes == null) {
                return false;
            }
            return Arrays.equals(getCertificateBytes(), (byte[]) ObjectWrapper.unwrap(thatBytes));
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.certHash;
    }

    @Override // com.google.android.gms.common.internal.d2_2
    public final IObjectWrapper zzd() {
        return ObjectWrapper.wrap(getCertificateBytes());
    }

    @Override // com.google.android.gms.common.internal.d2_2
    public final int zze() {
        return this.certHash;
    }
}
