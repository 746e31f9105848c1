/*
 * Relays the outcome of a fallback preload to an AimTarget, letting the target's own return values
 * tell Glide whether the event was handled.
 */
package imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import ki.AimTarget
import com.bumptech.glide.request.target.Target

internal class AimTargetListener(private val aimTarget: AimTarget): RequestListener<Drawable> {
    /**
     * A null target is treated as handled; a failure without an exception returns false so Glide
     * continues its normal failure handling.
     */
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean = if (target != null) {
        if (exception != null) aimTarget.onException(exception) else false
    } else true


    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean =
        aimTarget.onResourceReady(resource)
}
