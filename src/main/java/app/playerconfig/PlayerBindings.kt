/*
 * Picks the player providers and builds playback bearers from whichever of EXO, AD_SWIZZ or TRITON
 * has ordinal 0. Both providers are created once, when the object is first used, and the getters
 * return those same instances. The station and on-demand bearer methods follow the same order of
 * checks, so each bearer matches its provider. If no type has ordinal 0, every provider and bearer
 * is null. For AD_SWIZZ, the ad player starts with a default config that only
 * setIPPlayerProviderConfig can replace.
 */
package app.playerconfig

import adplayer.AdPlayerConfig
import adplayer.AdPlayerProvider
import ads.AdsResponseHandler
import android.os.Bundle
import broadcastplayer.BroadcastBearerTransformer
import broadcastplayer.BroadcastIPBearer
import broadcastplayer.BroadcastIPPlayerProvider
import broadcastplayer.BroadcastLocalPlayerProvider
import broadcastplayer.BroadcastODBearer
import broadcastplayer.BroadcastPlayerConfig
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.exo.common.AdsLoaderProviderType
import com.renvolia.framework.utils.extensions.hasExtension
import com.renvolia.templateapp.core.PlayerBindingsSource
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import java.net.URL
import media.isHLSMimeType
import network.HttpsConnectionConfig
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import playback.IPBearer
import playback.LocalBearer
import playback.PlayService
import playback.PlayerProvider
import playback.SourceChange
import settings.AppSettingsHolder
import streamplayer.StreamIPPlayerProvider
import streamplayer.StreamLocalPlayerProvider
import streamplayer.StreamPlayerConfig
import streamplayer.StreamRequestInterceptor
import unnamed.PlayerType

/**
 * Player Bindings
 *
 * The player type the app is built with is the one whose ordinal is 0.
 */
object PlayerBindings : PlayerBindingsSource {

    /** The IP player provider */
    private val ipPlayerProvider: PlayerProvider<*, IPBearer>? =
            if (PlayerType.EXO.ordinal == 0)
                /**
                 * The EXO stream provider uses the IMA ads loader and has one interceptor that
                 * adds station-specific headers and keeps a cookie between requests.
                 */
                StreamIPPlayerProvider(StreamPlayerConfig(
                        adsLoaderProviderType = AdsLoaderProviderType.IMA,
                        interceptors = listOf(object : StreamRequestInterceptor {

                            /*
                                Dynamic User-Agent, Referer and Cookie headers for station streams.
                             */
                            override fun intercept(chain: Interceptor.Chain, bearer: IPBearer, source: SourceChange, service: PlayService): Response {
                                // The original request is kept so the cookie can be parsed against
                                // its URL, and so it can be sent unchanged when no station headers
                                // apply.
                                val request = chain.request()
                                var cookieName: String? = null
                                var newRequest: Request.Builder? = null
                                // Headers are chosen by comparing the bearer URL with the
                                // station's LQ stream; any other URL, the HQ one included, gets
                                // the HQ headers. A service that is not a station gets no headers.
                                val stationHTTPHeaders =
                                        if (service is Startup.Station) {
                                            if (bearer.mediaUrl == service.LQStream) service.LQHeaders else service.HQHeaders
                                        } else null

                                if (null != stationHTTPHeaders) {
                                    val userAgent = stationHTTPHeaders.userAgent
                                    val referrer = stationHTTPHeaders.referer
                                    cookieName = stationHTTPHeaders.cookie

                                    // Copy request
                                    newRequest = chain.request().newBuilder()
                                    if (userAgent != null)
                                        // Header values go through applyDynamicParameters on every
                                        // request, so they are built fresh each time rather than
                                        // stored.
                                        newRequest.addHeader("User-Agent", userAgent.applyDynamicParameters())
                                    if (referrer != null)
                                        newRequest.addHeader("Referer", referrer.applyDynamicParameters())
                                    if (cookieName != null) {
                                        // The stored value is the raw Set-Cookie string saved from
                                        // an earlier response, kept in app settings under the name
                                        // given by the header config.
                                        val prevCookie = AppSettingsHolder.instance?.appSettings?.getString(cookieName, null)
                                        if (prevCookie != null) {
                                            // If the stored string cannot be parsed for this URL,
                                            // the cookie is neither sent nor removed.
                                            val cookie = Cookie.parse(request.url, prevCookie)
                                            if (cookie != null) {
                                                // expiresAt is in epoch milliseconds; OkHttp sets it
                                                // far in the future when the cookie has no Expires
                                                // or Max-Age, so such a cookie is sent every time.
                                                if (System.currentTimeMillis() < cookie.expiresAt)
                                                    newRequest.addHeader("Cookie", prevCookie)
                                                else AppSettingsHolder.instance?.appSettings?.edit()?.apply {
                                                    // An expired cookie is removed with a synchronous
                                                    // commit before the request goes out, so the next
                                                    // request does not see it.
                                                    remove(cookieName)
                                                    commit()
                                                }
                                            }
                                        }
                                    }
                                }
                                // Build new request
                                val response = chain.proceed(newRequest?.build() ?: request)
                                // Headers lookup returns the last Set-Cookie value, which
                                // overwrites the stored one; if the response sets no cookie, the
                                // old value stays.
                                if (cookieName != null) {
                                    val newCookie = response.headers["Set-Cookie"]
                                    if (newCookie != null)
                                        AppSettingsHolder.instance?.appSettings?.edit()?.apply {
                                            putString(cookieName, newCookie)
                                            commit()
                                        }
                                }
                                return response
                            }
                        })
                ))
            else if (PlayerType.AD_SWIZZ.ordinal == 0)
                /**
                 * The ad player starts with its default config.
                 */
                AdPlayerProvider(AdPlayerConfig.defaultConfig)
            else if (PlayerType.TRITON.ordinal == 0)
                /**
                 * The Triton transformer copies the bearer settings into a new Bundle. It then
                 * reapplies dynamic parameters to one entry for on-demand items and four entries
                 * for stations; for any other service the copy is returned unchanged.
                 */
                BroadcastIPPlayerProvider(BroadcastPlayerConfig(requestTransformer = object : BroadcastBearerTransformer {
                    override fun transformBearer(bearer: BroadcastIPBearer): Bundle =
                        Bundle().apply {
                            putAll(bearer.settings)
                            val theService = Player.currentService
                            if (theService is ODItem) {
                                putString("", getString("")?.applyDynamicParameters())
                            } else if (theService is Startup.Station) {
                                putString("", getString("")?.applyDynamicParameters())
                                putString("", getString("")?.applyDynamicParameters())
                                putString("", getString("")?.applyDynamicParameters())
                                putString("", getString("")?.applyDynamicParameters())
                            }
                        }
                }))
            else null

