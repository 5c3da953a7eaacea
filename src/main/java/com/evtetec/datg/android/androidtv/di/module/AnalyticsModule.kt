/*
 * Supplies the analytics bindings, each building one tracker, configuration factory or resource
 * string. The objects after the module each wrap one provider method in a Factory. That Factory's
 * get() first pulls each argument from its Provider and then calls the module method. The three
 * Kochava trackers are separate bindings that provideKochavaTracker joins into one KochavaTracker.
 * GrootAnalyticsConfigService takes all seven configuration factories through its constructor in a
 * single call.
 */
package com.evtetec.datg.android.androidtv.di.module

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.GrootAnalyticsConfigService
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeConfigurationFactory
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreConfigurationFactory
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatConfigurationFactory
import com.evtetec.datg.android.androidtv.analytics.kochava.Kochava
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaConfigurationFactory
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaTracker
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicTracker
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConfigFactory
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.notification.Notification
import com.evtetec.datg.groot.kochava.KochavaMeasurement
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/** The analytics trackers, their settings and the service that configures every suite at startup. */
@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideNewRelicTracker() = NewRelicTracker()

    /**
     * Built from the application context and the build config, both bound in ApplicationModule.
     */
    @Provides
    @Singleton
    fun provideNewRelicConfigurationFactory(context: Context, buildConfig: AppBuildConfig) = NewRelicConfigurationFactory(context, buildConfig)

    /**
     * The anonymous object overrides nothing, so all of Kochava.AuthTracker's behaviour comes from
     * the interface's own default bodies.
     */
    @Provides
    @Singleton
    fun provideKochavaAuthTracker() = object : Kochava.AuthTracker {}

    @Provides
    @Singleton
    fun provideKochavaNavigationTracker() = object : Kochava.NavigationTracker {
        // Each deep link builds a new KochavaMeasurement and passes the URI string to its
        // deeplink, so no measurement object is kept between calls.
        override fun trackDeeplink(uri: String) = KochavaMeasurement().deeplink(uri)
    }

    /**
     * Like the auth tracker, this adds no behaviour beyond the interface's defaults.
     */
    @Provides
    @Singleton
    fun provideKochavaVideoTracker() = object : Kochava.VideoTracker {}

    /**
     * The three trackers are passed in auth, navigation, video order, so rebinding any of the
     * three bindings above changes what this combined tracker does.
     */
    @Provides
    @Singleton
    fun provideKochavaTracker(authTracker: Kochava.AuthTracker, navigationTracker: Kochava.NavigationTracker, videoTracker: Kochava.VideoTracker) =
        KochavaTracker(authTracker, navigationTracker, videoTracker)

    @Provides
    @Singleton
    fun provideBrazeTracker(context: Context, @Named("versionName") versionName: String, authenticationManager: AuthenticationManager) =
        BrazeTracker(context, versionName, authenticationManager)

    /**
     * comscore_platform is the one format argument to comscore_app_name, so it lands in that
     * resource's placeholder, e.g. "App %1$s" with "TV" gives "App TV".
     */
    @Provides
    @Singleton
    @Named("comScoreAppName")
    fun provideComscoreAppName(context: Context): String =
        context.getString(R.string.comscore_app_name, context.getString(R.string.comscore_platform))

    @Provides
    @Singleton
    @Named("comScorePublisher")
    fun provideComscorePublisher(context: Context): String = context.getString(R.string.comscore_publisher)

    @Provides
    @Singleton
    @Named("comScorePublisherId")
    fun provideComscorePublisherId(context: Context): String = context.getString(R.string.comscore_customer_c2)

    /**
     * Returned just as the resource holds it, with no format arguments.
     */
    @Provides
    @Singleton
    @Named("comScorePublisherSecret")
    fun provideComscorePublisherSecret(context: Context): String = context.getString(R.string.comscore_publisher_secret)

    /**
     * The factories go to the constructor by position: newRelic, omniture, kochava, heartbeat,
     * nielsen, braze, comScore. Each has its own type, so a swapped argument would not compile.
     */
    @Provides
    @Singleton
    fun provideAnalyticsConfigService(
        newRelic: NewRelicConfigurationFactory, omniture: OmnitureConfigFactory, kochava: KochavaConfigurationFactory,
        heartbeat: HeartbeatConfigurationFactory, nielsen: NielsenConfigurationFactory, braze: BrazeConfigurationFactory,
        comScore: ComScoreConfigurationFactory
    ) = GrootAnalyticsConfigService(newRelic, omniture, kochava, heartbeat, nielsen, braze, comScore)

    /**
     * OmnitureConfiguration.UserSettingsData is bound to OmnitureUserSettings, built over the
     * notification repository.
     */
    @Provides
    @Singleton
    fun provideAnalyticsSettingsData(notificationRepository: Notification.Repository): OmnitureConfiguration.UserSettingsData =
        OmnitureUserSettings(notificationRepository)
}

