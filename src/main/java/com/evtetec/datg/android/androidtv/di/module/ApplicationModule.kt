/*
 * Exposes the Application passed in at construction as Context, Application and Resources. It also
 * turns AppBuildConfig fields into named strings and flags that other modules request by
 * qualifier. The video progress bindings form a chain: the DAO comes from the
 * VideoProgressDatabase instance, the @Local source wraps it with the io scheduler, and the
 * @Remote source takes both schedulers. Several interfaces are bound by returning the argument
 * unchanged. The objects after the module wrap single methods in Factories whose get() calls the
 * method anew.
 */
package com.evtetec.datg.android.androidtv.di.module

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.debugsettings.DebugSettingsRepository
import com.braze.IBrazeDeeplinkHandler
import com.braze.IBrazeNotificationFactory
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.auth.DistributorRepository
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageRepository
import com.evtetec.datg.android.androidtv.config.RemoteMessageRepository
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.deeplinking.CustomBrazeNavigator
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.home.HomeProfileRepository
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback
import com.evtetec.datg.android.androidtv.main.MenuRepository
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.notification.pushnotifications.BrazeNotificationFactory
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.android.androidtv.profile.ProfileManager
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressLocalDataSource
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressRemoteDataSource
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDatabase
import com.evtetec.datg.novacorps.player.videoprogress.di.Local
import com.evtetec.datg.novacorps.player.videoprogress.di.ObserveOn
import com.evtetec.datg.novacorps.player.videoprogress.di.Remote
import com.evtetec.datg.novacorps.player.videoprogress.di.SubscribeOn
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The application and what comes from its build: context, names, brand, the backend's config URL, schedulers,
 * storage and the repositories kept for the whole app.
 */
@Module
class ApplicationModule(private val application: Application) {

    /**
     * Has no scope, but it returns the constructor's application object every time, so each
     * injected Context is the application context.
     */
    @Provides
    fun context(): Context = application

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    /**
     * The Resources are taken from the application once and then kept.
     */
    @Provides
    @Singleton
    fun provideResources(): Resources = application.resources

    /**
     * Authentication.Repository is bound to DistributorRepository, and AuthModule's clientless
     * manager consumes it. The Application argument comes from provideApplication, which returns
     * the same object as the constructor field.
     */
    @Provides
    @Singleton
    fun provideDistributorRepository(application: Application): Authentication.Repository = DistributorRepository(application)

    @Provides
    @Singleton
    @Named("defaultLocale")
    fun provideDefaultLocale(buildConfig: AppBuildConfig): String = buildConfig.defaultLocale

    @Provides
    @Singleton
    @Named("deviceId")
    fun provideDeviceId(buildConfig: AppBuildConfig): String = buildConfig.platform

    /**
     * Inverts isRelease: a release build gives false, and any other build gives true.
     */
    @Provides
    @Singleton
    @Named("isDebug")
    fun provideIsDebug(buildConfig: AppBuildConfig): Boolean = !buildConfig.isRelease

    /** The backend's config URL as the build names it, for the environment the debug settings hold. */
    @Provides
    @Singleton
    @Named("configUrl")
    fun provideConfigUrl(buildConfig: AppBuildConfig, @Named("deviceId") deviceId: String, debugSettings: DebugSettingsRepository): String =
        application.getString(R.string.config_url, buildConfig.scheme, debugSettings.environment.value, buildConfig.configBrand, deviceId, buildConfig.versionName)

    /**
     * The Brand comes straight from the build config.
     */
    @Provides
    @Singleton
    fun provideBrand(buildConfig: AppBuildConfig): Brand = buildConfig.brand

    @Provides
    @Singleton
    @Named("versionName")
    fun provideVersionName(buildConfig: AppBuildConfig): String = buildConfig.versionName

    @Provides
    @Singleton
    @Named("appName")
    fun provideAppName(application: Application): String = application.getString(R.string.app_name)

    /**
     * MessageRepository is bound to RemoteMessageRepository, built only from the build config.
     */
    @Provides
    @Singleton
    fun provideMessageRepository(buildConfig: AppBuildConfig): MessageRepository = RemoteMessageRepository(buildConfig)

    /**
     * Has no scope, so each injection builds a new KylnInternalStorage, and all of them use the
     * same STORAGE_NAME.
     */
    @Provides
    fun provideStorage(application: Application): KylnInternalStorage = KylnInternalStorage(STORAGE_NAME, application)

