/*
 * Lets an adapter supply the URLs to ping for VAST errors, tracking events, impressions, companion
 * or video clicks and no-ad responses, given the manager and the ad.
 */
package ads.api

import com.ad.core.adFetcher.model.Tracking
import com.adswizz.common.macro.VASTErrorCode

interface AdUrlProvider {

    /**
     * Every method defaults to an empty list, so an implementer overrides only the cases it
     * handles.
     */
    fun urlsForError(errorCode: VASTErrorCode, adBaseManager: AdBaseManager, adData: AdData): List<String> = emptyList()

    fun urlsForTracking(event: Tracking.EventType, adBaseManager: AdBaseManager, adData: AdData): List<String> = emptyList()

    fun urlsForImpression(adBaseManager: AdBaseManager, adData: AdData): List<String> = emptyList()

    fun urlsForCompanionClickTracking(adBaseManager: AdBaseManager, adData: AdData): List<String> = emptyList()

    fun urlsForVideoClickTracking(adBaseManager: AdBaseManager, adData: AdData): List<String> = emptyList()

    fun urlsForNoAd(adBaseManager: AdBaseManager, noAdUrlString: String): List<String> = emptyList()
}
