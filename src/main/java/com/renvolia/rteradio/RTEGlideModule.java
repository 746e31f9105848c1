/*
 * Declares the application's Glide module, which backs the GlideApp banner-image loading.
 */
package com.renvolia.rteradio;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule @SuppressWarnings("unused") public class RTEGlideModule extends AppGlideModule {
}
