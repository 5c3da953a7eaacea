/*
 * Defines the contract between the cast button's presenter, its view and the local player. It also
 * holds the request and result codes exchanged with the expanded controls screen.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Intent
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.ui.ErrorDialogView
import com.evtetec.datg.android.abc.common.ui.ProgressView
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl

interface CastButton {

    interface Presenter {
        fun startCastListener()
        fun stopCastListeners()
        fun handleReturnFromExpandedControls(requestCode: Int, resultCode: Int, position: Int): Boolean
        fun isCasting(): Boolean
        fun retryParentalPin(pin: String)
        val analyticsTracker: AnalyticsTracker
    }

    interface View : ProgressView, ErrorDialogView, ParentalControl.ViewListener, ParentalControl.InputPresenter {
        fun startExpandedPlayerControls()
        fun finishActivity()
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onResume()
        fun onPause()

        fun seekToOnLocalPlayer(position: Int)
        fun pauseLocalPlayer()
        fun setCastButtonVisible(visible: kotlin.Boolean)
        fun isCastButtonVisible(): kotlin.Boolean
    }

    interface Player {
        /**
         * The position defaults to 0 when it is not given.
         */
        fun resumePlaybackOnCastEnd(position: Int = 0)
        fun pausePlaybackOnCastStarted()
    }

    companion object {
        /**
         * handleReturnFromExpandedControls handles only this request code, and results with other
         * codes are left to the caller.
         */
        const val REQUEST_EXPANDED_CONTROLLER = 1
        const val RESULT_INTENT_POSITION_EXTRA = "result_intent_position_extra"
        /**
         * FINISHED_STREAM and USER_BACKED make the presenter finish the activity. STOP_CASTING
         * makes it seek the local player to the returned position.
         */
        const val RESULT_CODE_FINISHED_STREAM = 1
        const val RESULT_CODE_STOP_CASTING = 2
        const val RESULT_CODE_USER_BACKED = 3
    }
}
