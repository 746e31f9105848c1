/*
 * Handles the outcome of loading the error image URL into an ImageView, showing the error resource
 * on failure and a tinted cross-fade on success.
 */
package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ErrorImageListener(private val errorRes: Int?, private val request: ImageRequest, private val imageColor: Int?, private val imageView: ImageView): RequestListener<Drawable> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        errorRes?.takeIf { it > 0 }?.also { res -> request.showErrorResource(res, imageColor, imageView) }
        // True stops Glide from applying its own error drawable, even when no error resource was
        // shown.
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
        // Prevents Glide from setting the untinted resource itself.
        return true
    }
}
