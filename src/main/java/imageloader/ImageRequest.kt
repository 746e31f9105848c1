package imageloader

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.renvolia.framework.utils.androidauto.asImageContentURI
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.extensions.isValidUrl
import im.applyAlpha
import im.color
import ki.AimTarget
import ki.ImageRequestBuilder
import ki.TransformSource
import mm.Logger
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition

/**
 * Mutable builder for one image request. Each setter returns this instance, so one instance
 * carries its settings into every later load call.
 */
class ImageRequest(
    override var imageUrl: String? = null,
    override var resource: Int? = null,
    override var errorImageUrl: String? = null,
    override var errorImageRes: Int? = null,
    override var imageWidth: Int? = null,
    override var imageHeight: Int? = null
) : ImageRequestBuilder<BitmapTransformation> {

    companion object {}

    private var transform: BitmapTransformation? = null
    private var errorTransform: BitmapTransformation? = null

    override fun setErrorImageRes(resId: Int): ImageRequestBuilder<BitmapTransformation> =
        apply { errorImageRes = resId }

    override fun setErrorImageUrl(url: String): ImageRequestBuilder<BitmapTransformation> =
        apply { errorImageUrl = url }

    override fun setErrorTransform(transform: TransformSource<BitmapTransformation>): ImageRequestBuilder<BitmapTransformation> =
        apply { errorTransform = transform.transform }

    override fun setImageAlpha(alpha: Float): ImageRequestBuilder<BitmapTransformation> =
        apply { this.imageAlpha = alpha }

    override fun setImageColor(color: Int): ImageRequestBuilder<BitmapTransformation> =
        apply { this.imageColor = color }

    override fun setImageColor(
        defaultColor: Int,
        colorStates: SparseArray<Int>
    ): ImageRequestBuilder<BitmapTransformation> =
        apply {
            // Colour states only take effect together with imageColor, so the default colour is
            // stored first.
            setImageColor(defaultColor)
            this.colorStates = colorStates
        }

    override fun setImageUrl(url: String): ImageRequestBuilder<BitmapTransformation> =
        apply { imageUrl = url }

    override fun setMaxHeight(maxHeight: Int): ImageRequestBuilder<BitmapTransformation> =
        apply { imageHeight = maxHeight }

    override fun setMaxWidth(maxWidth: Int): ImageRequestBuilder<BitmapTransformation> =
        apply { imageWidth = maxWidth }

    override fun setResource(resId: Int): ImageRequestBuilder<BitmapTransformation> =
        apply { resource = resId }

    override fun setRoundedCorners(radius: Int): ImageRequestBuilder<BitmapTransformation> =
        apply { this.roundedCorners = radius }

    override fun setTransform(transform: TransformSource<BitmapTransformation>): ImageRequestBuilder<BitmapTransformation> =
        apply { this.transform = transform.transform }

    override fun setCircleCrop(circleCrop: Boolean): ImageRequestBuilder<BitmapTransformation> =
        apply { this.circleCrop = circleCrop }

    private var circleCrop: Boolean = false
    private var imageAlpha: Float? = null
    private var colorStates: SparseArray<Int>? = null
    private var imageColor: Int? = null
    private var roundedCorners: Int? = null

    /**
     * Loads into an AimTarget instead of a view. If the main URL is missing or invalid, the error
     * URL is tried at once. If the main load fails later, TargetCallbackListener retries with the
     * error URL.
     */
    override fun load(context: Context, target: AimTarget) {
        val maxWidth = imageWidth
        val maxHeight = imageHeight

        // if we have an image url then give that a go, if we don't have a url or we do and it fails then attempt to load
        // the error image
        if (!context.tryPreload(
                imageUrl,
                transform,
                TargetCallbackListener(context, this, target),
                maxWidth,
                maxHeight
            )
        ) {
            // This is the last step of the chain. AimTargetListener does not fall back any
            // further.
            loadFallbackToTarget(context, errorImageUrl, target, maxWidth, maxHeight)
        }
    }

    override fun load(imgVw: ImageView) {
        val imageUrl = imageUrl
        val errorImageUrl = errorImageUrl
        val errorImageRes = errorImageRes
        val imageColor = imageColor
        val maxWidth = imageWidth
        val maxHeight = imageHeight

        // if we have an image url then give that a go, if we don't have a url or we do and it fails then attempt to load
        // the error image
        loadImageInto(imageUrl, errorImageUrl, errorImageRes, imageColor, imgVw, maxWidth, maxHeight)
    }

    /**
     * Loads the error URL with errorTransform. If that URL is missing or invalid, nothing is
     * loaded and the target is not notified.
     */
    internal fun loadFallbackToTarget(context: Context, errorImageUrl: String?, aimTarget: AimTarget, maxWidth: Int?, maxHeight: Int?) {
        context.tryPreload(
            errorImageUrl,
            errorTransform,
            AimTargetListener(aimTarget),
            maxWidth,
            maxHeight
        )
    }

    /**
     * First loads the error image url that we have, if we don't have one or we attempt to load the url and it fails then attempt to load
     * an error image resource - if we have one
     *
     * @param ctx Context
     * @param errorImageUrl String
     * @param errorImageRes [Int]
     * @param imgVw [ImageView]
     * @param maxWidth [Int]
     * @param maxHeight [Int]
     */
    internal fun loadWithErrorFallback(ctx: Context, errorImageUrl: String?, errorImageRes: Int?, imageColor: Int?, imgVw: ImageView, maxWidth: Int?, maxHeight: Int?) {
        // The resource is shown here only when the error URL could not be started. If the URL
        // starts but fails, ErrorImageListener shows the resource instead.
        if (!ctx.tryLoadIntoView(
                errorImageUrl,
                errorTransform,
                ErrorImageListener(errorImageRes, this, imageColor, imgVw),
                imgVw,
                maxWidth,
                maxHeight
            )
        ) {
            // Zero and negative ids are treated as "no resource".
            if (errorImageRes != null && errorImageRes > 0) {
                showErrorResource(errorImageRes, imageColor, imgVw)
            }
        }
    }

    /**
     * If the resource is missing, the view has no drawable, so colour and alpha are never
     * applied. Colour is applied before alpha.
     */
    internal fun showErrorResource(resId: Int, color: Int?, imageView: ImageView?) {
        imageView?.apply {
            try {
                setImageResource(resId)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                return
            }
            val currentDrawable = drawable
            color?.also { currentDrawable?.color(it) }
            this@ImageRequest.imageAlpha?.also { alpha -> currentDrawable?.applyAlpha(alpha) }
        }
    }

    private fun loadImageInto(imageUrl: String?, errorImageUrl: String?, errorImageRes: Int?, imageColor: Int?, imgVw: ImageView, maxWidth: Int?, maxHeight: Int?) {
        val ctx = imgVw.context!!

        // tries to load the current image, if the attempt to try and load the image fails, or onLoadFailed gets called then
        // attempt to try and load the error image or show the error image resource
        if (!ctx.tryLoadIntoView(
                imageUrl,
                transform,
                FallbackLoadListener(ctx, this, errorImageUrl, errorImageRes, imageColor, imgVw, maxWidth, maxHeight),
                imgVw,
                maxWidth,
                maxHeight
            )
        ) {
            loadWithErrorFallback(
                ctx,
                errorImageUrl,
                errorImageRes,
                imageColor,
                imgVw,
                maxWidth,
                maxHeight
            )
        }
    }

    /**
     * Returns false only for a missing or invalid URL. True means a request was started, and its
     * failure is reported later through requestListener.
     */
    private fun Context.tryLoadIntoView(
        url: String?,
        transform: BitmapTransformation?,
        requestListener: RequestListener<Drawable>,
        imgVw: ImageView,
        maxWidth: Int?,
        maxHeight: Int?
    ): Boolean {
        // For example, maxWidth 200 with maxHeight null gives 200 and -1, so no override is set.
        // Zero still counts as a given size.
        val width = maxWidth ?: -1
        val height = maxHeight ?: -1

        if (url == null || url.isValidUrl().not()) {
            // we can't attempt to load a non-existent or invalid url into the view
            return false
        }

        var options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // only resize the image when both dimensions are given
        if (width >= 0 && height >= 0) {
            options = options.override(width, height)
        }

        // do we have any custom transforms to perform on the image/
        if (transform != null) {
            options = options.transform(transform)
        }

        // we will only attempt to do a cache retrieval operation if we are not actually connected
        options = options.onlyRetrieveFromCache(!isConnected())

        // if the view doesn't adjust its bounds to its content then use a copy of the image
        // that is currently shown as the placeholder
        if (!imgVw.adjustViewBounds) {
            // The copy must be taken here, before the transparent image below replaces the view's
            // drawable.
            imgVw.drawable?.also { placeholder ->
                options =
                    options.placeholder(copyBitmapDrawable(imgVw.context, placeholder))
            }
        }

        // circleCrop takes precedence, and roundedCorners is ignored while it is set.
        if (circleCrop) {
            options = options.circleCrop()
        } else if (roundedCorners != null) {
            val roundedCorners: Int = roundedCorners!!
            options =
                options.transform(CenterCrop(), RoundedCorners(roundedCorners))
        }

        // clear any previous request on the view
        Glide.with(this).clear(imgVw)
        // show a transparent image while loading
        imgVw.setImageResource(android.R.color.transparent)

        // The listeners return true from both callbacks, so the drawable reaches the view only
        // through showResource or showErrorResource.
        Glide.with(this)
            .load(url)
            .apply(options)
            .listener(requestListener)
            .into(imgVw)
        return true
    }

    /**
     * Returns false for a null context or a missing or invalid URL, so the caller can fall back.
     * Otherwise the drawable is delivered only to requestListener.
     */
    private fun Context?.tryPreload(
        url: String?,
        transform: BitmapTransformation?,
        requestListener: RequestListener<Drawable>,
        maxWidth: Int?,
        maxHeight: Int?
    ): Boolean {
        var width = maxWidth ?: -1
        var height = maxHeight ?: -1

        if (this == null) {
            return false
        }

        if (url == null || url.isValidUrl().not()) {
            // we can't attempt to load a non-existent or invalid url into the view
            return false
        }

        var options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // a missing dimension falls back to the original size
        if (height < 0) {
            // Null becomes -1 above and then Int.MIN_VALUE here. An explicit 0 is passed on
            // unchanged.
            height = Int.MIN_VALUE
        }
        if (width < 0) {
            width = Int.MIN_VALUE
        }

        // do we have any custom transforms to perform on the image/
        if (transform != null) {
            options = options.transform(transform)
        }

        // only perform cache retrieval operations if we are not connected
        options = options.onlyRetrieveFromCache(!isConnected())

        Glide.with(this).load(url).apply(options).listener(requestListener).into(SizedDrawableTarget(width, height))
        return true
    }

    /**
     * colorStates are used only when imageColor is set. If the state tint returns null, the
     * untinted drawable is kept. Alpha is applied after the tint.
     */
    internal fun showResource(target: Target<Drawable>, resource: Drawable) {
        var drawable = resource
        imageColor?.also { color ->
            colorStates?.also { states -> drawable = drawable.color(color, states) ?: drawable } ?: drawable.color(color)
        }
        imageAlpha?.also { drawable.applyAlpha(it) }

        val transition: Transition<Drawable> = DrawableCrossFadeTransition(500, false)
        target.onResourceReady(drawable, transition)
    }

    /**
     * Downloads the image (url) into the cache and returns a content uri for it
     */
    override fun loadBlocking(
        context: Context,
        imageUrl: String
    ): Uri? {
        // The fallback resource is set only for ids greater than zero.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply {
            errorImageRes?.takeIf { it > 0 }?.also { res ->
                fallback(res)
            }
        }
        try {
            // A missing size is passed as 0.
            val maxW = imageWidth ?: 0
            val maxH = imageHeight ?: 0

            // get() blocks the calling thread, so this must not be called on the main thread.
            val targetFile = Glide.with(context).applyDefaultRequestOptions(options).downloadOnly().load(
                imageUrl
            ).submit(maxW, maxH).get()!!
            return targetFile.asImageContentURI(context)
        } catch (e: Exception) {
            Logger.e(this, e, "Failed to load image $imageUrl")
            return null
        }
    }
}
