/*
 * AbcModule is a Dagger module that wires app-level services. It builds named string values from
 * string resources, chooses platform enums from the isKindle flag, and binds interfaces to their
 * concrete managers. Most bindings are @Singleton, so each is built once per component. Several of
 * them depend on each other through the graph: Messages.Manager uses the Messages.Repository
 * provided here, and the platform choices read the isKindle Boolean supplied by ApplicationModule.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context
import android.content.res.Resources

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.omniture.AbcOmnitureEnvironmentData
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.Cast
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.messages.MessagesManager
import com.evtetec.datg.android.abc.common.messages.MessagesRepository
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.live.LiveCastLoadingManager
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.abc.profile.ProfileRepository
import com.evtetec.datg.android.abc.startup.AbcDeepLinkManager
import com.evtetec.datg.android.abc.startup.ApiProxy
import com.evtetec.datg.android.abc.startup.DeepLinkManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform
import com.evtetec.dtci.android.debugsettings.DebugSettings

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AbcModule {

    /**
     * For example, when isKindle is true, this gives FIRE_KINDLE; otherwise it gives ANDROID.
     */
    @Provides
    @Singleton
    fun provideAdobeConcurrencyApplicationPlatform(@Named("isKindle") isKindle: Boolean) : ApplicationPlatform = if (isKindle) ApplicationPlatform.FIRE_KINDLE else ApplicationPlatform.ANDROID

    @Provides
    @Named("castLiveLoader")
    @Singleton
    fun provideCastLiveLoadingManager(
            context: Context,
            appBrand: Brand,
            contentManager: Content.Manager,
            affiliatesManager: AffiliatesManager,
            userConfigRepository: UserConfigRepository
    ): Cast.LiveLoader = LiveCastLoadingManager(
            context = context,
            appBrand = appBrand,
            contentManager = contentManager,
            affiliatesManager = affiliatesManager,
            userConfigRepository = userConfigRepository
    )

    @Provides
    @Named("comScoreAppName")
    @Singleton
    fun provideComscoreAppName(context: Context) : String {
        // The comscore_app_name resource is a format string, and the platform string is passed in
        // as its single argument.
        return context.getString(R.string.comscore_app_name, context.getString(R.string.comscore_platform))
    }

    @Provides
    @Named("comScorePublisher")
    @Singleton
    fun provideComscorePublisher(context: Context) : String {
        return context.getString(R.string.comscore_publisher)
    }

    @Provides
    @Named("comScorePublisherId")
    @Singleton
    fun provideComscorePublisherId(context: Context) : String {
        return context.getString(R.string.comscore_customer_c2)
    }

    @Provides
    @Named("comScorePublisherSecret")
    @Singleton
    fun provideComscorePublisherSecret(context: Context) : String {
        return context.getString(R.string.comscore_publisher_secret)
    }

    @Provides
    @Named("configUrl")
    @Singleton
    fun provideConfigUrl(context: Context,
                         @Named("protocol") protocol: String,
                         @Named("configBrand") configBrand: String,
                         @Named("deviceId") deviceId: String,
                         @Named("configVersion") configVersion: String,
                         debugSettings: DebugSettings): String =
            context.getString(R.string.config_url,
                    protocol,
                    debugSettings.configEnvironment().getValue(),
                    configBrand,
                    deviceId,
                    configVersion)

    @Provides
    @Named("DebugSettingsOnEnvironmentToggle")
    fun provideDebugSettingsOnEnvironmentToggle(oneIdSessionDelegate: OneIdSessionDelegate): io.reactivex.Completable {
        return if (!oneIdSessionDelegate.isLoggedIn) io.reactivex.Completable.complete() else oneIdSessionDelegate.logout().ignoreElement()
    }

    /**
     * deepLinkScheme is the named string from provideDeepLinkScheme, read from resources.
     */
    @Provides
    @Singleton
    fun provideDeepLinkManager(
            context: Context,
            navigator: Navigator,
            userConfigRepository: UserConfigRepository,
            @Named("deeplinkScheme") deepLinkScheme: String,
            apiProxy: ApiProxy): DeepLinkManager =
            AbcDeepLinkManager(
                    context = context,
                    navigator = navigator,
                    userConfigRepository = userConfigRepository,
                    deeplinkScheme = deepLinkScheme,
                    apiProxy = apiProxy
            )

    @Provides
    @Named("deeplinkScheme")
    @Singleton
    fun provideDeepLinkScheme(context: Context): String {
        return context.getString(R.string.deeplink_scheme)
    }

    @Provides
    @Named("deviceId")
    @Singleton
    fun provideDeviceId(context: Context): String {
        return context.getString(R.string.device_id)
    }

    /**
     * This follows the same isKindle switch as the concurrency platform: KINDLE_FIRE or ANDROID.
     */
    @Provides
    @Singleton
    fun provideFeedbackTicketPlatform(@Named("isKindle") isKindle: Boolean): FeedbackTicketParams.Platform {
        return if (isKindle) FeedbackTicketParams.Platform.KINDLE_FIRE else FeedbackTicketParams.Platform.ANDROID
    }

    /**
     * The repository comes from provideMessagesRepository, so the manager and any other consumer
     * share the same Messages.Repository.
     */
    @Provides
    @Singleton
    fun provideMessagesManager(
            resources: Resources,
            repository: Messages.Repository
    ): Messages.Manager {
        return MessagesManager(resources, repository)
    }

    @Provides
    @Singleton
    fun provideMessagesRepository(): Messages.Repository = MessagesRepository()

    /**
     * CastManager arrives as a dagger Lazy, so it is not created when this object is built. It is
     * built on the first get() call, and the same instance is returned after that.
     */
    @Provides
    @Singleton
    fun provideOmnitureEnvironmentData(userConfigRepository: UserConfigRepository,
                                       geoStatusRepository: GeoStatusRepository,
                                       context: Context,
                                       distributorRepository: DistributorRepository,
                                       connectionManager: ConnectionManager,
                                       authenticationManager: AuthenticationManager,
                                       profileManager: Profile.Manager,
                                       castManager: Lazy<CastManager>,
                                       oneIdSessionDelegate: OneIdSessionDelegate)
            : OmnitureConfiguration.EnvironmentData {
        return AbcOmnitureEnvironmentData(
                userConfigRepository = userConfigRepository,
                geoStatusRepository = geoStatusRepository,
                context = context,
                distributorRepository = distributorRepository,
                connectionManager = connectionManager,
                authenticationManager = authenticationManager,
                profileManager = profileManager,
                castManager = castManager,
                oneIdSessionDelegate = oneIdSessionDelegate
        )
    }

    /**
     * Profile data is stored in a file whose name is read from resources. The repository starts
     * with User.Group.UNKNOWN as its default group.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(context: Context): Profile.Repository {
        val fileName = context.getString(R.string.kyln_storage_file_name_profile)
        val kylnInternalStorage = KylnInternalStorage(fileName, context)

        val defaultGroup = User.Group.UNKNOWN
        return ProfileRepository(kylnInternalStorage, defaultGroup)
    }

    @Provides
    @Named("castExpandedChooser")
    @Singleton
    fun providesExpandedFragmentChooser(): Cast.ExpandedFragmentChooser = Cast.DefaultExpandedChooser()
}
