/*
 * Binds the authentication interfaces. The clientless service is one kept instance, while a new
 * clientless manager is built on each request. That manager is built from the context, the shared
 * service and the Authentication.Repository that ApplicationModule binds. AuthenticationManager
 * serves as both Authentication.Manager and Activation.Manager, so both reach the same object
 * whenever one AuthenticationManager is supplied. The two workflow bindings return single object
 * declarations. The objects after the module expose the bindings, some as a Factory and some only
 * as a static pass-through.
 */
package com.evtetec.datg.android.androidtv.di.module

import android.content.Context
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.presenter.TvActivationRouter
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.auth.util.Activation
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthenticationManager
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthenticationService
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider
import javax.inject.Singleton

/** The TV provider's sign-in (by registration code), the checks of what the viewer may watch, and activation. */
@Module
class AuthModule {

    @Provides
    @Singleton
    fun providesClientlessAuthenticationService(context: Context): ClientlessAuthentication.Service = ClientlessAuthenticationService(context)

    /**
     * Has no scope, so each injection gets a new ClientlessAuthenticationManager over the one
     * shared service.
     */
    @Provides
    fun provideClientlessAuthenticationManager(context: Context, service: ClientlessAuthentication.Service, repository: Authentication.Repository):
        ClientlessAuthentication.Manager = ClientlessAuthenticationManager(context, service, repository)

    /**
     * This binding and the next return their argument unchanged. They add no scope, so how many
     * AuthenticationManager instances exist depends on that class alone.
     */
    @Provides
    fun provideAuthenticationManager(authenticationManager: AuthenticationManager): Authentication.Manager = authenticationManager

    @Provides
    fun provideActivationManager(authenticationManager: AuthenticationManager): Activation.Manager = authenticationManager

    /**
     * EarlyAuthCheck resolves to AdobeEarlyAuthCheck.
     */
    @Provides
    fun provideEarlyAuthCheck(earlyAuthCheck: AdobeEarlyAuthCheck): EarlyAuthCheck = earlyAuthCheck

    /**
     * ActivationRouter resolves to TvActivationRouter, which ApplicationModule's Braze navigator
     * receives.
     */
    @Provides
    fun provideActivationRouter(router: TvActivationRouter): ActivationRouter = router

    /**
     * Returns the object declaration itself, so no new workflow is created.
     */
    @Provides
    @Singleton
    fun providerAuthenticationWorkflow(): AuthenticationWorkflow = AccessEnablerAuthenticationWorkflow

    @Provides
    @Singleton
    fun providerAuthorizationWorfklow(): AuthorizationWorkflow = AccessEnablerAuthorizationWorkflow
}

/**
 * Each get() builds a new service from the context. Any single instance has to come from outside
 * this Factory.
 */
object AuthModule_ProvidesClientlessAuthenticationServiceFactory {
    @JvmStatic fun create(module: AuthModule, context: Provider<Context>) = Factory { module.providesClientlessAuthenticationService(context.get()) }
}

/**
 * Each get() reads the context, the service and the repository in that order.
 */
object AuthModule_ProvideClientlessAuthenticationManagerFactory {
    @JvmStatic fun create(module: AuthModule, context: Provider<Context>, service: Provider<ClientlessAuthentication.Service>,
                          repository: Provider<Authentication.Repository>) =
        Factory { module.provideClientlessAuthenticationManager(context.get(), service.get(), repository.get()) }
}

object AuthModule_ProvideAuthenticationManagerFactory {
    /**
     * create defers to the static method below, which returns the manager unchanged.
     */
    @JvmStatic fun create(module: AuthModule, authenticationManager: Provider<AuthenticationManager>) =
        Factory { provideAuthenticationManager(module, authenticationManager.get()) }
    @JvmStatic fun provideAuthenticationManager(module: AuthModule, authenticationManager: AuthenticationManager) =
        module.provideAuthenticationManager(authenticationManager)
}

object AuthModule_ProvideActivationManagerFactory {
    /**
     * Only this static call is offered. It returns the AuthenticationManager it is given, typed as
     * Activation.Manager.
     */
    @JvmStatic fun provideActivationManager(module: AuthModule, authenticationManager: AuthenticationManager) = module.provideActivationManager(authenticationManager)
}

object AuthModule_ProvideEarlyAuthCheckFactory {
    /**
     * create defers to the static pass-through on the next line.
     */
    @JvmStatic fun create(module: AuthModule, earlyAuthCheck: Provider<AdobeEarlyAuthCheck>) = Factory { provideEarlyAuthCheck(module, earlyAuthCheck.get()) }
    @JvmStatic fun provideEarlyAuthCheck(module: AuthModule, earlyAuthCheck: AdobeEarlyAuthCheck) = module.provideEarlyAuthCheck(earlyAuthCheck)
}

object AuthModule_ProvideActivationRouterFactory {
    @JvmStatic fun create(module: AuthModule, router: Provider<TvActivationRouter>) = Factory { provideActivationRouter(module, router.get()) }
    @JvmStatic fun provideActivationRouter(module: AuthModule, router: TvActivationRouter) = module.provideActivationRouter(router)
}

/**
 * Each get() returns the same workflow object.
 */
object AuthModule_ProviderAuthenticationWorkflowFactory {
    @JvmStatic fun create(module: AuthModule) = Factory { module.providerAuthenticationWorkflow() }
}

object AuthModule_ProviderAuthorizationWorfklowFactory {
    @JvmStatic fun create(module: AuthModule) = Factory { module.providerAuthorizationWorfklow() }
}
