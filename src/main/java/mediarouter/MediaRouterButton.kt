/*
 * Reads the MediaRouter button's external-route drawable from the MediaRouter theme once and keeps
 * it in a file-level variable. Each caller then gets its own mutated copy, so changing one copy
 * does not change the others or the stored one.
 */
package mediarouter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper

// Drawable read from the MediaRouter theme; copies of it are handed out to callers.
private var cachedDrawable : Drawable? = null

fun generateMediaRouterDrawable(context: Context?) {
    context ?: return

    val array = ContextThemeWrapper( context, androidx.mediarouter.R.style.Theme_MediaRouter).obtainStyledAttributes( null, androidx.mediarouter.R.styleable.MediaRouteButton, androidx.mediarouter.R.attr.mediaRouteButtonStyle, 0 )
    cachedDrawable = array.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
    array.recycle()
}

fun getMediaRouteButtonDrawable( context: Context ): Drawable? {
    if (cachedDrawable == null) {
        generateMediaRouterDrawable(context)
    }
    // The copy comes from the stored drawable's constant state. If the theme gave no drawable,
    // this returns null, and each later call reads the theme again.
    return cachedDrawable?.constantState?.newDrawable()?.mutate()
}
fun Context.mediaRouterButtonDrawable(): Drawable? = getMediaRouteButtonDrawable(this)
