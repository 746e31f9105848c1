/*
 * Listens to the primary preload for an AimTarget; a success goes straight to the target, and a
 * failure queues a preload of the error image URL for the same target.
 */
package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import ki.AimTarget
import xl.isDestroyedActivity
import com.bumptech.glide.request.target.Target

internal class TargetCallbackListener(private val context: Context, private val request: ImageRequest, private val aimTarget: AimTarget): RequestListener<Drawable> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // we don't care about the exception that occurred here, we don't do anything with the target either
        Handler(context.mainLooper).post {
            if(context.isDestroyedActivity) {
                return@post
            }
            // The error URL and sizes are read from the request when the posted task runs, not
            // when the load failed.
            request.loadFallbackToTarget(context, request.errorImageUrl, aimTarget, request.imageWidth, request.imageHeight)
        }
        // Returning true keeps Glide from passing the failure to the size-only target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean =
        aimTarget.onResourceReady(resource)
}
