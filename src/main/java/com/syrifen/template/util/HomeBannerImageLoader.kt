/*
 * Loads each banner image through Glide and passes every successfully loaded image to a
 * caller-supplied callback as a bitmap, together with the path it came from.
 */
package com.syrifen.template.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.template.common.widget.RoundCornerImageView
import com.youth.banner.loader.ImageLoader

/**
 * The default callback ignores its arguments, so callers that need no bitmap can omit it.
 */
class HomeBannerImageLoader(val isCorner:Boolean = true,val callback :(Any,Bitmap?)->Unit = { _, _ ->}) :ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
       Glide.with(context).load(path).listener(object : RequestListener<Drawable>{
           // Returning false lets Glide handle the failure its usual way, and the callback is not
           // called.
           override fun onLoadFailed(
                   e: GlideException?,
                   model: Any?,
                   target: Target<Drawable>?,
                   isFirstResource: Boolean
           ): Boolean = false

           override fun onResourceReady(
                   resource: Drawable?,
                   model: Any?,
                   target: Target<Drawable>?,
                   dataSource: DataSource?,
                   isFirstResource: Boolean
           ): Boolean {
                // The bitmap is null when Glide delivers no drawable; returning false still lets
                // Glide place the drawable into imageView.
                callback(path, resource?.toBitmap())
                return false
           }

       }).into(imageView)
    }

    override fun createImageView(context: Context): ImageView {
        return RoundCornerImageView(context).apply {
            // The default isCorner of true gives a radius of 8.0f; false gives 0.0f.
            this.radius = if(isCorner){
                8.0f
            }else{
                0.0f
            }
        }
    }
}
