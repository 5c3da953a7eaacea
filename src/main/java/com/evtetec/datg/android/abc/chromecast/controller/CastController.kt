/*
 * Defines the contract for the cast expanded controller screen. The presenter pushes device name,
 * metadata, captions, volume and progress state to the View, and the View forwards user actions
 * such as mute, volume and captions toggles, PIN retry and close back to the Presenter.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import com.evtetec.datg.android.abc.common.ui.ErrorDialogView
import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl

interface CastController {

    interface View : PageView, ParentalControl.ViewListener, ParentalControl.InputPresenter, ErrorDialogView {
        fun updateCastingTo(deviceName: String)
        fun updateMetaData(header: String, subheader: String)
        fun updateCaptioningButton(isAvailable: Boolean)
        /**
         * The volume value is a percentage, and setVolume on the presenter also takes a Double.
         */
        fun updateVolume(percentage: Double)
        fun updateVolumeButton(isMuted: Boolean)
        fun setCaptioningVisibility(activated: Boolean)
        fun getCaptioningVisibility(): Boolean
        fun updateProgressIndicator(isVisible: Boolean)
        /**
         * The live presenter calls this with resultCode 2 and Activity.RESULT_CANCELED when the
         * session ends.
         */
        fun finishActivity(resultCode: Int, result: Int)
    }

    interface Presenter : PagePresenter {
        val screenName: String
        fun close()
        fun retryPinPlayback(selectedPin: String?)
        /**
         * Callers that leave out the volume pass -1.
         */
        fun initializeViews(volume: Int = -1)
        fun disconnectDialogOk()
        fun toggleClosedCaptioning()
        fun setVolume(volume: Double)
        fun toggleMute()
        fun destroy()
    }
}