    /** The local player provider */
    private val localProvider: PlayerProvider<*, LocalBearer>? =
            if (PlayerType.EXO.ordinal == 0)
                /**
                 * EXO and AD_SWIZZ both play local media through the stream provider, and only EXO
                 * adds IMA ads; TRITON uses the broadcast provider.
                 */
                StreamLocalPlayerProvider(StreamPlayerConfig(adsLoaderProviderType = AdsLoaderProviderType.IMA))
            else if (PlayerType.AD_SWIZZ.ordinal == 0)
                StreamLocalPlayerProvider(StreamPlayerConfig())
            else if (PlayerType.TRITON.ordinal == 0)
                BroadcastLocalPlayerProvider(BroadcastPlayerConfig())
            else null

    /**
     * This is null when no player type has ordinal 0.
     */
    override val IPPlayerProvider: PlayerProvider<*, IPBearer>?
        get() = ipPlayerProvider

    /**
     * The live-stream bearer is built for the active player type. EXO and AD_SWIZZ need both a URL
     * and a MIME type; TRITON uses the Triton SDK config first and falls back to the URL and MIME
     * type. If a required input is missing, it returns null.
     */
    private fun buildBearer(url: String?, mimeTypeStr: String?, tritonSDKConfig: Startup.AudioStream.TritonSDKConfig?, playoutFeedDelay: Long, imaAdvert: Startup.Advert?): IPBearer? {
        if (PlayerType.EXO.ordinal == 0 || PlayerType.AD_SWIZZ.ordinal == 0) {
            return if (url != null && mimeTypeStr != null) {
                // The delay is multiplied by 1000 before it is stored, so a delay of 5 becomes
                // 5000.
                val stream = Startup.Station.StationStream(url, mimeTypeStr, playoutFeedDelay = playoutFeedDelay * 1000)
                // The live ad tag is attached only for EXO, under the "ad_tag_url" extra; AD_SWIZZ
                // streams carry none.
                if (PlayerType.EXO.ordinal == 0 && imaAdvert != null) {
                    val liveAdTag = imaAdvert.liveAdTag
                    if (liveAdTag != null) stream.extras["ad_tag_url"] = liveAdTag
                }
                stream
            } else null
        } else if (PlayerType.TRITON.ordinal == 0) {
            // dist and csegid are optional and are only added when present; the other SDK fields
            // are always written.
            return if (tritonSDKConfig != null) {
                val bearer = Bundle().apply {
                    putString("", tritonSDKConfig.broadcaster)
                    putString("", tritonSDKConfig.mount)
                    putString("", tritonSDKConfig.stationName)
                    putStringArray("", tritonSDKConfig.tTags)
                    val dist = tritonSDKConfig.dist
                    if (dist != null) putString("", dist)
                    val csegid = tritonSDKConfig.csegid
                    if (csegid != null) putString("", csegid)
                }
                BroadcastIPBearer(settings = bearer)
            } else if (null != url && null != mimeTypeStr) {
                // URL throws MalformedURLException for a string without a known protocol, so a
                // malformed stream URL throws here instead of returning null.
                val isHLS = isHLSMimeType(mimeTypeStr) && URL(url).hasExtension("m3u8")
                val bearer = Bundle().apply {
                    putString("", url)
                    putString("", mimeTypeStr)
                    putString("", "")
                }
                BroadcastIPBearer(settings = bearer)
            } else null
        } else return null
    }

