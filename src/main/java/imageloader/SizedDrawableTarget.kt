/*
 * Supplies a preload's request size and discards the delivered drawable, leaving all handling to
 * the request listener.
 */
package imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Int.MIN_VALUE means original size.
 */
internal class SizedDrawableTarget(width: Int, height: Int): CustomTarget<Drawable>(width, height) {
    override fun onLoadCleared(placeholder: Drawable?) = Unit
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = Unit
}
