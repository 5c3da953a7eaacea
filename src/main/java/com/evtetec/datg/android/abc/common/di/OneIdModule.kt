/*
 * Provides the OneId session delegate and the login-status repository it depends on.
 * provideOneIdLoginRepository creates the repository over its own KylnInternalStorage.
 * provideDIDSessionDelegate then receives that same singleton through its loginRepository
 * parameter, along with its content, profile, push, token-refresh, geo and debug collaborators.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher
import com.evtetec.datg.android.abc.common.oneid.OneIdLoginStatusRepository
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.dtci.android.debugsettings.DebugSettings
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class OneIdModule {

    /**
     * AnalyticsTracker arrives as a dagger.Lazy, so the tracker is not constructed when the
     * delegate is built, only on the first get(); later get() calls return that same instance.
     * BrazePushSettings is passed in under the more general pushNotificationProviderSettings
     * argument.
     */
    @Provides
    @Singleton
    fun provideDIDSessionDelegate(
        context: Context,
        contentManager: Content.Manager,
        analyticsTracker: Lazy<AnalyticsTracker>,
        profileManager: Profile.Manager,
        brazePushSettings: BrazePushSettings,
        loginRepository: OneIdLoginStatusRepository,
        userRepository: UserConfigRepository,
        oneIdAccessTokenRefresher: OneIdAccessTokenRefresher,
        geoStatusRepository: GeoStatusRepository,
        debugSettings: DebugSettings
    ) = OneIdSessionDelegate(
        context = context,
        contentManager = contentManager,
        analyticsTracker = analyticsTracker,
        profileManager = profileManager,
        pushNotificationProviderSettings = brazePushSettings,
        loginRepository = loginRepository,
        userRepository = userRepository,
        oneIdAccessTokenRefresher = oneIdAccessTokenRefresher,
        geoStatusRepository = geoStatusRepository,
        debugSettings = debugSettings
    )

    @Provides
    @Singleton
    fun provideOneIdLoginRepository(context: Context): OneIdLoginStatusRepository {
        // The storage name is the repository's fully qualified class name, which keeps it distinct
        // from the "captioning_pref" storage in RepositoryModule. Renaming or moving the class
        // changes the name passed to KylnInternalStorage.
        return OneIdLoginStatusRepository(
            KylnInternalStorage(OneIdLoginStatusRepository::class.java.name, context)
        )
    }
}
