/*
 * Sets up Glide's network loading. NoCacheGlideUrl models are fetched through an OkHttp client
 * whose response cache lives in the app's cache directory. Plain GlideUrl models go through
 * OkHttp's loader with its default client.
 */
package com.evtetec.datg.android.uicomponents.extentions

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.io.InputStream

/**
 * Custom GlideModule that loads `NoCacheGlideUrl` models through its own OkHttp client.
 * Use `loadImageNoCache` to also skip Glide's memory and disk caches.
 */
@GlideModule
class AbcGlideModule : AppGlideModule() {

    private fun createOkHttpClient(context: Context): OkHttpClient {
        // 10 * 1024 * 1024 = 10,485,760 bytes is the maximum size of the okhttpimg HTTP cache.
        val cache = Cache(File(context.cacheDir, "okhttpimg"), 10 * 1024 * 1024)

        return OkHttpClient.Builder()
            .cache(cache)
            .build()
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops any loaders already registered for this model and data pair; the cast
        // narrows the factory's GlideUrl type to NoCacheGlideUrl.
        registry.replace(
                NoCacheGlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(createOkHttpClient(context)) as com.bumptech.glide.load.model.ModelLoaderFactory<NoCacheGlideUrl, InputStream>
        )
        // Uses the no-argument factory, so these requests do not go through the client built above
        // or its okhttpimg cache.
        registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory()
        )
    }

}
