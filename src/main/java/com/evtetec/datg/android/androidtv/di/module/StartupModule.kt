/*
 * Dagger module that supplies two singleton StartupFlow bindings that share one return type and
 * are told apart only by their @Named qualifiers. Each provider receives its step instances from
 * the object graph and hands them to the StartupFlow constructor.
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.startup.AnalyticsStep
import com.evtetec.datg.android.androidtv.startup.AuthStep
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep
import com.evtetec.datg.android.androidtv.startup.GeoStep
import com.evtetec.datg.android.androidtv.startup.GuardiansStep
import com.evtetec.datg.android.androidtv.startup.MessagesStep
import com.evtetec.datg.android.androidtv.startup.ProfileStep
import com.evtetec.datg.android.androidtv.startup.StartupFlow
import com.evtetec.datg.android.androidtv.startup.SunsettingChecker

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
open class StartupModule {

    /*
     * We need to create two StartupFlows - one flagged for androidtv, and one flagged as the default.
     */

    @Provides
    @Singleton
    @Named("main")
    fun provideMainStartupFlow(
            connectivityStep: ConnectivityStep,
            guardiansStep: GuardiansStep,
            sunsettingChecker: SunsettingChecker,
            geoStep: GeoStep,
            messagesStep: MessagesStep,
            checkUpdateStep: CheckUpdateStep,
            profileStep: ProfileStep,
            analyticsStep: AnalyticsStep,
            authStep: AuthStep
    ): StartupFlow {
        // Steps are passed positionally, so the order written here is the order StartupFlow
        // receives them in.
        return StartupFlow(connectivityStep, guardiansStep, sunsettingChecker, geoStep, messagesStep, checkUpdateStep, profileStep, analyticsStep, authStep)
    }

    @Provides
    @Singleton
    @Named("androidTvChannels")
    fun provideAndroidTvChannelsStartupFlow(
            guardiansStep: GuardiansStep,
            geoStep: GeoStep,
            profileStep: ProfileStep
    ): StartupFlow {
        // Only the guardians, geo and profile steps are included; the connectivity, sunsetting,
        // messages, update, analytics and auth steps of the main flow are left out.
        return StartupFlow(guardiansStep, geoStep, profileStep)
    }
}
