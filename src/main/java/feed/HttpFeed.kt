package feed

import android.content.Context
import android.content.res.Resources
import appinfo.AppInfo
import com.renvolia.framework.base.feed.HttpMethod
import com.renvolia.framework.utils.extensions.md5
import dynamichost.DynamicHostManager
import feedcore.Feed
import feedcore.FeedHandler
import feedcore.FeedResult
import logging.Logger
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs one HTTP request per start() call. With caching on, a successful body is saved under a key
 * built from the url and config version, and 304 replies are served from disk instead.
 */
class HttpFeed(feedConfig: FeedConfig = FeedConfig.getDefaultConfig()) : Feed<FeedConfig>(feedConfig) {

    // The client to be used for the HTTP request.
    private lateinit var client: OkHttpClient

    // The body of the POST request (if set). Note that we are currently constructing the body from text only.
    private var postBody: RequestBody? = null

    private var responseBody: ResponseBody? = null

    // The full configuration set for the HTTP feed
    override var feedConfig: FeedConfig = feedConfig
    override fun getConfig(): FeedConfig = feedConfig
    override fun setConfig(feedConfig: FeedConfig) {
        this.feedConfig = feedConfig
    }

    companion object {
        /**
         * Shared base client. buildClient derives from it with newBuilder, so per-feed timeouts
         * and interceptors stay on the copy while the connection pool and dispatcher are shared.
         */
        var staticClient: OkHttpClient = OkHttpClient()
    }

    override fun newInstance(providerConfig: FeedConfig): HttpFeed {
        return HttpFeed(providerConfig)
    }

