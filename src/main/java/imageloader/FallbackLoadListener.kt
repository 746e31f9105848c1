/*
 * Watches the primary image load into an ImageView and, when it fails, starts the error-image path
 * from ImageRequest on the main thread; a success is tinted and cross-faded through showResource.
 */
package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import xl.isDestroyedActivity
import com.bumptech.glide.request.target.Target

internal class FallbackLoadListener(private val context: Context?, private val request: ImageRequest, private val errorUrl: String?, private val errorRes: Int?, private val imageColor: Int?, private val imageView: ImageView, private val imageWidth: Int?, private val imageHeight: Int?): RequestListener<Drawable> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // there was an exception while attempting to load
        // so lets perform the error image load as defined in ImageRequest
        context?.also { ctx ->
            Handler(ctx.mainLooper).post {
                // skip if the activity has been destroyed
                if(ctx.isDestroyedActivity) {
                    // Glide.with rejects a destroyed activity, so the fallback is dropped.
                    return@post
                }
                // Posted rather than run inline, so the new load, which first clears the view's
                // request, starts after this callback has returned.
                request.loadWithErrorFallback(ctx, errorUrl, errorRes, imageColor, imageView, imageWidth, imageHeight)
            }
        }
        // With a null context no fallback runs, yet the failure is still reported as handled.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        request.showResource(target, resource)
        return true
    }

}
