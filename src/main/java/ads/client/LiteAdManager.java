/*
 * Implements the ad manager contract as inert stubs: setters discard their arguments, status
 * queries answer false, the timeout reads zero, and getters return null or an empty Bundle. The
 * only state kept is the delegate given to setDelegate. performLoad is the one method with an
 * effect: it logs a warning and posts a LiteAdManagerErrorTask built with this manager to the
 * shared handler, so that task runs later, after the call has returned false.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.ch0;
import com.google.android.gms.internal.ads.et_2;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.r00_2;

import util.HandlerHolder;
import util.Logger;

/**
 * Ad manager of the lightweight SDK: it does nothing, and loading an ad only reports that Google Play services is
 * missing or out of date.
 */
public final class LiteAdManager extends AdManagerBase
{
	/**
	 * Sole field, written by setDelegate and read back only through the package-private
	 * getDelegate.
	 */
	private AdManagerDelegate delegate;

	/**
	 * Package-private accessor that returns the stored delegate, unlike getDelegateOrNull, which
	 * returns null on every call.
	 */
	final AdManagerDelegate getDelegate()
	{
		return this.delegate;
	}

	@Override
	public final boolean isLoading()
	{
		return false;
	}

	@Override
	public final boolean isInitialized()
	{
		return false;
	}

	@Override
	public final void setAdResponseOptions( oj0 adResponseOptions )
	{
	}

	@Override
	public final void setAdUnitIdOverride( String unitIdOverride )
	{
	}

	@Override
	public final void setAdSlotName( String name )
	{
	}

	@Override
	public final VideoController getVideoController()
	{
		// Returns null, so callers get no video controller from this manager.
		return null;
	}

	@Override
	public final void setVideoOptions( VideoOptionsParcel parcel )
	{
	}

	@Override
	public final void setIntParameter( IntParcelable parcelable )
	{
	}

	@Override
	public final void setSettings( ParcelableSettings settings )
	{
	}

	@Override
	public final void setNativeOptions( et_2 options )
	{
	}

	@Override
	public final void setAutoPlayEnabled( boolean autoPlayEnabled )
	{
	}

	@Override
	public final void setParcelCallback( ParcelCallback callback )
	{
	}

	/**
	 * Does nothing here; the error report comes only from performLoad.
	 */
	@Override
	public final void loadAd( AdRequest request, AdLoadCallback loadCallback )
	{
	}

	@Override
	public final void setObjectWrapper( b_2 objectWrapper )
	{
	}

	@Override
	public final void setAdEventListener( AdEventListener listener )
	{
	}

	@Override
	public final void setTimeout( long timeout )
	{
	}

	@Override
	public final long getTimeout()
	{
		// Reads zero on every call, since setTimeout discards its value.
		return 0l;
	}

	@Override
	public final void setCorrelationIdProxy( CorrelationIdProxy correlationIdProxy )
	{
	}

	@Override
	public final b_2 getWrapper()
	{
		return null;
	}

	@Override
	public final void destroy()
	{
	}

	@Override
	public final boolean isReadyToShow()
	{
		return false;
	}

	@Override
	public final void setDelegate( AdManagerDelegate delegate )
	{
		this.delegate = delegate;
	}

	/**
	 * Logs first, then posts the error task instead of running it inline, so the task's work
	 * happens on the handler's thread after this method has returned.
	 */
	@Override
	public final boolean performLoad( AdRequest adRequest )
	{
		Logger.log( "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services "
				+ "to be installed, but Google Play services is either missing or out of date." );
		HandlerHolder.handler.post( new LiteAdManagerErrorTask( this ) );
		// Returns false on every call, as no load is ever started.
		return false;
	}
	
	@Override
	public final void pause()
	{
	}

	@Override
	public final void resume()
	{
	}

	@Override
	public final void setAppEventListener( AppEventListener appEventListener )
	{
	}

	@Override
	public final void setAdClickListener( AdClickListener adClickListener )
	{
	}

	@Override
	public final Bundle getExtras()
	{
		// A new empty Bundle on each call, so callers always get a non-null value and changes to
		// it affect nothing here.
		return new Bundle();
	}

	@Override
	public final void showAd()
	{
	}

	@Override
	public final void cancel()
	{
	}

	@Override
	public final AdSize getAdSize()
	{
		return null;
	}

	@Override
	public final void setAdSize( AdSize adSize )
	{
	}

	@Override
	public final void setPublisherContent( ch0 publisherContent )
	{
	}

	@Override
	public final void setContentInfo( fh0 contentInfo, String contentVersion )
	{
	}

	@Override
	public final String getMediationAdapterClassName()
	{
		return null;
	}

	@Override
	public final String getAdUnitId()
	{
		return null;
	}

	@Override
	public final ResponseInfo getResponseInfo()
	{
		return null;
	}

	@Override
	public final String getInfo()
	{
		return null;
	}

	@Override
	public final AppEventListener getAppEventListener()
	{
		return null;
	}

	@Override
	public final AdManagerDelegate getDelegateOrNull()
	{
		// Returns null even after setDelegate has stored a delegate; getDelegate gives the stored
		// value.
		return null;
	}

	@Override
	public final void setRequestConfiguration( r00_2 configuration )
	{
	}

	@Override
	public final void setAdClickHandler( AdClickHandler adClickHandler )
	{
	}

	@Override
	public final void setImmersiveMode( boolean isLoadingInIframe )
	{
	}
}