    override fun getFeedName(): String = feedConfig.feedName
    /**
     * Replaces the host of the given url with the dynamic host for the configured host type, if one is
     * available. The read and connect timeouts are then taken from that host.
     *
     *  @param url The original url.
     *  @return The resolved url, or the original url if it could not be resolved.
     */
    private fun resolveHostUrl(url: String): String {
        feedConfig.hostType?.let { sessionName ->
            try {
                // A malformed url or any failure here falls back to the original url unchanged.
                val urlTest = URL(url)
                val host = DynamicHostManager.getHost(sessionName)
                if (host != null) {
                    // Only the host is swapped. Protocol, port and path with query are kept, and a
                    // port of -1 (none given) stays out of the url.
                    val resolvedUrl = URL(urlTest.protocol, host.hostName, urlTest.port, urlTest.file).toString()
                    // The host timeout is multiplied by 1000 into milliseconds, so 15 becomes
                    // 15000 ms. It is written into feedConfig, so it persists for later requests
                    // with this config.
                    feedConfig.timeoutReadMs = host.timeout * 1000L
                    feedConfig.timeoutConnectMs = host.timeout * 1000L
                    return resolvedUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return url
    }

    /**
     * Constructs an instance of OkHttpClient which will be used to make the request.
     *
     * This will be done by adding settings to the base client so they only apply to this instance (in
     * particular to include per app interceptors).
     *
     * @return The HTTP client.
     */
    private fun buildClient(): OkHttpClient = staticClient.newBuilder()
        .readTimeout(feedConfig.timeoutReadMs, TimeUnit.MILLISECONDS)
        .writeTimeout(feedConfig.timeoutWriteMs, TimeUnit.MILLISECONDS)
        .connectTimeout(feedConfig.timeoutConnectMs, TimeUnit.MILLISECONDS)
        .apply {
            // Add any interceptors to the client.
            feedConfig.interceptors?.let { interceptors ->
                interceptors.forEach { interceptor ->
                    addNetworkInterceptor(interceptor)
                }
            }
        }
        .build()

    /**
     * @return The app context.
     */
    private fun getAppContext(): Context? = ContextHolder.getContext().get() as Context?

    /**
     * Returns a URL encoded version of the original URL
     *
     * @param urlString The original URL
     * @return The URL encoded version of the original URL
     */
    private fun encodeCacheName(urlString: String) = try {
        URLEncoder.encode(urlString, "UTF-8")
    } catch (e: Exception) {
        "temp.cache"
    }

    /**
     * @return An InputStream for the cache if enabled, otherwise null.
     */
    private fun openCacheStream(): InputStream? {
        if (!feedConfig.cache) {
            return null
        } else {
            val appContext = getAppContext() ?: return null
            Logger.i(this, getFeedName(), "Loading from cache...")
            // The file name is the md5 of url plus version, so bumping the version makes older
            // cache files unreachable. For example, url ".../feed" with version 3 hashes
            // ".../feed3".
            val cacheFile = File(appContext.filesDir, encodeCacheName(getCacheKeyUrl().md5()))

            return if (cacheFile.exists()) {
                FileInputStream(cacheFile)
            } else {
                Logger.d(this, getFeedName(), "Cannot find in cache...")
                null
            }
        }
    }

    /**
     * @param configCacheResourceId The cache resource ID to load.
     * @return Returns an input stream from the cache resource ID specified, if an error happens then it returns null.
     */
    private fun openResourceStream(configCacheResourceId: Int): InputStream? {
        Logger.i(this, getFeedName(), "Loading from resource...")
        val appContext = getAppContext() ?: return null
        return try {
            // A missing id, such as a negative res, throws NotFoundException and yields null.
            appContext.resources.openRawResource(configCacheResourceId)
        } catch (e: Resources.NotFoundException) {
            Logger.w(this, e, getFeedName(), "Can't find resource")
            null
        } catch (e: NullPointerException) {
            Logger.w(this, e, getFeedName(), "Can't find resource")
            null
        }
    }

    /**
     * Parses the HTTP Date header form. The UK locale keeps day and month names in English
     * whatever the device locale.
     */
    private val httpDateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.UK)

    private fun computeServerOffset(response: Response): Long {
        val serverTime = parseServerTime(response) ?: return 0L
        // Positive when the device clock is ahead: a device time of 1000500 ms and a server time
        // of 1000000 ms give 500. No usable Date header gives 0.
        return System.currentTimeMillis() - serverTime
    }

    private fun parseServerTime(response: Response): Long? {
        return try {
            val httpDate = response.header("Date")
            httpDate?.let { httpDateFormat.parse(it) }?.time
        } catch (e: Exception) {
            Logger.e(this, getFeedName(), "httpServerTime: null (Unknown)")
            null
        }
    }

    /**
     * Tries the cache file first, then the bundled raw resource, and returns null if neither can
     * be opened.
     */
    override fun getInputStreamFromDisk(): InputStream? {
        val cacheStream = openCacheStream()
        return cacheStream ?: openResourceStream(feedConfig.res)
    }

    private fun getConfigVersion(): Int = feedConfig.version

    private fun getCacheKeyUrl(): String = feedConfig.url + getConfigVersion()

    private fun readResponseStream(context: Context, response: Response, feedHandler: FeedHandler<*>): InputStream? {
        val cacheFilename = getCacheKeyUrl().md5()
        if (feedConfig.cache) {
            val cacheFile = File(context.filesDir, encodeCacheName(cacheFilename))

            return try {
                Logger.d(this, getFeedName(), "Written to cache")
                Logger.d(this, getFeedName(), "cacheFilename: " + encodeCacheName(cacheFilename))
                // The whole body is written to the file before the file is reopened, so the caller
                // reads from disk and the network body is drained here. use closes the file on
                // failure too.
                cacheFile.sink().buffer().use { sink -> sink.writeAll(response.body?.source()!!) }

                // Validators are stored under the md5 key only after the write succeeded, so
                // start() can send them on the next request.
                saveLastModified(response, feedHandler, cacheFilename)
                saveEtag(response, feedHandler, cacheFilename)

                FileInputStream(cacheFile)
            } catch (e: IOException) {
                Logger.e(this, e, getFeedName(), "Failed to load from cache: ")
                // The body is partly read by now, and the file holds only part of it: the file is
                // removed and the request fails.
                cacheFile.delete()
                throw e
            }
        } else {
            return response.body?.byteStream()
        }
    }

    /**
     * Log the header details from a request or response
     *
     * @param headers
     */
    private fun logHeaders(headers: Headers?) {
        headers?.let {
            for (i in 0 until headers.size) {
                Logger.d(this, feedConfig.feedName, "${headers.name(i)} : ${headers.value(i)}")
            }
        }
    }

    /**
     * Add the Etag header to the feed handler for the given URL.
     *
     * @param response The response.
     * @param feedHandler The feed handler.
     * @param md5Url The URL.
     */
    private fun saveEtag(response: Response, feedHandler: FeedHandler<*>, md5Url: String) {
        response.header("ETag")?.let { etag -> feedHandler.setEtagFor(md5Url, etag) }
    }

    /**
     * Add the Last-Modified header to the feed handler for the given URL.
     *
     * @param response The response.
     * @param feedHandler The feed handler.
     * @param md5Url The URL.
     */
    private fun saveLastModified(response: Response, feedHandler: FeedHandler<*>, md5Url: String) {
        response.header("Last-Modified")?.let { lastModified -> feedHandler.setLastModifiedFor(md5Url, lastModified) }
    }

    private fun setRequestBody(postData: String, headers: HashMap<String, String>) {
        // A Content-Type that cannot be parsed gives a body with no media type. A missing one
        // falls back to text/plain.
        headers["Content-Type"]?.let { contentType ->
            postBody = postData.toRequestBody(contentType.toMediaTypeOrNull())
        } ?: run {
            postBody = postData.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    /**
     * Cleanup the underlying client/interface specific interface content.
     */
    override fun release() {
        Logger.i(this, feedConfig.feedName, "Release")
        // Closes only the body from the latest start(). Calling release before start leaves
        // nothing to close.
        responseBody?.close()
    }

    /**
     * Performs the request for the feed handler. Returns result
     *
     * @param feedHandler The feed handler
     * @return the result of the feed either success, or a java exception
     */
    override fun start(feedHandler: FeedHandler<*>): FeedResult {
        Logger.i(this, feedConfig.feedName, "start")
        val feedResult = FeedResult()
        // Without an app context no request is made, and the empty, unsuccessful result is
        // returned.
        val appContext = getAppContext() ?: return feedResult
        val cacheFilename = getCacheKeyUrl().md5()

        val headerMap: HashMap<String, String> = feedConfig.headerBuilder.build()


        // If enabled, add the If-Modified-Since and If-None-Match headers to the request.
        if (feedConfig.useIfModifiedSinceHeader && feedConfig.cache) {
            val hasFile = File(appContext.filesDir, encodeCacheName(cacheFilename)).exists()
            // Validators are sent when a cache file or a bundled resource exists, so a 304 can be
            // answered by getInputStreamFromDisk.
            if (hasFile || feedConfig.res >= 0) {
                //              set to last modified date if we have it
                feedHandler.getModifiedDateFor(cacheFilename)?.let { lastModifiedDate ->
                    headerMap["If-Modified-Since"] = lastModifiedDate
                }
//              set to etag if we have it
                feedHandler.getEtagFor(cacheFilename)?.let { lastEtag ->
                    headerMap["If-None-Match"] = lastEtag
                }
            }
        }
        // At this point the header map should be populated
        var httpHeaders = Headers.Builder()
        headerMap.map {
            httpHeaders.add(it.key, it.value)
        }
        // If required we will include app specific data in the HEADER
        if (getConfig().includeAppMetaDataInHeader) {
            httpHeaders.add("AIM-App-Platform", "Android")
            // OkHttp rejects header values with non-ASCII characters, so the name and version are
            // stripped to ASCII first.
            httpHeaders.add("AIM-App-Name", appContext.getString(AppStrings.app_name).replace("[^\\x00-\\x7F]".toRegex(), ""))  // replacing any character not on the ASCII table
            httpHeaders.add("AIM-App-Version-Name", AppInfo.getVersionName(appContext).replace("[^\\x00-\\x7F]".toRegex(), ""))  // replacing any character not on the ASCII table
            httpHeaders.add("AIM-App-Version-Code", AppInfo.getVersionCode(appContext).toString())
        }
        // Must run before buildClient, which reads the timeouts this call may overwrite.
        val url = resolveHostUrl(feedConfig.url)
        client = buildClient()
        val requestBuilder = Request.Builder()
            .url(url)
            .headers(httpHeaders.build())

        // Set the body of the request if there is post data in the config
        feedConfig.postData?.let { postData ->
            setRequestBody(postData, headerMap)
        }

        // Construct the request against the configured method type. Note that if the POST body has not been
        // constructed then it will be ignored
        when (feedConfig.method) {
            HttpMethod.GET -> {
                requestBuilder.get()
            }
            HttpMethod.HEAD -> {
                requestBuilder.head()
            }
            HttpMethod.POST -> {
                // Without post data the builder keeps its default GET method. The same holds for
                // PUT and PATCH.
                postBody?.let { pBody -> requestBuilder.post(pBody) }
            }
            HttpMethod.PUT ->  {
                postBody?.let { pBody -> requestBuilder.put(pBody) }
            }
            HttpMethod.DELETE -> {
                // DELETE is the only body method that is still sent when there is no post data.
                postBody?.let { pBody -> requestBuilder.delete(pBody) } ?: run { requestBuilder.delete() }
            }
            HttpMethod.PATCH -> {
                postBody?.let { pBody -> requestBuilder.patch(pBody) }
            }
        }
        val request = requestBuilder.build()
        // Response time runs from here until the headers arrive, so reading the body is not
        // included.
        val dateRequestSent = Date().time
        val call = client.newCall(request)

        // Declare a scheduled thread to enforce the feed timeout period.
        val timeoutExecutor = Executors.newScheduledThreadPool(1)
        // Overall load limit, separate from the connect, read and write timeouts. Cancelling makes
        // execute throw, and the catch below leaves the result unsuccessful.
        timeoutExecutor.schedule({
            if (!call.isCanceled()) {
                Logger.e(this, feedConfig.feedName, "Request timeout :- " + feedConfig.timeoutLoadMs + "ms")
                call.cancel()
            }
        }, feedConfig.timeoutLoadMs, TimeUnit.MILLISECONDS)
        try {
            // Perform the actual HTTP request
            Logger.i(this, feedConfig.feedName, "#######################################################")
            Logger.i(this, feedConfig.feedName, "Request: ")
            logHeaders(request.headers)
            Logger.i(this, feedConfig.feedName, "Url: $url")
            Logger.i(this, feedConfig.feedName, "Type: ${request.method}")
            if (postBody != null) {
                Logger.d(this, feedConfig.feedName, "Post data: ${feedConfig.postData}")
            }
            Logger.i(this, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
            // Blocks this thread until the headers arrive or the call is cancelled.
            val response = call.execute()
            responseBody = response.body
            Logger.i(this, feedConfig.feedName, "#######################################################")
            Logger.i(this, feedConfig.feedName, "Response: ")
            Logger.i(this, feedConfig.feedName, "Response code: ${response.code}")
            feedResult.setResponseCode(response.code)
            feedResult.setResponseHeaders(response.headers.toMap())
            logHeaders(response.headers)
            Logger.i(this, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

            // Report the response time to the DynamicHostManager
            val dateResponseCame = Date().time
            val responseTime = dateResponseCame - dateRequestSent
            feedConfig.hostType?.let { sessionName ->
                if (response.isSuccessful) {
                    // A 304 counts neither as a response time nor as an error for the host.
                    DynamicHostManager.setResponseTime(sessionName, url, responseTime)
                } else if (response.code != 304) {
                    DynamicHostManager.setError(sessionName, url)
                } else {
                    Logger.v(sessionName, feedConfig.feedName, "Response code 304 skipping DynamicHostManager update")
                }
            }

            if (responseBody == null) {
                Logger.d(this, feedConfig.feedName, "Body is null")
            } else {
                // If the content has not been modified, return the stored copy as a success.
                if (response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    feedResult.setSuccessful(true)
                    feedResult.setInputStream(getInputStreamFromDisk())
                } else {
                    // If the response code is not in the OK range then generate an error, otherwise read the stream.
                    if (!response.isSuccessful) {
                        feedResult.setException(Exception("Request was not successful, code: " + response.code + " :- " + response.message))
                        // string() consumes and closes the error body.
                        Logger.e(this, feedConfig.feedName, "Error response: " + responseBody?.string())
                    } else {
                        feedResult.setSuccessful(true)
                        feedResult.setInputStream(readResponseStream(appContext, response, feedHandler))
                    }
                }
            }

            // Extract the server time from the "Date" header if it exists
            val offset: Long = computeServerOffset(response)
            feedResult.setHttpServerOffset(offset)
            feedResult.setHttpServerTime(parseServerTime(response))
        } catch (e: Exception) {
            Logger.e(this, e, feedConfig.feedName, "Network Error ${e.localizedMessage}")
            feedResult.setSuccessful(false)
            feedResult.setException(e)
        } finally {
            // Stops the timer so it cannot cancel a call that has already finished.
            timeoutExecutor.shutdownNow()
        }

        return feedResult
    }
}
