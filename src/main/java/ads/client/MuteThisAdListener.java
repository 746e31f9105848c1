package ads.client;

import android.os.IInterface;

/** An interface for a listener used when "mute this ad" is clicked. */
public interface MuteThisAdListener extends IInterface {

  /**
   * Sent as transaction code 1 with no arguments.
   */
  void onMuteThisAd();
}
