/*
 * Two overloads hand either a URL string or a drawable resource id to Glide, bound to the given
 * context's lifecycle.
 */
package com.example.rensaro.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a picture (URL or resource id) into an ImageView.
 */
object GlideUtils {

    fun setImages(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    fun setImages(context: Context, res: Int, view: ImageView) {
        Glide.with(context).load(res).into(view)
    }
}
