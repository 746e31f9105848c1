/*
 * Rebuilds a PaidEventValue from a safe-parcel object by reading numbered fields until the
 * object's end, keeping 0 or null for any id that is absent.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelValuesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        int firstValue = 0;
        long longValue = 0;
        int secondValue = 0;
        // Ids 1 and 2 are ints, 3 is a string and 4 is a long; for example a parcel with only id 3
        // yields 0, 0, the string and 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                stringValue = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1, 2, 3, 4 in that order.
        return new PaidEventValue(firstValue, secondValue, stringValue, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaidEventValue[i];
    }
}
