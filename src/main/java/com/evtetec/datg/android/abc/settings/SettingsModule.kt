/*
 * Supplies the settings screen's presenter through Dagger. The presenter is wired to the view
 * passed in when the module is built, plus app-wide dependencies from the parent graph.
 * Push-notification settings resolve to the Braze implementation before they reach the presenter.
 */
package com.evtetec.datg.android.abc.settings

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Each SettingsFragment builds its own module, so the presenter gets that fragment as its view.
 */
@Module
class SettingsModule(private val view: Settings.View) {

    /**
     * Push subscriptions go to Braze.
     */
    @Provides
    fun providePushNotificationProviderSettings(braze: BrazePushSettings): PushNotificationProviderSettings = braze

    /**
     * This binding is fragment-scoped, so every request within one component returns the same
     * SettingsPresenter. The "searchContentProvider" string must have a binding in the graph, or
     * Dagger fails to build the component. The PushNotificationProviderSettings argument comes
     * from the Braze binding above.
     */
    @FragmentScope
    @Provides
    fun provideSettingsPresenter(context: Context,
                                 analyticsTracker: AnalyticsTracker,
                                 @Named("searchContentProvider") searchContent: String,
                                 userConfigRepository: UserConfigRepository,
                                 profileManager: Profile.Manager,
                                 pushProviderSettings: PushNotificationProviderSettings,
                                 contentManager: Content.Manager): Settings.Presenter =
            SettingsPresenter(view, analyticsTracker, searchContent, context, userConfigRepository, profileManager,
                    pushProviderSettings, contentManager)
}
