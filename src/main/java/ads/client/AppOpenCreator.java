/*
 * Creates an app-open ad manager through three SignalTaskBase hooks. precheck verifies the
 * "app_open" ad type and returns a LiteAdManager, createLocal asks the factory's AdManagerCreator
 * for a manager with type code 4, and createRemote calls createAdManagerLite on the creator it is
 * given. All three hooks use the context, size, unit ID and request info captured at construction.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.rc0;

import java.util.Objects;

final class AppOpenCreator extends SignalTaskBase {
    final Context context;
    final AdSize adSize;
    final String adUnitId;
    final rc0 requestInfo;
    final AdLoaderFactory manager;

    AppOpenCreator(AdLoaderFactory adLoaderManager, Context context, AdSize adSize, String adUnitId, rc0 requestInfo) {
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
        AdLoaderFactory.verifyAdType(context, "app_open");
        return new LiteAdManager();
    }

    @Override // ads.client.SignalTaskBase
    public final Object createLocal() {
        // Type code 4 is what separates this from BannerCreator, which makes the same call with 1.
        return manager.getAdManagerCreator().createAdManager(context, adSize, adUnitId, requestInfo, 4);
    }

    @Override // ads.client.SignalTaskBase
    public final Object createRemote(AdManagerCreator adManagerCreatorNull) {
        // The context is wrapped with ObjectWrapper.wrap so it can be passed to the creator as a
        // dynamic object, and the fixed integer goes in as the last argument.
        return adManagerCreatorNull.createAdManagerLite(ObjectWrapper.wrap(context), adSize, adUnitId, requestInfo, 254380000);
    }
}
