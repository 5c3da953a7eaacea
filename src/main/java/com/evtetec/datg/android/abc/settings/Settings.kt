package com.evtetec.datg.android.abc.settings

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView

/**
 * Contract between the settings screen and its presenter.
 */
interface Settings {

    interface View : PageView {
        /**
         * The quality is the index of the stream quality in its enum order.
         */
        fun setInitialState(isPushNotificationsEnabled: Boolean, pushNotifications: Boolean, wifiOnly: Boolean, quality: Int)
        fun setNotificationTitle(title: String)
        fun setVideoStreamingTitle(title: String)
        fun setSearchHistoryTitle(title: String)
        fun dismissLoading()
        fun disableClearButton()
    }

    interface Presenter : PagePresenter {
        fun init()
        fun destroy()
        fun trackDialogPageView(title: String)
        fun trackDialogPageExit(title: String)
        fun updateVideoPlaybackSetting(wiFiOnlyEnabled: Boolean)
        fun updateQualitySetting(quality: Int)
        fun updatePushNotificationSettings(sendPushNotifications: Boolean)
        fun clearSearchHistory()
    }
}