    @Provides
    @Singleton
    @ObserveOn
    fun provideObserveOnScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Subscriptions run on RxJava's io pool.
     */
    @Provides
    @Singleton
    @SubscribeOn
    fun provideSubscribeOnScheduler(): Scheduler = Schedulers.io()

    /**
     * The DAO is taken from VideoProgressDatabase.getInstance with the application, so it lives as
     * long as the app rather than a screen.
     */
    @Provides
    @Singleton
    fun provideVideoProgressDao(): VideoProgressDao = VideoProgressDatabase.getInstance(application).videoProgressDao()

    @Provides
    @Singleton
    @Local
    fun provideVideoProgressLocalDataSource(dao: VideoProgressDao, @SubscribeOn subscribeOnScheduler: Scheduler): VideoProgressDataSource =
        VideoProgressLocalDataSource(dao, subscribeOnScheduler)

    @Provides
    @Singleton
    @Remote
    fun provideVideoProgressRemoteDataSource(@ObserveOn observeOnScheduler: Scheduler, @SubscribeOn subscribeOnScheduler: Scheduler): VideoProgressDataSource =
        VideoProgressRemoteDataSource(observeOnScheduler, subscribeOnScheduler)

    /** Registered with the application, so that it follows which screens are started. */
    @Provides
    @Singleton
    fun provideLifecycleTracker(): AppLifecycleCallback = AppLifecycleCallback().also { application.registerActivityLifecycleCallbacks(it) }

    /**
     * FavoriteRepository is built over Profile.Service and kept for the whole app.
     */
    @Provides
    @Singleton
    fun provideFavoriteRepository(profileService: Profile.Service): FavoriteRepository = FavoriteRepository(profileService)

    /**
     * An unscoped pass-through: Profile.Manager resolves to whatever ProfileManager the graph
     * supplies, so it takes on that class's own scope.
     */
    @Provides
    fun provideProfileManager(profileManager: ProfileManager): Profile.Manager = profileManager

    /**
     * MenuRepository receives the injected Application.
     */
    @Provides
    @Singleton
    fun provideMenuRepository(application: Application): MenuRepository = MenuRepository(application)

    @Provides
    @Singleton
    fun provideHomeProfileRepository(): HomeProfileRepository = HomeProfileRepository()

    /**
     * HeroIndexRepository is built from the constructor's application field rather than from an
     * injected argument.
     */
    @Provides
    @Singleton
    fun provideHeroIndexRepository(): HeroIndexRepository = HeroIndexRepository(application)

    /**
     * CustomBrazeNavigator gets the deeplink handler, the navigator and the activation router.
     * ActivationRouter resolves to TvActivationRouter through AuthModule.
     */
    @Provides
    @Singleton
    fun provideIAppboyNavigator(deeplinkHandler: DeeplinkHandler, navigator: Navigator, activationRouter: ActivationRouter): IBrazeDeeplinkHandler =
        CustomBrazeNavigator(deeplinkHandler, navigator, activationRouter)

    /**
     * The context here comes from context() above, which is the application.
     */
    @Provides
    @Singleton
    fun provideIBrazeNotificationFactory(context: Context): IBrazeNotificationFactory = BrazeNotificationFactory(context)

    /** What the app does before the debug settings switch the backend environment. */
    @Provides
    @Named("DebugSettingsOnEnvironmentToggle")
    fun provideDebugSettingsOnEnvironmentToggle(): Completable = Completable.complete()

    /**
     * STORAGE_NAME is private to the module, and only provideStorage reads it.
     */
    private companion object {
        const val STORAGE_NAME = "androidtv"
    }
}

/**
 * create goes through the static context helper, so both paths return module.context().
 */
object ApplicationModule_ContextFactory {
    @JvmStatic fun create(module: ApplicationModule) = Factory { context(module) }
    @JvmStatic fun context(module: ApplicationModule) = module.context()
}

object ApplicationModule_ProvideApplicationFactory {
    @JvmStatic fun create(module: ApplicationModule) = Factory { module.provideApplication() }
}

object ApplicationModule_ProvideResourcesFactory {
    @JvmStatic fun create(module: ApplicationModule) = Factory { module.provideResources() }
}

/**
 * Each get() reads the Application from its Provider and builds a new DistributorRepository.
 */
object ApplicationModule_ProvideDistributorRepositoryFactory {
    @JvmStatic fun create(module: ApplicationModule, application: Provider<Application>) = Factory { module.provideDistributorRepository(application.get()) }
}

object ApplicationModule_ProvideDefaultLocaleFactory {
    @JvmStatic fun create(module: ApplicationModule, buildConfig: Provider<AppBuildConfig>) = Factory { module.provideDefaultLocale(buildConfig.get()) }
}

