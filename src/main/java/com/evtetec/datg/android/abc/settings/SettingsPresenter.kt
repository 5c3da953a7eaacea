/*
 * Presents and saves the settings screen. init reads the stored push, Wi-Fi-only and quality
 * settings, hands them to the view, then loads the screen's section titles in the background. Each
 * update method saves the new value and then logs an analytics click. The push update also changes
 * the provider subscription and sends the preference to the profile service without waiting for
 * it. layoutDisposable holds only the title load, and destroy cancels it.
 */
package com.evtetec.datg.android.abc.settings

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.isPushNotificationsEnabled
import com.evtetec.datg.android.abc.common.extensions.toStreamQuality
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The push flag defaults to the Guardians value read when the presenter is built, so it stays
 * fixed for the presenter's life.
 */
class SettingsPresenter(
    override val view: Settings.View,
    override val analyticsTracker: AnalyticsTracker,
    private val searchContentProvider: String,
    private val context: Context,
    private val userRepository: UserConfigRepository,
    private val profileManager: Profile.Manager,
    private val pushProviderSettings: PushNotificationProviderSettings,
    private val contentManager: Content.Manager,
    private val isPushNotificationsEnabled: Boolean = Guardians.isPushNotificationsEnabled
) : Settings.Presenter {

    override var shouldTrackPageView = true

    /**
     * Set by loadSettingsText and cleared by destroy.
     */
    var layoutDisposable: Disposable? = null

    override fun trackDialogPageView(title: String) {
        analyticsTracker.trackSimplePageView(title)
    }

    override fun trackDialogPageExit(title: String) {
        analyticsTracker.trackSimplePageExit(title)
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackSimpleScreenClick("settings", ctaText)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackSimplePageView("settings")
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackSimplePageExit("settings")
    }

    override fun init() {

        val pushNotificationSettings = userRepository.getPushNotificationSettings()
        val wifiOnly = userRepository.getVideoPlaybackSettings()
        val qualityItem = userRepository.getVideoQualitySettings()

        trackPageView()

        // Quality is passed as its enum ordinal, and updateQualitySetting turns the index back
        // with toStreamQuality, so the view's option order must match the enum order.
        view.setInitialState(isPushNotificationsEnabled, pushNotificationSettings, wifiOnly, qualityItem.ordinal)

        loadSettingsText()
    }

    fun loadSettingsText() {
        // Loads on the IO scheduler and delivers on the main thread, so the view setters run on
        // the UI thread; doFinally dismisses loading on success, on error, or on dispose.
        layoutDisposable = contentManager.loadSettingsLayout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.dismissLoading() }
            .subscribe({
                // A title is set only when modules is non-null, a module with that exact name
                // exists and its title is non-null; otherwise the view keeps its current text, and
                // with duplicate names the first one wins.
                it.modules
                    ?.firstOrNull { it.name == "settings_notifications" }
                    ?.title
                    ?.run(view::setNotificationTitle)
                it.modules
                    ?.firstOrNull { it.name == "settings_streaming" }
                    ?.title
                    ?.run(view::setVideoStreamingTitle)
                it.modules
                    ?.firstOrNull { it.name == "settings_searchHistory" }
                    ?.title
                    ?.run(view::setSearchHistoryTitle)
            }, {
                // Only logged: the view gets no error state, and the loading indicator is still
                // dismissed by doFinally.
                Groot.error("SettingsPresenter", "Error while Settings dynamic copy from Message Service", it)
            })
    }

    override fun destroy() {
        // Disposing stops a pending load from calling into a view that is being torn down.
        layoutDisposable?.dispose()
        layoutDisposable = null
    }

    override fun updateVideoPlaybackSetting(wiFiOnlyEnabled: Boolean) {
        userRepository.saveVideoPlaybackSettings(wiFiOnlyEnabled)
        // The label carries the value, for example "wifi only true".
        analyticsTracker.trackSimpleScreenClick("settings", "wifi only $wiFiOnlyEnabled")
    }

    override fun updateQualitySetting(quality: Int) {
        // The analytics label records the raw index, for example "quality 1", not the converted
        // quality.
        userRepository.saveVideoQualitySettings(quality.toStreamQuality())
        analyticsTracker.trackSimpleScreenClick("settings", "quality $quality")
    }

    override fun updatePushNotificationSettings(sendPushNotifications: Boolean) {
        userRepository.savePushNotificationSettings(sendPushNotifications)
        // The provider subscription changes at once, before the profile call below finishes.
        pushProviderSettings.setPushNotificationSubscription(sendPushNotifications)
        if (sendPushNotifications) {
            analyticsTracker.trackPushNotificationsOptIn()
        } else {
            analyticsTracker.trackPushNotificationsOptOut()
        }
        // This runs on IO and is not kept in a disposable, so destroy does not cancel it;
        // onErrorComplete swallows a failure after it is logged, leaving the locally saved value
        // unchanged.
        profileManager.setNotificationPreference(sendPushNotifications)
            .doOnError {
                Groot.error(
                    "SettingsPresenter",
                    "Error setting notifications to $sendPushNotifications in the Profile service",
                    it
                )
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun clearSearchHistory() {
        // Clears the recent queries stored under the searchContentProvider authority; the query
        // mode given here has to match the provider's setup.
        SearchRecentSuggestions(
            context, searchContentProvider,
            SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
        ).clearHistory()
        // Nothing is left to clear, so the button is turned off.
        view.disableClearButton()
    }
}
