/*
 * Dagger module that supplies the profile presenter for one fragment scope. The view comes from
 * the constructor. Navigation, authentication, distributor, user config, analytics, session,
 * profile messages and context are resolved from the graph.
 */
package com.evtetec.datg.android.abc.more

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import dagger.Module
import dagger.Provides

/**
 * Each ProfileFragment builds its own module, so the presenter gets that fragment as its view.
 */
@Module
class ProfilePageModule(private val view: Profile.View) {

    /**
     * FragmentScope caches the presenter, so every injection within one component shares a single
     * instance. The view is passed fifth here to match ProfilePresenter's constructor order.
     */
    @FragmentScope
    @Provides
    fun provideProfilePresenter(navigator: Navigator,
                                authenticationManager: AuthenticationManager,
                                distributorRepository: DistributorRepository,
                                userConfigRepository: UserConfigRepository,
                                analyticsTracker: AnalyticsTracker,
                                sessionDelegate: OneIdSessionDelegate,
                                profileMessagesRepository: ProfileMessagesRepository,
                                context: Context): Profile.Presenter =
            ProfilePresenter(navigator, authenticationManager, distributorRepository, userConfigRepository, view,
                    analyticsTracker, sessionDelegate, profileMessagesRepository, context)
}
