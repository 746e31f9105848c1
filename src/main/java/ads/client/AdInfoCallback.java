/*
 * Binder callback interface that receives an ad error parcel as its single result.
 */
package ads.client;

import android.os.IInterface;

public interface AdInfoCallback extends IInterface
{
	void onResult( final AdErrorParcel error );
}
