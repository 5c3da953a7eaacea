/*
 * Dagger module that provides the reboarding presenter. It combines the constructor's view and
 * layout with navigation, the session delegate, the reboarding manager, analytics and messages
 * from the graph.
 */
package com.evtetec.datg.android.abc.reboarding

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

/**
 * Carries the activity and the reboarding layout from its intent into the presenter.
 */
@Module
class ReboardingModule(private val view: Reboarding.View, private val layout: Layout) {

    /**
     * ActivityScope gives one presenter per ReboardingComponent. The layout is fixed when the
     * module is built, so showing a different layout needs a new module.
     */
    @ActivityScope
    @Provides
    fun provideReboardingPresenter(navigator: Navigator,
                                   oneIdSessionDelegate: OneIdSessionDelegate,
                                   reboardingManager: ReboardingManager,
                                   analyticsTracker: AnalyticsTracker,
                                   messagesManager: Messages.Manager): Reboarding.Presenter =
            ReboardingPresenter(layout, view, navigator, oneIdSessionDelegate, reboardingManager, analyticsTracker, messagesManager)
}
