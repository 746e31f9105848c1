/*
 * Carries the three video options (start muted, custom controls and click-to-expand) across a
 * parcel in SafeParcelable form. It can be built from three booleans or copied from a
 * VideoOptions.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.VideoOptions;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** SafeParcelable representing {@code VideoOptions}. */
public final class VideoOptionsParcel extends AbstractSafeParcelable {
  /**
   * Android uses this to recreate instances from a parcel. It must read the same field IDs that
   * writeToParcel writes.
   */
  public static final Parcelable.Creator<VideoOptionsParcel> CREATOR =
      new VideoOptionsParcelCreator();

  public final boolean startMuted;
  public final boolean customControlsRequested;
  public final boolean clickToExpandRequested;

  public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
    this.startMuted = startMuted;
    this.customControlsRequested = customControlsRequested;
    this.clickToExpandRequested = clickToExpandRequested;
  }

  public VideoOptionsParcel(VideoOptions videoOptions) {
    this(videoOptions.getStartMuted(), videoOptions.getCustomControlsRequested(), videoOptions.getClickToExpandRequested());
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header position is kept so finishObjectHeader can record the object's total length once
    // all fields are written.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // Fields are written under IDs 2, 3 and 4. Readers match by ID, so changing or reusing these
    // numbers would break existing readers.
    SafeParcelWriter.writeBoolean(dest, 2, this.startMuted);
    SafeParcelWriter.writeBoolean(dest, 3, this.customControlsRequested);
    SafeParcelWriter.writeBoolean(dest, 4, this.clickToExpandRequested);
    SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
  }
}
