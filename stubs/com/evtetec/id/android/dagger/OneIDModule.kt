// Stand-in for OneID's Dagger module: the context, configuration, connectivity, biometric support, tracker, bundler and
// HTTP clients the SDK's parts are given.
package com.evtetec.id.android.dagger

import android.content.Context
import com.evtetec.id.android.BiometricSupport
import com.evtetec.id.android.Config
import com.evtetec.id.android.ConfigHandler
import com.evtetec.id.android.Connectivity
import com.evtetec.id.android.OneIDBiometricSupport
import com.evtetec.id.android.OneIDConnectivity
import com.evtetec.id.android.bundler.Bundler
import com.evtetec.id.android.bundler.OneIDBundler
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.services.BundlerService
import com.evtetec.id.android.services.UserAgentInterceptor
import com.evtetec.id.android.tracker.OneIDTracker
import com.evtetec.id.android.tracker.Tracker
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

class OneIDModule(private val context: Context, config: Config) {
    private val configHandler = ConfigHandler().apply { set(config) }

    fun provideContext() = context

    fun provideConfigHandler() = configHandler

    fun provideConnectivity(): Connectivity = OneIDConnectivity(context)

    fun provideBiometricSupport(): BiometricSupport = OneIDBiometricSupport()

    fun provideTracker(appContext: Context): Tracker = OneIDTracker(Logger())

    fun provideBundler(): Bundler = OneIDBundler()

    fun provideBundlerService(okHttpClient: OkHttpClient) = BundlerService(okHttpClient)

    fun provideBundlerOkHttpClient(appContext: Context): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(File(appContext.cacheDir, "oneid-bundle"), 10L * 1024 * 1024))
        .addInterceptor(UserAgentInterceptor())
        .build()

    fun provideGCOkHttpClient(appContext: Context): OkHttpClient = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build()
}
