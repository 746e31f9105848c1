package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdInfoCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // This is the end offset of this object, and fields are read until the position reaches
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        AdSizeInfo adSizeInfo = null;
        // Fields missing from the parcel keep these defaults: null, or 0 for field 2.
        long longValue = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    adSizeInfo = SafeParcelReader.createParcelable(parcel, header, AdSizeInfo.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                // Unknown field ids are skipped, so parcels with extra fields still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 through 8 in order.
        return new AdInfoParcel(str, longValue, adSizeInfo, bundle, str2, str3, str4, str5);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AdInfoParcel[size];
    }
}
