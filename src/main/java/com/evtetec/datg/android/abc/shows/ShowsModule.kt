/*
 * Dagger module built around the fragment's view, so the presenter it provides can call back into
 * that same view. The fragment adds it to the application component through plus and injects
 * itself. Both bindings are fragment-scoped, giving one instance per subcomponent, and their other
 * dependencies come from the parent graph.
 */
package com.evtetec.datg.android.abc.shows

import android.content.Context

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ShowsModule(private val showsView: Shows.View) {

    @FragmentScope
    @Provides
    fun provideShowPresenter(
        contentManager: Content.Manager,
        navigator: Navigator,
        messagesManager: Messages.Manager,
        analyticsTracker: AnalyticsTracker
    ): Shows.Presenter {
        // The view passed to the constructor is the one the module was built with, which is the
        // ShowsFragment calling inject().
        return ShowsPresenter(
            contentManager,
            showsView,
            navigator,
            messagesManager,
            analyticsTracker
        )
    }

    /**
     * The version name bound under "versionName" is passed in as the build number argument.
     */
    @FragmentScope
    @Provides
    fun provideRateThisAppManager(
        context: Context,
        authenticationManager: AuthenticationManager,
        userConfigRepository: UserConfigRepository,
        @Named("versionName") appBuildNumber: String
    ) = RateThisAppManager(context, authenticationManager, userConfigRepository, appBuildNumber)
}
