/*
 * Callback for ad events from an AdBaseManager, with a separate path for errors.
 */
package ads.api

import com.ad.core.adBaseManager.AdEvent

interface AdEventListener {
    fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent)

    fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error)
}
