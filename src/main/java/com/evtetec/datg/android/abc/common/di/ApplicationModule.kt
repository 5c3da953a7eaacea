/*
 * ApplicationModule is a Dagger module built around the running BaseApplication instance. Its
 * application context is the root for the Context, Resources and Application bindings. From these
 * it supplies the Android-level services, such as resources, flags, the external display checker
 * and player error handling. It also sets up the network client with a private on-disk cache and
 * fixed timeouts. Other modules depend on its Context binding and its isKindle Boolean.
 */
package com.evtetec.datg.android.abc.common.di

import android.app.Application
import android.content.Context
import android.content.res.Resources

import com.evtetec.datg.android.abc.BaseApplication
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject
import com.evtetec.datg.android.abc.common.AbcAppLifecycleCallback
import com.evtetec.datg.android.abc.common.AppLifecycleCallback
import com.evtetec.datg.android.abc.common.extensions.getExternalDisplaysEnabled
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.DefaultRocketClient

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Named
import javax.inject.Singleton

@Module
class ApplicationModule(val app: BaseApplication) {

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        private const val CACHE_SIZE = 10 * 1024 * 1024L // 10 MB
    }

    @Provides
    @Named("appName")
    @Singleton
    fun provideAppName(context: Context) : String {
        return context.getString(R.string.app_name)
    }

    @Provides
    @Singleton
    fun provideApplication() = app as Application

    @Provides
    @Singleton
    fun provideAudioChangeDetector(context: Context) : AudioChangeDetector {
        return AudioChangeDetector(context)
    }

    @Provides
    fun provideCacheFile(context: Context): File = context.getDir("service_api_cache", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideCastListeningSubject() = CastListeningSubject()

    /**
     * Giving out the application context rather than an Activity means singletons that keep this
     * Context are not tied to an Activity's lifetime.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = app.applicationContext

    @Provides
    @Singleton
    fun provideExternalDisplayChecker(context: Context): ExternalDisplayChecker {
        // The external-displays flag is read once, because the checker is @Singleton and keeps the
        // value it was given.
        return ExternalDisplayChecker(context, Guardians.getExternalDisplaysEnabled())
    }

    @Provides
    @Named("isKindle")
    @Singleton
    fun provideIsKindle(context: Context) : Boolean {
        return context.resources.getBoolean(R.bool.isKindle)
    }

    @Provides
    @Singleton
    fun provideLifecycleTracker(
            userConfigRepository: UserConfigRepository,
            authenticationManager: AuthenticationManager): AppLifecycleCallback {
        return AbcAppLifecycleCallback(
                userConfigRepository = userConfigRepository,
                authenticationManager = authenticationManager
        )
    }

    @Provides
    @Singleton
    fun providePlayerCreationErrorHandler(context: Context, messagesManager: Messages.Manager): PlayerCreationErrorHandler {
        return PlayerCreationErrorHandler(context, messagesManager)
    }

    /**
     * The !! turns a null resources object into a NullPointerException when the graph first
     * provides it.
     */
    @Provides
    @Singleton
    fun provideResources() = app.applicationContext.resources!!

    @Provides
    @Singleton
    fun provideRocketClient(cacheFile: File): DefaultRocketClient {
        // The client gets the provided cache directory capped at CACHE_SIZE, and all three timeout
        // values are set to 15,000 ms.
        val client = DefaultRocketClient()
        client.createCache(cacheFile, CACHE_SIZE)
        client.setTimeouts(15_000L, 15_000L, 15_000L)
        return client
    }
}
