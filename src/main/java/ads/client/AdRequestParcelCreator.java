/*
 * Rebuilds an AdRequest from a safe-parcel encoded Parcel. It reads the object header to learn
 * where the object's bytes end, then loops over tagged fields, dispatching on each field id to the
 * matching reader and keeping the value in a local. Fields absent from the parcel keep their
 * defaults of zero, false or null, and unknown ids are skipped. After the loop it checks that
 * reading stopped exactly at the end, then passes every value to the AdRequest constructor.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creates AdRequest instances from a Parcel.
 */
public final class AdRequestParcelCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel( Parcel parcel )
	{
		// The returned end is the absolute data position just past this object; the loop below
		// reads only up to it.
		int end = SafeParcelReader.validateObjectHeader( parcel );
		int intField1 = 0;
		Bundle bundle = null;
		int intField4 = 0;
		ArrayList<String> stringListField5 = null;
		boolean booleanField6 = false;
		int intField7 = 0;
		boolean booleanField8 = false;
		String stringField9 = null;
		RequestInfoParcel requestInfoParcel = null;
		Location location = null;
		String stringField12 = null;
		Bundle bundleField13 = null;
		Bundle bundleField14 = null;
		ArrayList<String> stringListField15 = null;
		String stringField16 = null;
		String stringField17 = null;
		boolean booleanField18 = false;
		AdConfigParcel adConfigParcel = null;
		int intField20 = 0;
		String stringField21 = null;
		ArrayList<String> stringListField22 = null;
		int intField23 = 0;
		String stringField24 = null;
		int intField25 = 0;
		long longField26 = 0L;
		long longField2 = 0L;
		long longField27 = 0L;
		// Each pass consumes one whole field, so dataPosition moves forward and the loop ends once
		// it reaches end.
		for ( int position = parcel.dataPosition(); position < end; position = parcel.dataPosition() )
		{
			// The header packs the field id together with the value size, which the readers below
			// need to consume the right number of bytes.
			int header = SafeParcelReader.readHeader( parcel );
			// Ids may arrive in any order or not at all; if an id repeats, the later value
			// overwrites the earlier one.
			switch ( SafeParcelReader.getFieldId( header ) )
			{
				case 1:
					intField1 = SafeParcelReader.readInt( parcel, header );
					break;
				case 2:
					longField2 = SafeParcelReader.readLong( parcel, header );
					break;
				case 3:
					bundle = SafeParcelReader.createBundle( parcel, header );
					break;
				case 4:
					intField4 = SafeParcelReader.readInt( parcel, header );
					break;
				case 5:
					stringListField5 = SafeParcelReader.createStringList( parcel, header );
					break;
				case 6:
					booleanField6 = SafeParcelReader.readBoolean( parcel, header );
					break;
				case 7:
					intField7 = SafeParcelReader.readInt( parcel, header );
					break;
				case 8:
					booleanField8 = SafeParcelReader.readBoolean( parcel, header );
					break;
				case 9:
					stringField9 = SafeParcelReader.createString( parcel, header );
					break;
				case 10:
					requestInfoParcel = SafeParcelReader.createParcelable( parcel, header, RequestInfoParcel.CREATOR );
					break;
				case 11:
					location = SafeParcelReader.createParcelable( parcel, header, Location.CREATOR );
					break;
				case 12:
					stringField12 = SafeParcelReader.createString( parcel, header );
					break;
				case 13:
					bundleField13 = SafeParcelReader.createBundle( parcel, header );
					break;
				case 14:
					bundleField14 = SafeParcelReader.createBundle( parcel, header );
					break;
				case 15:
					stringListField15 = SafeParcelReader.createStringList( parcel, header );
					break;
				case 16:
					stringField16 = SafeParcelReader.createString( parcel, header );
					break;
				case 17:
					stringField17 = SafeParcelReader.createString( parcel, header );
					break;
				case 18:
					booleanField18 = SafeParcelReader.readBoolean( parcel, header );
					break;
				case 19:
					adConfigParcel = SafeParcelReader.createParcelable( parcel, header, AdConfigParcel.CREATOR );
					break;
				case 20:
					intField20 = SafeParcelReader.readInt( parcel, header );
					break;
				case 21:
					stringField21 = SafeParcelReader.createString( parcel, header );
					break;
				case 22:
					stringListField22 = SafeParcelReader.createStringList( parcel, header );
					break;
				case 23:
					intField23 = SafeParcelReader.readInt( parcel, header );
					break;
				case 24:
					stringField24 = SafeParcelReader.createString( parcel, header );
					break;
				case 25:
					intField25 = SafeParcelReader.readInt( parcel, header );
					break;
				case 26:
					longField26 = SafeParcelReader.readLong( parcel, header );
					break;
				case 27:
					longField27 = SafeParcelReader.readLong( parcel, header );
					break;
				default:
					// Skipping uses the size from the header, keeping the position aligned on the
					// next field.
					SafeParcelReader.skipUnknownField( parcel, header );
			}
		}
		// Fails when the position is not exactly at end, which rejects a malformed or overlong
		// object.
		SafeParcelReader.ensureAtEnd( parcel, end );
		// Argument order follows the constructor, not the field ids: longField2 comes second, and
		// ids 26 and 27 close the list.
		return new AdRequest( intField1, longField2, bundle, intField4, stringListField5, booleanField6, intField7, booleanField8, stringField9, requestInfoParcel, location, stringField12, bundleField13, bundleField14, stringListField15, stringField16, stringField17, booleanField18, adConfigParcel, intField20, stringField21, stringListField22, intField23, stringField24, intField25, longField26, longField27 );
	}

	@Override
	public final Object[] newArray( int i )
	{
		// Array of the requested length with all elements null, as Parcel expects when reading
		// typed arrays.
		return new AdRequest[i];
	}
}
