/*
 * Ad session contract exposing its ads and playback time, skipping, and attaching or removing a
 * URL provider and an event listener.
 */
package ads.api

import analytics.CustomData

interface AdBaseManager {

    val ads: List<AdData>

    val currentTime: Double

    fun skipAd()

    var analyticsCustomData: CustomData

    fun setAdapter(adapter: AdUrlProvider)
    fun removeAdBaseManagerAdapter()

    fun setListener(listener: AdEventListener)
    fun removeAdBaseManagerListener()
}
