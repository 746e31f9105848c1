/*
 * Binder contract for per-ad-unit session state. It offers lookups that may return null,
 * int-and-string status and permission queries, configuration, listener registration and a load
 * request whose boolean result is passed back to the caller.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.bt_2;
import com.google.android.gms.internal.ads.dk0;
import com.google.android.gms.internal.ads.rc0;

import java.util.List;

public interface AdSessionManager extends IInterface {
    public void clearState(int i);
    /**
     * Callers must handle a null request.
     */
    @Nullable
    public AdRequestParcel getRequest(int i, String str);
    @Nullable
    public BaseAdManager getAdUnit(String adUnitId);
    @Nullable
    public BaseAdManager getAdUnitInfo(String str);
    @Nullable
    public bt_2 getAdSource(String adUnitId);
    @Nullable
    public bt_2 getAdSourceInfo(String adUnitId);
    @Nullable
    public dk0 getNativeSource(String adUnitId);
    @Nullable
    public dk0 getNativeInfo(String adUnitId);
    public Bundle getExtras(int status);
    public int getStatus(int status, String str);
    public void setConfig(rc0 config);
    /**
     * adSettings is a raw List, so the compiler does not check its element type.
     */
    public void registerListeners(List adSettings, PreloadCallback loadCallback);
    public boolean hasPermission(int status, String str);
    public boolean isAllowed(int status, String str);
    /**
     * Only options is declared nullable; adUnitId and request are expected to be present.
     */
    public boolean loadAd(String adUnitId, AdRequestParcel request, @Nullable AdOptions options);
    public boolean isEnabled(String unitId);
    public boolean isReady(String adUnitId);
    public boolean isLoaded(String adUnitId);
}
