/*
 * Parcelable holding a single int. writeToParcel writes the value as field 2 inside an object
 * header, and CREATOR supplies instances when the parcel is read back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class IntParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator();
    public final int value;

    public IntParcelable(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int value2 = this.value;
        // The value returned here must be passed to finishObjectHeader once every field has been
        // written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, value2);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