object ApplicationModule_ProvideDeviceIdFactory {
    @JvmStatic fun create(module: ApplicationModule, buildConfig: Provider<AppBuildConfig>) = Factory { module.provideDeviceId(buildConfig.get()) }
}

object ApplicationModule_ProvideIsDebugFactory {
    /**
     * Each get() recomputes the flag from the build config's isRelease.
     */
    @JvmStatic fun create(module: ApplicationModule, buildConfig: Provider<AppBuildConfig>) = Factory { module.provideIsDebug(buildConfig.get()) }
}

object ApplicationModule_ProvideBrandFactory {
    @JvmStatic fun create(module: ApplicationModule, buildConfig: Provider<AppBuildConfig>) = Factory { module.provideBrand(buildConfig.get()) }
}

object ApplicationModule_ProvideVersionNameFactory {
    @JvmStatic fun create(module: ApplicationModule, buildConfig: Provider<AppBuildConfig>) = Factory { module.provideVersionName(buildConfig.get()) }
}

object ApplicationModule_ProvideAppNameFactory {
    @JvmStatic fun create(module: ApplicationModule, application: Provider<Application>) = Factory { module.provideAppName(application.get()) }
}

object ApplicationModule_ProvideMessageRepositoryFactory {
    @JvmStatic fun create(module: ApplicationModule, buildConfig: Provider<AppBuildConfig>) = Factory { module.provideMessageRepository(buildConfig.get()) }
}

/**
 * Each get() builds a new storage, just as the unscoped provideStorage does.
 */
object ApplicationModule_ProvideStorageFactory {
    @JvmStatic fun create(module: ApplicationModule, application: Provider<Application>) = Factory { module.provideStorage(application.get()) }
}

object ApplicationModule_ProvideVideoProgressDaoFactory {
    /**
     * Each get() asks VideoProgressDatabase.getInstance again for the DAO.
     */
    @JvmStatic fun create(module: ApplicationModule) = Factory { module.provideVideoProgressDao() }
}

object ApplicationModule_ProvideLifecycleTrackerFactory {
    /**
     * Each get() calls provideLifecycleTracker, which registers another callback with the
     * application. So every get() adds one more registered tracker.
     */
    @JvmStatic fun create(module: ApplicationModule) = Factory { module.provideLifecycleTracker() }
}

object ApplicationModule_ProvideFavoriteRepositoryFactory {
    @JvmStatic fun create(module: ApplicationModule, profileService: Provider<Profile.Service>) = Factory { module.provideFavoriteRepository(profileService.get()) }
}

/**
 * create defers to the static provideProfileManager, which returns the ProfileManager it is given.
 */
object ApplicationModule_ProvideProfileManagerFactory {
    @JvmStatic fun create(module: ApplicationModule, profileManager: Provider<ProfileManager>) = Factory { provideProfileManager(module, profileManager.get()) }
    @JvmStatic fun provideProfileManager(module: ApplicationModule, profileManager: ProfileManager) = module.provideProfileManager(profileManager)
}

object ApplicationModule_ProvideMenuRepositoryFactory {
    @JvmStatic fun create(module: ApplicationModule, application: Provider<Application>) = Factory { module.provideMenuRepository(application.get()) }
}

object ApplicationModule_ProvideHomeProfileRepositoryFactory {
    @JvmStatic fun create(module: ApplicationModule) = Factory { module.provideHomeProfileRepository() }
}

object ApplicationModule_ProvideHeroIndexRepositoryFactory {
    @JvmStatic fun create(module: ApplicationModule) = Factory { module.provideHeroIndexRepository() }
}

/**
 * The three Providers are read in the constructor's order: deeplink handler, navigator, activation
 * router.
 */
object ApplicationModule_ProvideIAppboyNavigatorFactory {
    @JvmStatic fun create(module: ApplicationModule, deeplinkHandler: Provider<DeeplinkHandler>, navigator: Provider<Navigator>, activationRouter: Provider<ActivationRouter>) =
        Factory { module.provideIAppboyNavigator(deeplinkHandler.get(), navigator.get(), activationRouter.get()) }
}

/**
 * The context Provider stands for the binding from context(), which is the application.
 */
object ApplicationModule_ProvideIBrazeNotificationFactoryFactory {
    @JvmStatic fun create(module: ApplicationModule, context: Provider<Context>) = Factory { module.provideIBrazeNotificationFactory(context.get()) }
}
