/*
 * Binds the app's service and repository classes to the interfaces the screens inject. It builds
 * ClientApi, NetworkUtil, LiveManager, SearchService, ApiShowService and LocalOneIdService from
 * their dependencies. All bindings except the end card and profile services are @Singleton, so
 * there is one instance per component. The objects below are factories: create captures the module
 * and providers, and each get() resolves the providers at that moment and calls the module method,
 * with no caching of its own.
 */
package com.evtetec.datg.android.androidtv.di.module

import android.app.Application
import android.content.res.Resources
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.endcard.service.EndCardService
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy
import com.evtetec.datg.android.androidtv.home.service.ApiShowService
import com.evtetec.datg.android.androidtv.home.service.ShowService
import com.evtetec.datg.android.androidtv.live.LiveManager
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.localstation.LocalStationRepository
import com.evtetec.datg.android.androidtv.notification.Notification
import com.evtetec.datg.android.androidtv.notification.NotificationRepository
import com.evtetec.datg.android.androidtv.notification.NotificationService
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerService
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.android.androidtv.profile.ProfileService
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.search.Search
import com.evtetec.datg.android.androidtv.search.SearchService
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.androidtv.util.network.NetworkUtil
import com.evtetec.datg.android.geo.CurrentDistributorProvider
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.LocalOneIdService
import com.evtetec.datg.milano.auth.oneid.OneIdService
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.dtci.product.ClientApi
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider
import javax.inject.Singleton

/** The services the screens ask the backend through, each under the contract its callers name. */
@Module
class ServiceModule {

    /**
     * Built with no arguments; the scope keeps a single ClientApi per component.
     */
    @Provides
    @Singleton
    fun provideClientApi() = ClientApi()

    /**
     * NetworkUtil is given the Application, so the shared instance needs no screen's context.
     */
    @Provides
    @Singleton
    fun provideConnectivityUtil(application: Application): ConnectivityUtil = NetworkUtil(application)

    /**
     * Callers of the geo package's CurrentDistributorProvider get the auth package's
     * DistributorProvider object.
     */
    @Provides
    @Singleton
    fun provideCurrentDistributorProvider(distributorProvider: DistributorProvider): CurrentDistributorProvider = distributorProvider

    /**
     * Unscoped: each request goes back to the proxy's provider, and EndCardServiceApiProxy_Factory
     * builds a new proxy on every get().
     */
    @Provides
    fun provideEndCardService(endCardService: EndCardServiceApiProxy): EndCardService = endCardService

    /**
     * Built here rather than bound, from the sign-in manager, the geo status and the brand, once
     * per component.
     */
    @Provides
    @Singleton
    fun provideLiveManager(authenticationManager: Authentication.Manager, geoStatusRepository: GeoStatusRepository, brand: Brand) =
        LiveManager(authenticationManager, geoStatusRepository, brand)

    /**
     * Returns its argument as the interface; the notification and video player bindings follow the
     * same pattern.
     */
    @Provides
    @Singleton
    fun provideLocalStationRepository(repository: LocalStationRepository): LocalStation.Repository = repository

    @Provides
    @Singleton
    fun provideNotificationRepository(repository: NotificationRepository): Notification.Repository = repository

    @Provides
    @Singleton
    fun provideNotificationService(service: NotificationService): Notification.Service = service

    /** The OneID client's service host is hidden in it, so the OneID service stand-in of this device answers instead. */
    @Provides
    @Singleton
    fun provideOneIdService(resources: Resources): OneIdService = LocalOneIdService()

    /**
     * Unscoped like the end card binding, so whether callers share one object depends on
     * ProfileService's own provider.
     */
    @Provides
    fun provideProfileService(profileService: ProfileService): Profile.Service = profileService

    /**
     * The search and show services each wrap the ApiProxy the graph provides, with one instance of
     * each per component.
     */
    @Provides
    @Singleton
    fun provideSearchService(apiProxy: ApiProxy): Search.Service = SearchService(apiProxy)

    @Provides
    @Singleton
    fun provideShowService(apiProxy: ApiProxy): ShowService = ApiShowService(apiProxy)

