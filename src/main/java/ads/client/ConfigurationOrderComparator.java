/*
 * Comparator singleton reached through INSTANCE; it casts both arguments to String, so any other
 * type fails with a ClassCastException.
 */
package ads.client;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.Comparator;
import java.util.List;

/**
 * Orders strings by their position in the list RequestConfiguration.zza.
 */
final class ConfigurationOrderComparator implements Comparator
{
	final static ConfigurationOrderComparator INSTANCE =  new ConfigurationOrderComparator();

	private ConfigurationOrderComparator()
	{
	}

	@Override
	public final int compare( Object o1, Object o2 )
	{
		String second = (String) o2;
		String first = (String) o1;
		List<String> configurationOrder = RequestConfiguration.zza;
		int firstIndex = configurationOrder.indexOf( first );
		int secondIndex = configurationOrder.indexOf( second );
		// indexOf gives -1 for strings not in the list, so they sort before every listed string;
		// for example, a missing string against index 2 gives -1 - 2 = -3.
		return firstIndex - secondIndex;
	}
}
