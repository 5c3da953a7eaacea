package com.evtetec.datg.android.uicomponents.extentions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Extension function to make it easier to load images from a url, invoking a callback upon
 * completion, with a success/failure flag.
 * @param url (String?) the url to load
 * @param onLoaded ((Boolean) -> Unit)? a lambda/callback to be invoked when the image load completes. The flag is
 *True when successful and false for failure.
 */
fun ImageView?.loadImage(url: String?, onLoaded: ((Boolean) -> Unit)? = null) {
    // A null receiver returns silently, and the callback is never invoked.
    val view = this ?: return
    Glide.with(view.context)
        .load(url)
        .listener(onLoaded?.let {
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    it.invoke(true)
                    // Returning false lets Glide still put the drawable into the view.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    it.invoke(false)
                    // Returning false lets Glide go on to show its error drawable, if one is set.
                    return false
                }
            }
        })
        .into(view)
}

/**
 * Loads the image from the url skipping Glide's memory and disk caches. Clears the image when
 * the url is null or empty.
 * @param url (String?) the url to load
 */
fun ImageView.loadImageNoCache(url: String?) {
    // Null or empty clears the image without starting a Glide request.
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
    } else {
        // NoCacheGlideUrl routes the fetch through the OkHttp client registered in AbcGlideModule.
        Glide.with(context)
                .load(NoCacheGlideUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(this)
    }
}

/**
 * Extension function to make it easier to load images from a url, invoking a callback upon load
 * with the resulting drawable. There are two callbacks available: onImageReady and onLoadFailed.
 * They will be invoked when the images loads or fails to load respectively.
 * @param url (String?) the url for to load
 * @param onImageReady ((Drawable) -> Unit)? a lambda/callback to be invoked with the image drawable as an argument when ready.
 * @param onLoadFailed ((Drawable?) -> Unit)? a lambda/callback to be invoked with the error drawable, if any, as argument when loading
 * fails.
 */
fun ImageView?.loadImage(url: String?, onImageReady: ((Drawable) -> Unit)? = null, onLoadFailed: ((Drawable?) -> Unit)? = null) {
    // A null receiver returns silently, and neither callback is invoked.
    val imageView = this ?: return

    Glide.with(imageView.context)
        .load(url)
        .into(object : SimpleTarget<Drawable>() {
            override public fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onImageReady?.invoke(resource)
            }

            override public fun onLoadFailed(drawable: Drawable?) {
                onLoadFailed?.invoke(drawable)
            }
        })
}

fun ImageView?.loadImage(pair: Pair<String?, String?>?) {
    val imageView = this ?: return
    imageView.loadImage(pair?.first)
    // Set even when the pair is null, which clears any previous description.
    imageView.contentDescription = pair?.second
}

fun ImageView.loadImageNoCache(pair: Pair<String?, String?>?) {
    this.loadImageNoCache(pair?.first)
    this.contentDescription = pair?.second
}
