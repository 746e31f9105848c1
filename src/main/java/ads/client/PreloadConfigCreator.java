package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** SafeParcelable Creator for {@link PreloadConfig}. */
public final class PreloadConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = 0;
    int i2 = i;
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        i = SafeParcelReader.readInt(parcel, readHeader);
      } else if (fieldId == 2) {
        i2 = SafeParcelReader.readInt(parcel, readHeader);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        str = SafeParcelReader.createString(parcel, readHeader);
      }
    }
    // Fails if reading did not end exactly at the object's recorded end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new PreloadConfig(i, i2, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new PreloadConfig[i];
  }
}
