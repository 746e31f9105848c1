/*
 * Supplies a one-entry status map, keyed by the MobileAds class name, whose value is built from
 * the shared initializer; each call returns a new map.
 */
package ads.client;

import java.util.HashMap;
import java.util.Map;

final class AdapterStatusMapProvider implements ma.a_2
{
    private final MobileAdsInitializer initializer;

    AdapterStatusMapProvider(MobileAdsInitializer initializer)
    {
        this.initializer = initializer;
    }

    @Override
    public final Map getAdapterStatusMap()
    {
        HashMap map = new HashMap();
        map.put("com.google.android.gms.ads.MobileAds", new MobileAdsAdapterStatus(this.initializer));
        return map;
    }
}