    @Provides
    @Singleton
    fun provideVideoPlayerService(service: VideoPlayerService): VideoPlayer.Service = service
}

/**
 * Takes no providers, since provideClientApi needs none.
 */
object ServiceModule_ProvideClientApiFactory {
    @JvmStatic fun create(module: ServiceModule) = Factory { module.provideClientApi() }
}

object ServiceModule_ProvideConnectivityUtilFactory {
    /**
     * The Application is read from its provider only when get() runs.
     */
    @JvmStatic fun create(module: ServiceModule, application: Provider<Application>) = Factory { module.provideConnectivityUtil(application.get()) }
}

object ServiceModule_ProvideCurrentDistributorProviderFactory {
    /**
     * The distributor is resolved at each get() and returned as CurrentDistributorProvider.
     */
    @JvmStatic fun create(module: ServiceModule, distributorProvider: Provider<DistributorProvider>) =
        Factory { module.provideCurrentDistributorProvider(distributorProvider.get()) }
}

object ServiceModule_ProvideEndCardServiceFactory {
    /**
     * get() goes through the static method, which also lets callers build the service from an
     * already resolved proxy.
     */
    @JvmStatic fun create(module: ServiceModule, endCardService: Provider<EndCardServiceApiProxy>) = Factory { provideEndCardService(module, endCardService.get()) }
    @JvmStatic fun provideEndCardService(module: ServiceModule, endCardService: EndCardServiceApiProxy) = module.provideEndCardService(endCardService)
}

object ServiceModule_ProvideLiveManagerFactory {
    /**
     * All three dependencies are read on each get(), in argument order.
     */
    @JvmStatic fun create(module: ServiceModule, authenticationManager: Provider<Authentication.Manager>, geoStatusRepository: Provider<GeoStatusRepository>,
                          brand: Provider<Brand>) = Factory { module.provideLiveManager(authenticationManager.get(), geoStatusRepository.get(), brand.get()) }
}

object ServiceModule_ProvideLocalStationRepositoryFactory {
    /**
     * Each of these repository and service factories returns its provider's object unchanged.
     */
    @JvmStatic fun create(module: ServiceModule, repository: Provider<LocalStationRepository>) = Factory { module.provideLocalStationRepository(repository.get()) }
}

object ServiceModule_ProvideNotificationRepositoryFactory {
    @JvmStatic fun create(module: ServiceModule, repository: Provider<NotificationRepository>) = Factory { module.provideNotificationRepository(repository.get()) }
}

object ServiceModule_ProvideNotificationServiceFactory {
    @JvmStatic fun create(module: ServiceModule, service: Provider<NotificationService>) = Factory { module.provideNotificationService(service.get()) }
}

object ServiceModule_ProvideOneIdServiceFactory {
    @JvmStatic fun create(module: ServiceModule, resources: Provider<Resources>) = Factory { module.provideOneIdService(resources.get()) }
}

object ServiceModule_ProvideProfileServiceFactory {
    /**
     * Same shape as the end card factory: a static method that takes the resolved ProfileService.
     */
    @JvmStatic fun create(module: ServiceModule, profileService: Provider<ProfileService>) = Factory { provideProfileService(module, profileService.get()) }
    @JvmStatic fun provideProfileService(module: ServiceModule, profileService: ProfileService) = module.provideProfileService(profileService)
}

object ServiceModule_ProvideSearchServiceFactory {
    /**
     * Each get() builds a new SearchService, since the factory does not cache.
     */
    @JvmStatic fun create(module: ServiceModule, apiProxy: Provider<ApiProxy>) = Factory { module.provideSearchService(apiProxy.get()) }
}

object ServiceModule_ProvideShowServiceFactory {
    /**
     * Like the search factory, each get() wraps the proxy in a new ApiShowService.
     */
    @JvmStatic fun create(module: ServiceModule, apiProxy: Provider<ApiProxy>) = Factory { module.provideShowService(apiProxy.get()) }
}

object ServiceModule_ProvideVideoPlayerServiceFactory {
    /**
     * Returns the provided service unchanged on each get().
     */
    @JvmStatic fun create(module: ServiceModule, service: Provider<VideoPlayerService>) = Factory { module.provideVideoPlayerService(service.get()) }
}
