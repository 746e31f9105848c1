/*
 * Produces a native ad view delegate for an ad view layout and an overlay layout in three ways.
 * createViewDelegate asks a given AdManagerCreator, passing both layouts wrapped.
 * createNativeAdViewDelegate loads a remote creator when a flag is on and otherwise uses the
 * broker's local factory. createDelegateStub records use of the feature and returns a
 * NullAppOpenAdCallback placeholder.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.mz_2;
import com.google.android.gms.internal.ads.q30_2;
import com.google.android.gms.internal.ads.qh0;
import com.google.android.gms.internal.ads.t30_2;
import com.google.android.gms.internal.ads.u30_2;
import com.google.android.gms.internal.ads.vz_2;

import java.util.Objects;

import remote.RemoteCreatorLoader;

final class NativeAdViewFactory extends SignalTaskBase {
    final FrameLayout adViewLayout;
    final FrameLayout overlayLayout;
    final Context context;
    final AdLoaderFactory broker;

    NativeAdViewFactory(AdLoaderFactory clientApiBroker, FrameLayout frameLayout, FrameLayout frameLayout2, Context context) {
        super();
        this.adViewLayout = frameLayout;
        this.overlayLayout = frameLayout2;
        this.context = context;
        // The broker is required, and construction fails here with a NullPointerException if it is
        // null.
        Objects.requireNonNull(clientApiBroker);
        this.broker = clientApiBroker;
    }

    @Override
    protected final Object createDelegateStub() {
        AdLoaderFactory.reportFeatureUse(this.context, "native_ad_view_delegate");
        return new NullAppOpenAdCallback();
    }

    @Override
    @Nullable
    public final Object createNativeAdViewDelegate() {
        String errorSource = "ClientApiBroker.createNativeAdViewDelegate";
        Context context = this.context;
        vz_2.zza(context);
        mz_2 flag = vz_2.zzma;
        // When the flag is on, the delegate is created through the remotely loaded creator
        if ((Boolean) ClientSingletons.flags().zzd(flag)) {
            try {
                IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
                IObjectWrapper wrappedAdView = ObjectWrapper.wrap(this.adViewLayout);
                IObjectWrapper wrappedOverlay = ObjectWrapper.wrap(this.overlayLayout);
                // Loads the named creator class through RemoteCreatorLoader, turns the returned
                // binder into a creator with t30_2.zzb, and asks it for a delegate built from the
                // wrapped context, ad view and overlay.
                return q30_2.zzdF(((u30_2) RemoteCreatorLoader.loadCreator(context,
                        "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl",
                        binder -> t30_2.zzb((IBinder) binder))).zze(wrappedContext, wrappedAdView, wrappedOverlay, 254380000));
            } catch (zzr | RemoteException | NullPointerException e) {
                // On a loader failure, RemoteException or NullPointerException, the broker's
                // exception reporter is replaced with one for this context, the error is reported
                // under errorSource, and null is returned without trying the local factory.
                AdLoaderFactory clientApiBroker = this.broker;
                clientApiBroker.setExceptionReporter(qh0.zza(this.context));
                clientApiBroker.getExceptionReporter().zzh(e, errorSource);
                return null;
            }
        }
        // Reached only when the flag is off; the local factory receives the same context and both
        // layouts unwrapped.
        return this.broker.getNativeAdViewDelegateFactory().zza(this.context, this.adViewLayout, this.overlayLayout);
    }

    @Override
    public final Object createViewDelegate(AdManagerCreator adManagerCreator) {
        FrameLayout frameLayout = this.overlayLayout;
        // Unlike the other path, no context is passed here, only the two wrapped layouts.
        return adManagerCreator.createNativeAdViewDelegate(ObjectWrapper.wrap(this.adViewLayout), ObjectWrapper.wrap(frameLayout));
    }
}
