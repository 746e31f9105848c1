package imageloader

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/**
 * Returns null unless the shown image is backed by a bitmap with a known config.
 */
internal fun copyBitmapDrawable(context: Context, drawable: Drawable): Drawable? {
    // if the drawable is a transition drawable then we get the drawable that is the destination of the transition
    // otherwise we'll treat the drawable as the one that we are going to attempt to copy.
    val source: Drawable = if (drawable is TransitionDrawable) {
        // Layer 1 is the destination of the transition.
        drawable.getDrawable(1)
    } else {
        drawable
    }
    return (source as? BitmapDrawable)?.bitmap?.let { bmp ->
        bmp.config?.let {
            // A copy is made so the placeholder does not share its bitmap with the request that is
            // about to be cleared.
            val bitmap = bmp.copy(it, bmp.isMutable)!!
            BitmapDrawable(context.resources, bitmap)
        }
    }
}
