/*
 * Describes a single ad: its identity, creative metadata, advertiser, pricing, size, timing and
 * companions.
 */
package ads.api

import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import model.AdExtension
import model.AdParameters
import model.AdPricing
import model.Advertiser
import model.CompanionAd
import model.CreativeExtension

interface AdData {
    /**
     * The only `var` here, so implementations must allow the ad type to be reassigned after
     * creation.
     */
    var adType: Ad.AdType
    val adParameters: AdParameters?
    val id: String
    val instanceId: String
    val advertiser: Advertiser?
    val pricing: AdPricing?
    val extensions: List<AdExtension>?
    val creativeExtensions: List<CreativeExtension>?
    val duration: Double?
    val skipOffset: Double?
    val height: Int?
    val width: Int?
    val adFormat: AdFormat

    val mediaUrlString: String
    val hasCompanion: Boolean
    val allCompanions: List<CompanionAd>?
}
