/*
 * Overrides each method of q30_2 shown here as a no-op: the void methods ignore their arguments,
 * and zzc returns null.
 */
package ads.client;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.j30_2;
import com.google.android.gms.internal.ads.q30_2;

public final class NullAppOpenAdCallback extends q30_2 {

    @Override
    public final void zzb(String str, b_2 wrapper) {

    }

    @Override
    public final b_2 zzc(String str) {
        // Callers get null for any string passed in.
        return null;
    }

    @Override
    public final void zzd(b_2 wrapper) {
    }

    /**
     * This method is synchronized but has an empty body, so a call only takes this object's lock
     * briefly.
     */
    @Override
    public final synchronized void zzdB(b_2 wrapper) {
    }

    @Override
    public final void zzdC(b_2 wrapper) {
    }

    @Override
    public final void zzdD(j30_2 listener) {

    }

    @Override
    public final void zze() {

    }

    @Override
    public final void zzf(b_2 wrapper, int i) {

    }

    @Override
    public final void zzg(b_2 wrapper) {
    }
}
