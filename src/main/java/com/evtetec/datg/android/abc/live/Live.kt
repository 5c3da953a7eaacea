/*
 * Defines the contract between the live page's screen and its logic. The presenter takes lifecycle
 * calls, user actions such as channel changes and guide paging, permission and location handling,
 * and casting checks. The view shows the results as a landing page, a loading state, the player,
 * the schedule guide, dialogs and toasts. Both sides are nested inside Live, so code refers to
 * them as Live.View and Live.Presenter.
 */
package com.evtetec.datg.android.abc.live

import androidx.annotation.LayoutRes
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.Lifecycle
import com.evtetec.datg.android.abc.common.ui.PagePresenterWithData
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.dtci.guardians.ui.schedule.ScheduleRow
import java.util.Date

interface Live {
    interface View : PageView {
        fun showLandingPage()
        fun hideLandingPage()
        fun showLoading()
        fun hideLoading()
        fun showPermissionSettingsDialog()
        fun requestPermission()
        fun showLocationSettingsDialog()
        fun showPermissionRationale()
        fun showLivePlayer(playType: PlayType)
        fun updateNowPlaying(position: Int)
        fun clearNowPlaying()
        fun showErrorDialog(title: String?, message: String?)
        fun dismissSchedule()
        fun removePlayer()
        fun prepareReloadSchedule()
        /**
         * Sends the first guide page together with its time range and the schedule button labels.
         * Later pages go through addGuidePage, and a new start date goes through resetGuide.
         */
        fun populateGuide(scheduleRows: List<ScheduleRow>, startTime: Long, endTime: Long, watchButtonText: String, liveButtonText: String, moreButtonText: String)
        fun resetGuide(scheduleRows: List<ScheduleRow>, newStartTime: Long)
        fun addGuidePage(scheduleRows: List<ScheduleRow>)
        fun showToastMessage(message: String)
        fun showCasting(deviceName: String?)
        fun showDistributorNotAvailableError(message: String)
        fun isTablet(): Boolean
        /**
         * Every parameter has a default, so a caller passes only the parts it needs. The layout
         * falls back to the standard prompt dialog, and each button callback defaults to doing
         * nothing.
         */
        fun showPromptDialog(@LayoutRes layoutId: Int = R.layout.fragment_prompt_dialog,
                             title: String? = null, message: String? = null,
                             positiveLabel: String? = null, negativeLabel: String? = null,
                             neutralLabel: String? = null, onPositive: () -> Unit = {},
                             onNegative: () -> Unit = {}, onNeutral: () -> Unit = {})

    }

    /**
     * The presenter also fulfils the lifecycle and page-with-data contracts it extends, so the
     * hosting screen can drive it through those as well as through the methods below.
     */
    interface Presenter : Lifecycle.Presenter, PagePresenterWithData {
        /**
         * The country is declared non-null, but the locale may be null, so callers must handle a
         * missing locale.
         */
        fun getCountry(): String
        fun getLocale(): String?
        fun handlePermissionChange(isPermissionGranted: Boolean)
        fun enableLocation()
        fun goToLocationSettings()
        fun goToPermissionSettings()
        fun scheduleCollapsed()
        fun scheduleExpanded()
        fun init()
        fun changeChannel(index: Int)
        fun requestGuidePage(newStartDate: Date, startDateTime: Long)
        fun reloadGuideToAnotherStartDate(selectDate: Date)
        fun watchNow(channelId: String)
        fun restartChannel()
        fun isCastModeOn(): Boolean
        fun trackLiveGenericError(errMsg: String, throwable: Throwable)
        fun goToShowDetails(episode: Show)
        fun trackPageError(throwable: Throwable)
    }
}
