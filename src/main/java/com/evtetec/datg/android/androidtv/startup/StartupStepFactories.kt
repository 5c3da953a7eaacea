/*
 * Factory objects for the startup steps. Each has a static create that takes one Provider per
 * constructor argument and returns a Factory lambda. Every get() on that lambda asks each provider
 * again and constructs a new step, so these factories cache nothing. Any scope a step declares
 * must be applied by whoever holds the Factory.
 */
package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.GrootAnalyticsConfigService
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.config.MessageRepository
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback
import com.evtetec.datg.android.androidtv.profile.ProfileManager
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factories of the startup steps, as the application component creates them.

object AnalyticsStep_Factory {
    /**
     * Providers are read in the constructor's order: advertising info, analytics configuration
     * service, tracker, then the opt-out manager.
     */
    @JvmStatic fun create(advertisingInfo: Provider<AdvertisingInfoProvider>, configService: Provider<GrootAnalyticsConfigService>,
                          analyticsTracker: Provider<AnalyticsTracker>, nielsenManager: Provider<NielsenManager>) =
        Factory { AnalyticsStep(advertisingInfo.get(), configService.get(), analyticsTracker.get(), nielsenManager.get()) }
}

object AuthStep_Factory {
    /**
     * Six providers, all read on each get(), with context passed last to match AuthStep's
     * constructor.
     */
    @JvmStatic fun create(brand: Provider<Brand>, geoStatusRepository: Provider<GeoStatusRepository>,
                          authenticationManager: Provider<Authentication.Manager>, authenticationRepository: Provider<Authentication.Repository>,
                          analyticsTracker: Provider<AnalyticsTracker>, context: Provider<Context>) =
        Factory { AuthStep(brand.get(), geoStatusRepository.get(), authenticationManager.get(), authenticationRepository.get(), analyticsTracker.get(), context.get()) }
}

object CheckUpdateStep_Factory {
    /**
     * Each get() makes a new CheckUpdateStep over whatever Context the provider returns at that
     * moment.
     */
    @JvmStatic fun create(context: Provider<Context>) = Factory { CheckUpdateStep(context.get()) }
}

object ConnectivityStep_Factory {
    /**
     * Connectivity utility first, message handler second, as in ConnectivityStep's constructor.
     */
    @JvmStatic fun create(connectivityUtil: Provider<ConnectivityUtil>, messageHandler: Provider<MessageHandler>) =
        Factory { ConnectivityStep(connectivityUtil.get(), messageHandler.get()) }
}

object GeoStep_Factory {
    /**
     * Context, geo status repository and tracker, in GeoStep's constructor order.
     */
    @JvmStatic fun create(context: Provider<Context>, geoStatusRepository: Provider<GeoStatusRepository>, analyticsTracker: Provider<AnalyticsTracker>) =
        Factory { GeoStep(context.get(), geoStatusRepository.get(), analyticsTracker.get()) }
}

object GuardiansStep_Factory {
    /**
     * configUrl and deviceId are both Provider<String>, so only their position tells them apart;
     * they must follow the constructor's order, URL before brand and device id after it.
     */
    @JvmStatic fun create(context: Provider<Context>, configUrl: Provider<String>, brand: Provider<Brand>, deviceId: Provider<String>,
                          buildConfig: Provider<AppBuildConfig>, messageHandler: Provider<MessageHandler>) =
        Factory { GuardiansStep(context.get(), configUrl.get(), brand.get(), deviceId.get(), buildConfig.get(), messageHandler.get()) }
}

object MessagesStep_Factory {
    /**
     * Message repository, then geo status repository, as in MessagesStep's constructor.
     */
    @JvmStatic fun create(messageRepository: Provider<MessageRepository>, geoStatusRepository: Provider<GeoStatusRepository>) =
        Factory { MessagesStep(messageRepository.get(), geoStatusRepository.get()) }
}

object MetadataStep_Factory {
    /**
     * MetadataStep needs only the authentication manager; AuthStep also constructs it directly
     * with that manager.
     */
    @JvmStatic fun create(authenticationManager: Provider<Authentication.Manager>) = Factory { MetadataStep(authenticationManager.get()) }
}

object ProfileStep_Factory {
    /**
     * Six providers, read in ProfileStep's constructor order.
     */
    @JvmStatic fun create(videoProgressManager: Provider<VideoProgressManager>, analyticsTracker: Provider<AnalyticsTracker>, context: Provider<Context>,
                          oneIdManager: Provider<OneIdManager>, lifecycleCallback: Provider<AppLifecycleCallback>, profileManager: Provider<ProfileManager>) =
        Factory { ProfileStep(videoProgressManager.get(), analyticsTracker.get(), context.get(), oneIdManager.get(), lifecycleCallback.get(), profileManager.get()) }
}
