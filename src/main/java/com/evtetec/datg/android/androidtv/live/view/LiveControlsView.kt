/*
 * Contract for the live controls overlay, set up through initialize with a Live.ViewController. It
 * covers the schedule guide in both a current and a legacy form, the on-now row, live metadata,
 * the parental PIN, errors, captions and the background. The two guide data types share the simple
 * name GuideData, so the legacy one is imported under the alias LegacyGuideData. A setShowing
 * extension writes the isShowing property.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.view.KeyEvent
import com.evtetec.datg.android.androidtv.live.LiveMetadata
import com.evtetec.datg.android.androidtv.live.onnowrow.OnNowRowTile
import com.evtetec.datg.android.androidtv.live.schedule.GuideData
import com.evtetec.datg.android.androidtv.live.schedule.legacy.GuideData as LegacyGuideData
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.dtci.guardians.ui.schedule.ScheduleHelper
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow
import io.reactivex.Observable

interface LiveControlsView {
    fun initialize(liveController: Live.ViewController, controlsHasFocus: Boolean)
    fun hideContentRating()
    fun showContentRating(contentRating: Int)
    fun setCaptionsButtonVisible(isVisible: Boolean)
    /**
     * The Boolean result follows Android's key handling convention, where true means the event was
     * consumed.
     */
    fun dispatchKeyEvent(event: KeyEvent?): Boolean
    fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean
    fun updateSchedules(guideData: GuideData)
    fun initializeChannelObservers(selectedChannel: List<Channel>)
    fun addSchedulePage(scheduleData: List<ScheduleHelper>)
    /**
     * isShowing defaults to false, so a bare requestFocus() call passes false.
     */
    fun requestFocus(isShowing: Boolean = false)
    fun isErrorOrParentalControlVisible(): Boolean
    fun errorResetPinRequest()
    fun toggleClosedCaptions()
    /**
     * The arguments follow RecyclerView's meaning for this call: start is the first inserted
     * position, and count is the number of items.
     */
    fun notifyItemRangeInserted(start: Int, count: Int)
    fun collapseSchedule(): Boolean
    var isShowing: Boolean
    fun showResetPinSentConfirmation()
    /**
     * By default pinEntered is a lambda that ignores the entered string, so callers that only
     * toggle the PIN screen can omit it.
     */
    fun showParentalPin(show: Boolean, pinEntered: (String) -> Unit = {})
    fun hideParentalPin()
    fun updateEqualizers(position: Int)
    fun hideError()
    /**
     * Only title is required. The four texts default to null, and both callbacks default to empty
     * lambdas.
     */
    fun showError(
            title: String,
            message: String? = null,
            messageAction: String? = null,
            closeButtonText: String? = null,
            errorDetail: String? = null,
            backCallback: () -> Unit = {},
            cancelCallback: () -> Unit = {}
    )
    fun shouldHide(): Boolean
    fun scrollToTop()
    fun applyControlsChange()
    fun initializeOnNowRow(channels: List<Channel>, onNowTiles: List<OnNowRowTile>, listTitle: String)
    fun updateOnNowRow(channel: Channel, onNowTile: OnNowRowTile)
    /**
     * Among the text parameters only channelText is non-null; title, rating, channelOverlay and
     * overlayInfo may all be null.
     */
    fun displayLiveMetadata(metadata: LiveMetadata, title: String?,
                            rating: String?, channelOverlay: String?, channelText: String,
                            overlayInfo: String?)
    fun getControlsInFocus(): Boolean
    /**
     * Both halves of the pair are nullable strings, so either may be absent.
     */
    fun updateLiveMetadataInfo(update: Pair<String?, String?>)
    fun getVisibilityChangedObservable(): Observable<Boolean>
    /**
     * With no arguments this passes a null imageUrl and treats the background as an error one.
     */
    fun showBackground(imageUrl: String? = null, hasError: Boolean = true)
    /**
     * onClickAction defaults to an empty lambda, so a button can be set up without a click action.
     */
    fun setMetadataButton(title: String, isEnabled: Boolean, onClickAction: () -> Unit = {})
    fun displayUserAccessMessaging(message: String)
    fun hideUserAccessMessaging()
    fun addSchedulePageLegacy(scheduleData: List<ScheduleRow>)
    fun updateSchedulesLegacy(guideData: LegacyGuideData)
}

/** Shows or hides the controls, as [LiveControlsView.isShowing] does. */
fun LiveControlsView.setShowing(isShowing: Boolean) {
    this.isShowing = isShowing
}
