/*
 * Creates a banner ad manager through three SignalTaskBase hooks. precheck verifies the "banner"
 * ad type and returns a LiteAdManager, createLocal asks the factory's AdManagerCreator for a
 * manager with type code 1, and createRemote calls createBannerAdManager on the creator it is
 * given. All three hooks use the context, size, unit ID and request info captured at construction.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.rc0;

import java.util.Objects;

final class BannerCreator extends SignalTaskBase {
    final Context context;
    final AdSize adSize;
    final String adUnitId;
    final rc0 requestInfo;
    final AdLoaderFactory manager;

    BannerCreator(AdLoaderFactory adLoaderManager, Context context, AdSize adSize, String adUnitId, rc0 requestInfo) {
        super();
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        // Only the factory is null-checked; the other arguments are stored exactly as given.
        Objects.requireNonNull(adLoaderManager);
        this.manager = adLoaderManager;
    }

    @Override // ads.client.SignalTaskBase
    public final Object precheck() {
        AdLoaderFactory.verifyAdType(context, "banner");
        return new LiteAdManager();
    }

    @Override // ads.client.SignalTaskBase
    public final Object createLocal() {
        // Type code 1 is what separates this from AppOpenCreator, which makes the same call with
        // 4.
        return manager.getAdManagerCreator().createAdManager(context, adSize, adUnitId, requestInfo, 1);
    }

    @Override // ads.client.SignalTaskBase
    public final Object createRemote(AdManagerCreator adManagerCreatorNull) {
        // The context is wrapped with ObjectWrapper.wrap for the call, and the fixed integer goes
        // in as the last argument.
        return adManagerCreatorNull.createBannerAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, requestInfo, 254380000);
    }
}
