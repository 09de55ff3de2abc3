/*
 * Loads images into one ImageView through Glide, from web or file URL strings and from drawable
 * resource ids turned into android.resource URIs. Each public loader builds a RequestOptions
 * (placeholder, error image, sometimes GlideCircleTransformation) and hands it to a load overload.
 * That overload returns silently when the view is gone or its Activity is destroyed. Otherwise
 * requestBuilder records the source and starts the Glide request. Instances come only from create,
 * and the view is held weakly, so a loader that outlives its screen does not keep the view or its
 * Activity alive.
 */
package com.template.common.utils.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.template.common.common.R
import com.template.common.utils.image.transformation.GlideCircleTransformation

import java.lang.ref.WeakReference

class GlideImageLoader private constructor(imageView: ImageView) {

    /**
     * Held weakly; once the view is collected, context turns null and every load call returns
     * without doing anything.
     */
    private val mImageView: WeakReference<ImageView> = WeakReference(imageView)
    private var mImageUrlObj: Any? = null

    private val imageView: ImageView? get() = mImageView.get()

    val context: Context? get() = imageView?.context

    /**
     * Non-null only after a load from a String; resource loads store a Uri, so this then reads
     * null.
     */
    val imageUrl get() = mImageUrlObj as? String

    private fun resId2Uri(resourceId: Int): Uri? {
        return context?.let { Uri.parse("$ANDROID_RESOURCE${it.packageName}$SEPARATOR$resourceId") }
    }

    private fun load(resId: Int, options: RequestOptions) {
        load(resId2Uri(resId), options)
    }

    private fun load(uri: Uri?, options: RequestOptions) {
        if (uri == null) return
        val ctx = context ?: return

        // Glide.with throws for a destroyed Activity, so the request is dropped here instead.
        if (ctx is FragmentActivity && ctx.isDestroyed) return
        if (ctx is Activity && ctx.isDestroyed) return

        val glide = Glide.with(ctx)
        requestBuilder(glide, uri, options)
    }

    fun load(url: String?, options: RequestOptions) {
        if (url == null) return
        val ctx = context ?: return

        if (ctx is FragmentActivity && ctx.isDestroyed) return
        if (ctx is Activity && ctx.isDestroyed) return

        val glide = Glide.with(ctx)
        requestBuilder(glide, url, options)

    }

    private fun requestBuilder(glide: RequestManager, obj: Any, options: RequestOptions) {
        // Stored before the request starts, so imageUrl reflects the latest request even while it
        // is still loading.
        mImageUrlObj = obj
        glide.load(obj)
            .apply(options)
            .into(imageView!!)
    }


    @SuppressLint("CheckResult")
    private fun requestOptions(@DrawableRes placeholderResId: Int, @DrawableRes errorResId: Int = placeholderResId): RequestOptions {
        return RequestOptions()
            .placeholder(placeholderResId)
            .error(errorResId)
    }


    private fun circleRequestOptions(@DrawableRes placeholderResId: Int, @DrawableRes errorResId: Int = placeholderResId): RequestOptions {
        // Same placeholder and error setup, with the result cropped by GlideCircleTransformation.
        return requestOptions(placeholderResId, errorResId).transform(GlideCircleTransformation())
    }

    /**
     * Takes a ready Drawable as placeholder for callers without a resource id; the error image
     * stays a resource.
     */
    private fun circleRequestOptions(@NonNull placeholder: Drawable, @DrawableRes errorResId: Int): RequestOptions {
        return RequestOptions()
            .placeholder(placeholder)
            .error(errorResId).transform(GlideCircleTransformation())
    }


    fun loadImage(url: String?) {
        load(url, requestOptions(PLACE_HOLDER))
    }

    fun loadImageNoPlaceholder(url: String) {
        load(url, requestOptions(PLACE_HOLDER))
    }

    fun loadImageForColorPlaceholder(url: String?) {
        load(url, requestOptions(COLOR_PLACE_HOLDER))
    }


    fun loadImage(url: String, placeholderResId: Int) {
        load(url, requestOptions(placeholderResId))
    }

    fun loadLocalImageNoPlaceholder(@DrawableRes resId: Int) {
        loadLocalImage(resId, PLACE_HOLDER)
    }

    fun loadLocalImageForColorPlaceholder(@DrawableRes resId: Int) {
        loadLocalImage(resId, COLOR_PLACE_HOLDER)
    }

    /**
     * The id goes through resId2Uri, so nothing loads once the view is gone.
     */
    fun loadLocalImage(@DrawableRes resId: Int, placeholderResId: Int = PLACE_HOLDER) {
        load(resId, requestOptions(placeholderResId))
    }

    fun loadLocalImage(localPath: String) {
        load("$FILE$localPath", requestOptions(0))
    }

    fun loadLocalImage(localPath: String, placeholderResId: Int) {
        load("$FILE$localPath", requestOptions(placeholderResId))
    }

    fun loadCircleImage(url: String) {
        load(url, circleRequestOptions(PLACE_HOLDER))
    }

    fun loadCirclePortrait(url: String) {
        load(url, circleRequestOptions(R.drawable.ic_avatar_default))
    }

    fun loadCirclePortrait(url: String, placeholder: Drawable) {
        load(url, circleRequestOptions(placeholder, R.drawable.ic_avatar_default))
    }

    fun loadCirclePortrait(url: String, placeHolderRes: Int) {
        load(url, circleRequestOptions(placeHolderRes))
    }

    fun loadCirclePortraitDontAnimate(url: String) {
        // Built inline rather than through circleRequestOptions so dontAnimate can be added; no
        // error drawable is set here.
        val options = RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.drawable.ic_avatar_default)
            .transform(GlideCircleTransformation())

        load(url, options)
    }

    fun loadLocalCircleImage(@DrawableRes resId: Int, placeholderResId: Int) {
        load(resId, circleRequestOptions(placeholderResId))
    }

    fun loadLocalCircleImage(localPath: String, placeholderResId: Int) {
        load("$FILE$localPath", circleRequestOptions(placeholderResId))
    }

    companion object {

        /**
         * The only way to get an instance, since the constructor is private.
         */
        fun create(imageView: ImageView): GlideImageLoader = GlideImageLoader(imageView)

        private const val SEPARATOR = "/"
        private const val ANDROID_RESOURCE = "android.resource://"
        private const val FILE = "file://"
        private const val HTTP = "http"

        /**
         * Resource ids are never 0, so passing this as a placeholder names no drawable.
         */
        const val PLACE_HOLDER = 0


        val COLOR_PLACE_HOLDER = R.color.text_color_cccccc


    }
}
