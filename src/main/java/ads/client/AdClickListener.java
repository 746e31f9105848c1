package ads.client;

import android.os.IInterface;

/** Interface for a listener used when an ad is clicked. */
public interface AdClickListener extends IInterface {

  /** Called when an ad is clicked. */
  void onAdClicked();
}
