/*
 * Binder-capable contract for driving one ad. Callers configure it with a unit id, size,
 * listeners, callbacks and options, then load it with an AdRequest and a load callback, show,
 * pause, resume or destroy it, and query its state, view, metadata, adapter name and response
 * details. Going by the types, not the names, several getters return objects other than what their
 * names suggest.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.ch0;
import com.google.android.gms.internal.ads.et_2;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.r00_2;

public interface BaseAdManager extends IInterface
{
    public abstract void destroy();
    public abstract boolean isLoading();
    public abstract void setImmersiveMode(boolean immersiveMode);
    public abstract boolean isReady();
    public abstract void setAppEventCallback(@Nullable oj0 callback);
    public abstract void setUserId(String userId);
    public abstract void setAdUnitId(String adUnitId);
    /**
     * Returns a VideoController, not sizes; getVideoController returns a separate
     * VideoControllerHandle.
     */
    public abstract VideoController getAdSizes();
    public abstract void setVideoOptions(@Nullable VideoOptionsParcel videoOptionsParcel);
    public abstract void setAppEventListener(@Nullable IntParcelable intParcelable);
    public abstract void setAdRequestCallback(AdRequestCallback callback);
    public abstract void setRewardListener(et_2 etParcelable);
    public abstract void setFullScreenCallback(ParcelCallback callback);
    /**
     * The callback passed here is the channel through which the load result comes back.
     */
    public abstract void loadAd(AdRequest adRequest, AdLoadCallback callback);
    public abstract void attachView(b_2 view);
    public abstract void setAdEventListener(AdEventListener listener);
    /**
     * Takes a long; the paired getter returns the same type.
     */
    public abstract void setRefreshInterval(long interval);
    public abstract long getRefreshInterval();
    public abstract void setPaidEventListener(CorrelationIdProxy listener);
    public abstract b_2 getView();
    public abstract boolean isDestroyed();
    public abstract void setSignalProvider(@Nullable SignalProvider signalProvider);
    /**
     * Takes the same AdRequest type that loadAd takes.
     */
    public abstract boolean isLoadable(AdRequest adRequest);
    public abstract void pause();
    public abstract void resume();
    public abstract void setAdListener(@Nullable AppEventListener listener);
    public abstract void setCustomRenderedAdListener(@Nullable CustomRenderedAdListener listener);
    public abstract Bundle getAdMetadata();
    public abstract void showAd();
    public abstract void prepare();
    /**
     * Returns an AdSize; setAdInfo below takes one.
     */
    public abstract AdSize getAdInfo();
    public abstract void setAdInfo(AdSize adSize);
    public abstract void setAdRequestOptions(ch0 adOptionsParcel);
    /**
     * Loads from a request info parcel plus a signals string, unlike loadAd, which takes an
     * AdRequest.
     */
    public abstract void fetchAdWithToken(fh0 adRequestInfoParcel, String signals);
    public abstract String getMediationAdapterClassName();
    public abstract String getAdUnitIdValue();
    public abstract VideoControllerHandle getVideoController();
    public abstract String getResponseInfo();
    public abstract AppEventListener getAdListener();
    /**
     * Returns a SignalProvider, the type that setSignalProvider takes.
     */
    public abstract SignalProvider getAppEventListenerValue();
    public abstract void setAdMetadataListener(@Nullable r00_2 listener);
    /**
     * Takes an AdClickListener, not a URL string.
     */
    public abstract void setContentUrl(@Nullable AdClickListener contentUrl);
    public abstract void setMuted(boolean muted);
}
