/*
 * AuthModule is a Dagger module that binds the authentication and authorization interfaces to
 * their Access Enabler implementations. It also exposes AdobeEarlyAuthCheck as EarlyAuthCheck.
 * Each binding is @Singleton.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context

import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.authentication.service.AccessEnablerAuthenticationService
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthenticationService(context: Context): AuthenticationService = AccessEnablerAuthenticationService(context)

    /**
     * AccessEnablerAuthenticationWorkflow is used by name without a constructor call, so the same
     * shared object is handed out rather than a new instance. The authorization workflow below
     * works the same way.
     */
    @Provides
    @Singleton
    fun providerAuthenticationWorkflow(): AuthenticationWorkflow = AccessEnablerAuthenticationWorkflow

    @Provides
    @Singleton
    fun providerAuthorizationWorkflow(): AuthorizationWorkflow = AccessEnablerAuthorizationWorkflow

    /**
     * This only upcasts. Dagger must be able to build AdobeEarlyAuthCheck itself, and consumers of
     * EarlyAuthCheck get that instance.
     */
    @Provides
    @Singleton
    fun provideEarlyAuthCheck(earlyAuthCheck: AdobeEarlyAuthCheck): EarlyAuthCheck = earlyAuthCheck
}
