/*
 * Rebuilds a PreloadConfig from a SafeParcelable parcel. It scans field headers until the object's
 * end offset, filling two ints and a string by field ID.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** SafeParcelable Creator for {@link PreloadConfig}. */
public final class PreloadConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Both ints stay 0 and the string stays null when their fields are absent from the parcel.
    int i = 0;
    int i2 = i;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        i = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        i2 = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        str = SafeParcelReader.createString(parcel, header);
      }
    }
    // Checks that the read position ended exactly at the object end before the config is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PreloadConfig(i, i2, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new PreloadConfig[i];
  }
}
