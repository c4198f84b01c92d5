/*
 * Holds one ImageView and loads URLs into it with Glide, tied to that view. Plain images get a
 * light grey placeholder. Portraits are circle-cropped, with the default head image shown while
 * loading.
 */
package com.ixvovex.common.util.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvovex.common.R

/**
 * Loads images into one ImageView through Glide.
 */
class GlideImageLoader private constructor(private val imageView: ImageView) {

    companion object {
        fun create(imageView: ImageView) = GlideImageLoader(imageView)
    }

    fun loadImageForColorPlaceholder(url: String?) {
        Glide.with(imageView).load(url)
            .placeholder(ColorDrawable(Color.LTGRAY))
            .into(imageView)
    }

    fun loadCirclePortrait(url: String?) {
        // The default head also serves as the error image, so a URL that fails to load still shows
        // a round portrait.
        Glide.with(imageView).load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.default_head)
            .error(R.mipmap.default_head)
            .into(imageView)
    }
}
