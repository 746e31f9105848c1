package imageloader

import android.graphics.drawable.Drawable
import y5.c_2

/**
 * The drawable and the clear callback are ignored here. Results reach callers only through the
 * request listener.
 */
internal class SizedDrawableTarget(width: Int, height: Int): c_2<Drawable>(width, height) {
    override fun onLoadCleared(placeholder: Drawable?) = Unit
    override fun onResourceReady(resource: Drawable, transition: z5.c_2<in Drawable>?) = Unit
}