    /** Get HQ IP Bearer For Station */
    override fun getHQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): IPBearer? {
        // The high-quality stream, MIME type, Triton config and delay are all taken from the
        // station's HQ fields.
        return buildBearer(
                station.HQStream,
                station.HQMimeValue,
                station.HQTritonSDKConfig,
                station.playoutFeedDelayHQ, imaAdvert)
    }

    /** Get LQ IP Bearer For Station */
    override fun getLQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): IPBearer? {
        // This mirrors the HQ method but uses the station's LQ fields; the interceptor also picks
        // LQ headers only for this URL.
        return buildBearer(
                station.LQStream,
                station.LQMimeValue,
                station.LQTritonSDKConfig,
               station.playoutFeedDelayLQ,imaAdvert)
    }


    /**
     * This is null when no player type has ordinal 0, like the IP provider.
     */
    override val localPlayerProvider: PlayerProvider<*, LocalBearer>?
        get() = localProvider

    /**
     * Get OD IP Bearer For
     *
     * Create and return an IP bearer from OD item info
     *
     * @param theMediaUrl the media URL
     * @param theMimeType the media MIME type
     * @param persistPlaybackPosition whether the playback position is kept
     * @param imaAdvert the advert config, if any
     * @return the IP bearer
     */
    override fun getODIPBearerFor(theMediaUrl: String?, theMimeType: String?, persistPlaybackPosition: Boolean, imaAdvert: Startup.Advert?): IPBearer? {
        // This follows the same choice of player as buildBearer, but passes
        // persistPlaybackPosition into the bearer and takes the advert's on-demand tag instead of
        // the live one.
        if (PlayerType.EXO.ordinal == 0 || PlayerType.AD_SWIZZ.ordinal == 0) {
            return if (theMediaUrl != null && theMimeType != null) {
                val stream = ODItem.ODStream(theMediaUrl, theMimeType, persistPlaybackPosition)
                if (PlayerType.EXO.ordinal == 0 && imaAdvert != null) {
                    val onDemandAdTag = imaAdvert.onDemandAdTag
                    if (onDemandAdTag != null) stream.extras["ad_tag_url"] = onDemandAdTag
                }
                stream
            } else null
        } else if (PlayerType.TRITON.ordinal == 0) {
            // On TRITON, on-demand playback needs the URL and MIME type, because no Triton SDK
            // config is used here.
            return if (null != theMediaUrl && null != theMimeType) {
                val isHLS = isHLSMimeType(theMimeType) && URL(theMediaUrl).hasExtension("m3u8")
                val sbConfig = Bundle().apply {
                    putString("", theMediaUrl)
                    putString("", theMimeType)
                    putString("", "")
                }
                BroadcastODBearer(persistPlaybackPosition, sbConfig)
            } else null
        } else return null
    }

    /**
     * This only acts when SDK data is given and AD_SWIZZ is the active type; otherwise the ad
     * provider keeps its default config.
     */
    override fun setIPPlayerProviderConfig(adsSwizzSDK: Startup.AdsWizzSdk?) {
        if (adsSwizzSDK != null) {
            // Missing installation or player IDs become empty strings. The wrapped stream provider
            // is new and uses a default config, so it has neither the IMA loader nor the header
            // interceptor.
            if (PlayerType.AD_SWIZZ.ordinal == 0) {
                (ipPlayerProvider as AdPlayerProvider?)?.setConfig(
                    AdPlayerConfig(androidInstallationId = adsSwizzSDK.androidInstallationId ?: "",
                        androidPlayerId = adsSwizzSDK.androidPlayerId ?: "",
                        ipPlayerProvider = StreamIPPlayerProvider(StreamPlayerConfig()),
                        httpsUrlConnectionConfig = HttpsConnectionConfig,
                        playerContext = TemplateAppCore.appPackageName,
                        adsResponseHandlerCallback = AdsResponseHandler
                    )
                )
            }
        }
    }

}
