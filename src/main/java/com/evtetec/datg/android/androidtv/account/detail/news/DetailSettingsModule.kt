/*
 * Binds DetailSettings.Presenter for one settings page to a new DetailSettingsPresenter built from
 * the fragment's view and entry type.
 */
package com.evtetec.datg.android.androidtv.account.detail.news

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.notification.Notification
import dagger.Module
import dagger.Provides

@Module
class DetailSettingsModule(private val view: DetailSettings.View, private val type: String?) {
    /**
     * The type can be null when the fragment has no arguments, and with a null type the presenter
     * loads nothing and ignores ticks.
     */
    @Provides
    fun provideDetailSettingPresenter(
        notificationRepository: Notification.Repository,
        localStationRepository: LocalStation.Repository,
        actionHandler: ActionHandler,
        nielsenManager: NielsenManager,
        analyticsTracker: AnalyticsTracker
    ): DetailSettings.Presenter = DetailSettingsPresenter(view, type, localStationRepository, nielsenManager)
}
