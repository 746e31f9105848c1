package ads.client;

import android.os.IInterface;

import androidx.annotation.Nullable;

/**
 * Binder interface for ad requests; the unit id and adapter name may be null.
 */
public interface AdRequestService extends IInterface
{
	@Nullable String getAdUnitId();

	@Nullable String getAdapterName();

	boolean isReady();

	/**
	 * @param request Details for the ad request.
	 */
	void loadAd( AdRequest request );

	/**
	 * @param request Details for the ad request.
	 * @param flags   Ad request flags.
	 */
	void loadAdWithFlags( AdRequest request, int flags );
}
