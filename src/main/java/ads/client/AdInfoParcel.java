/*
 * Holds one ad request's unit id, timestamp, optional size info, extras bundle, request id,
 * content URL, session id and tracking id, and writes them as a safe-parcel object with numbered
 * fields. writeToParcel opens an object header, writes each value under ids 1 to 8, then closes
 * the header using the offset the opening call returned. Reading back goes through the static
 * CREATOR.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class AdInfoParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdInfoParcel> CREATOR;
    public final String adUnitId;
    /**
     * Unlike most fields, timestamp and adSizeInfo are not final, so they can be changed after
     * construction and before the parcel is written.
     */
    public long timestamp;
    @Nullable
    public AdSizeInfo adSizeInfo;
    public final Bundle extras;
    public final String contentUrl;
    public final String requestId;
    public final String sessionId;
    public final String trackingId;

    static {
        CREATOR = new AdInfoCreator();
    }

    public AdInfoParcel(String adUnitId, long timestamp, @Nullable AdSizeInfo adSize, Bundle extrasBundle, String requestId, String contentUrl, String sessionId, String trackingId) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.adSizeInfo = adSize;
        this.extras = extrasBundle;
        this.requestId = requestId;
        this.contentUrl = contentUrl;
        this.sessionId = sessionId;
        this.trackingId = trackingId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.adUnitId, false);
        ParcelWriter.writeLong(parcel, 2, this.timestamp);
        // adSizeInfo may be null, and the flags value i is passed through to the nested
        // parcelable.
        ParcelWriter.writeParcelable(parcel, 3, this.adSizeInfo, i, false);
        ParcelWriter.writeBundle(parcel, 4, this.extras, false);
        // Id 5 carries requestId and id 6 carries contentUrl, which is not the order the fields
        // are declared in; readers must match these ids.
        ParcelWriter.writeString(parcel, 5, this.requestId, false);
        ParcelWriter.writeString(parcel, 6, this.contentUrl, false);
        ParcelWriter.writeString(parcel, 7, this.sessionId, false);
        ParcelWriter.writeString(parcel, 8, this.trackingId, false);
        // The offset from beginObjectHeader is needed here to finish the header for this object.
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
