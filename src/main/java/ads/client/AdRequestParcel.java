/*
 * Immutable parcelable that holds an ad unit id, a format code, an AdRequest and a flags int,
 * written and read as a safe-parcel object with field ids one to four. writeToParcel and CREATOR
 * must agree on these ids and types. Equality uses only the unit id, the format and the request,
 * comparing the request with isEquivalentTo, so two parcels that differ only in requestFlags are
 * equal.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.Objects;

public final class AdRequestParcel extends sb.a_2
{
    // Reads back the four fields that writeToParcel writes, by the same ids.
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>()
    {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel)
        {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String adUnitId = null;
            int adFormat = 0;
            AdRequest adRequest = null;
            int requestFlags = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        adUnitId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        adFormat = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        adRequest = SafeParcelReader.createParcelable(parcel, header, AdRequest.CREATOR);
                        break;
                    case 4:
                        requestFlags = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Fails unless the position lands exactly on the end taken from the header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Ids absent from the stream leave adUnitId and adRequest null and both ints zero.
            return new AdRequestParcel(adUnitId, adFormat, adRequest, requestFlags);
        }

        @Override
        public AdRequestParcel[] newArray(int size)
        {
            return new AdRequestParcel[size];
        }
    };

    public final String adUnitId;
    public final int adFormat;
    public final AdRequest adRequest;
    /**
     * Parcelled and restored, but ignored by equals and hashCode.
     */
    public final int requestFlags;

    public AdRequestParcel(String adUnitId, int adFormat, AdRequest adRequest, int requestFlags)
    {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.requestFlags = requestFlags;
    }

    @Override
    public final boolean equals(@Nullable Object other)
    {
        // Identity short-circuit, which also makes an object equal to itself even when its fields
        // are null.
        if(this == other) return true;

        // adUnitId and adRequest of this object are dereferenced directly, so both must be
        // non-null here, or this throws a NullPointerException.
        if (((other instanceof AdRequestParcel)
                && (this.adUnitId.equals(((AdRequestParcel) other).adUnitId))
                && (this.adFormat == ((AdRequestParcel) other).adFormat)
                && (this.adRequest.isEquivalentTo(((AdRequestParcel) other).adRequest))))
            return true;

        return false;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same three fields that equals compares, leaving out requestFlags.
        return Objects.hash(adUnitId, adFormat, adRequest);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart;
        String str = this.adUnitId;
        int adFormat = this.adFormat;
        // The ids written below must match the CREATOR cases: 1 string, 2 int, 3 AdRequest, 4 int.
        headerStart = sb.b_2.beginObjectHeader(parcel);
        sb.b_2.writeString(parcel, 1, str, false);
        sb.b_2.writeInt(parcel, 2, adFormat);
        sb.b_2.writeParcelable(parcel, 3, this.adRequest, flags, false);
        sb.b_2.writeInt(parcel, 4, this.requestFlags);
        // Closes the object opened above; CREATOR relies on the object's extent to know where to
        // stop.
        sb.b_2.finishObjectHeader(parcel, headerStart);
    }
}
