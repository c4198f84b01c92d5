/*
 * Loads each banner slide's path, converted to a string whatever its type, into the slide's
 * ImageView through GlideImageLoader with a colour placeholder.
 */
package com.dorroro.question.util

import android.content.Context
import android.widget.ImageView
import com.ixvovex.common.util.image.GlideImageLoader
import com.youth.banner.loader.ImageLoader

/**
 * Shows the home banner's slides.
 */
class HomeBannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        GlideImageLoader.create(imageView).loadImageForColorPlaceholder(path.toString())
    }
}
