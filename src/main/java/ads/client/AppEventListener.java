/*
 * Binder interface through which an app event's name and data string are delivered.
 */
package ads.client;

import android.os.IInterface;

public interface AppEventListener extends IInterface
{
	void onAppEvent( final String name, final String data );
}
