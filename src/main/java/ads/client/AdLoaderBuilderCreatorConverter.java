/*
 * Turns a raw IBinder into the ad loader builder creator interface through a shared singleton,
 * reusing a local proxy instance when the binder already offers one.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import util.Converter;

final class AdLoaderBuilderCreatorConverter implements Converter
{
	static final AdLoaderBuilderCreatorConverter INSTANCE = new AdLoaderBuilderCreatorConverter();

	private AdLoaderBuilderCreatorConverter()
	{
	}

	@Override
	public final Object convert( Object instance )
	{
		IBinder iBinder = (IBinder) instance;
		if ( iBinder == null )
		{
			return null;
		}
		IInterface iInterface = iBinder.queryLocalInterface( "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator" );
		// A null binder yields null; any other binder without a matching local interface is
		// wrapped in a new proxy on each call.
		return iInterface instanceof AdLoaderBuilderCreatorProxy ? (AdLoaderBuilderCreatorProxy) iInterface : new AdLoaderBuilderCreatorProxy( iBinder );
	}
}
