/*
 * Rebuilds an AdInfoParcel from a safe-parcel stream. It validates the object header to learn
 * where the object ends, then reads tagged fields until that position and maps field ids one to
 * eight onto the constructor arguments. Any field that never appears keeps its default, which is
 * null, or zero for the timestamp.
 */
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
        // The returned end offset bounds the loop below, so the reader never consumes bytes past
        // this object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle extras = null;
        AdSizeInfo adSizeInfo = null;
        long timestamp = 0;
        String adUnitId = null;
        String requestId = null;
        String contentUrl = null;
        String sessionId = null;
        String trackingId = null;
        // Fields may come in any order; each header carries both its id and its size.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    adUnitId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    adSizeInfo = SafeParcelReader.createParcelable(parcel, header, AdSizeInfo.CREATOR);
                    break;
                case 4:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    requestId = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    contentUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    trackingId = SafeParcelReader.createString(parcel, header);
                    break;
                // An unknown id is skipped by its declared size, so a writer that adds extra
                // fields can still be read here.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the end offset, for example when a field's size
        // disagreed with its content.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field id order: for instance, extras is id 4 but comes
        // fourth only after adSizeInfo at id 3, while adUnitId at id 1 goes first.
        return new AdInfoParcel(adUnitId, timestamp, adSizeInfo, extras, requestId, contentUrl, sessionId, trackingId);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AdInfoParcel[size];
    }
}