/**
 * Each get() calls provideNewRelicTracker again, so this Factory on its own keeps no single
 * instance.
 */
object AnalyticsModule_ProvideNewRelicTrackerFactory {
    @JvmStatic fun create(module: AnalyticsModule) = Factory { module.provideNewRelicTracker() }
}

/**
 * The context and build config are read from their Providers inside get(), when the value is asked
 * for, not when create runs.
 */
object AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory {
    @JvmStatic fun create(module: AnalyticsModule, context: Provider<Context>, buildConfig: Provider<AppBuildConfig>) =
        Factory { module.provideNewRelicConfigurationFactory(context.get(), buildConfig.get()) }
}

/**
 * The explicit type argument makes the Factory yield Kochava.AuthTracker rather than the anonymous
 * object's type. The same holds for the next two objects.
 */
object AnalyticsModule_ProvideKochavaAuthTrackerFactory {
    @JvmStatic fun create(module: AnalyticsModule) = Factory<Kochava.AuthTracker> { module.provideKochavaAuthTracker() }
}

object AnalyticsModule_ProvideKochavaNavigationTrackerFactory {
    @JvmStatic fun create(module: AnalyticsModule) = Factory<Kochava.NavigationTracker> { module.provideKochavaNavigationTracker() }
}

object AnalyticsModule_ProvideKochavaVideoTrackerFactory {
    @JvmStatic fun create(module: AnalyticsModule) = Factory<Kochava.VideoTracker> { module.provideKochavaVideoTracker() }
}

/**
 * Each get() asks all three tracker Providers again before combining them.
 */
object AnalyticsModule_ProvideKochavaTrackerFactory {
    @JvmStatic fun create(module: AnalyticsModule, authTracker: Provider<Kochava.AuthTracker>, navigationTracker: Provider<Kochava.NavigationTracker>,
                          videoTracker: Provider<Kochava.VideoTracker>) =
        Factory { module.provideKochavaTracker(authTracker.get(), navigationTracker.get(), videoTracker.get()) }
}

object AnalyticsModule_ProvideBrazeTrackerFactory {
    @JvmStatic fun create(module: AnalyticsModule, context: Provider<Context>, versionName: Provider<String>, authenticationManager: Provider<AuthenticationManager>) =
        Factory { module.provideBrazeTracker(context.get(), versionName.get(), authenticationManager.get()) }
}

/**
 * Each get() formats the app name again from the resources.
 */
object AnalyticsModule_ProvideComscoreAppNameFactory {
    @JvmStatic fun create(module: AnalyticsModule, context: Provider<Context>) = Factory { module.provideComscoreAppName(context.get()) }
}

object AnalyticsModule_ProvideComscorePublisherFactory {
    @JvmStatic fun create(module: AnalyticsModule, context: Provider<Context>) = Factory { module.provideComscorePublisher(context.get()) }
}

object AnalyticsModule_ProvideComscorePublisherIdFactory {
    @JvmStatic fun create(module: AnalyticsModule, context: Provider<Context>) = Factory { module.provideComscorePublisherId(context.get()) }
}

object AnalyticsModule_ProvideComscorePublisherSecretFactory {
    @JvmStatic fun create(module: AnalyticsModule, context: Provider<Context>) = Factory { module.provideComscorePublisherSecret(context.get()) }
}

/**
 * Every get() pulls all seven configuration factories before it builds the service.
 */
object AnalyticsModule_ProvideAnalyticsConfigServiceFactory {
    @JvmStatic fun create(
        module: AnalyticsModule, newRelic: Provider<NewRelicConfigurationFactory>, omniture: Provider<OmnitureConfigFactory>,
        kochava: Provider<KochavaConfigurationFactory>, heartbeat: Provider<HeartbeatConfigurationFactory>, nielsen: Provider<NielsenConfigurationFactory>,
        braze: Provider<BrazeConfigurationFactory>, comScore: Provider<ComScoreConfigurationFactory>
    ) = Factory {
        module.provideAnalyticsConfigService(newRelic.get(), omniture.get(), kochava.get(), heartbeat.get(), nielsen.get(), braze.get(), comScore.get())
    }
}

/**
 * The notification repository is read from its Provider on each get().
 */
object AnalyticsModule_ProvideAnalyticsSettingsDataFactory {
    @JvmStatic fun create(module: AnalyticsModule, notificationRepository: Provider<Notification.Repository>) =
        Factory { module.provideAnalyticsSettingsData(notificationRepository.get()) }
}
