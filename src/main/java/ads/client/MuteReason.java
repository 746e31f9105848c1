/*
 * Binder interface that exposes a mute-this-ad reason as a description string and a title string.
 */
package ads.client;

import android.os.IInterface;

public interface MuteReason extends IInterface {
    String getDescription();

    String getTitle();
}
