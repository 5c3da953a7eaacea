/*
 * Connects a screen's cast buttons and its local player to a cast presenter obtained through
 * dependency injection. Construction injects the presenter through a subcomponent built around
 * this view, then sets up every route button with the presenter's analytics tracker. After that,
 * the presenter drives the UI through the View methods here, while the activity forwards resume,
 * pause, result and PIN events to it. The activity is held only weakly, so activity-bound actions
 * do nothing once it is gone. The companion factory returns null when Google Play services are
 * unavailable.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.datg.android.abc.chromecast.controller.CastExpandedControllerActivity
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.getRequiredOrientation
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.ui.ProgressView
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.showParentalControlDialog
import java.lang.ref.WeakReference
import javax.inject.Inject

@Suppress("unused")
class CastButtonView constructor(
    activity: AppCompatActivity,
    private val castButtons: List<MediaRouteButton>,
    private val playerProgressView: ProgressView?,
    private val videoData: PlayerData? = null,
    private var playerPresenter: CastButton.Player,
    private val controlLaunchingCast: Boolean,
    private val shouldFinishWhenExpandingControls: Boolean
) : CastButton.View {

    /**
     * Filled by the subcomponent built in inject from this view, the player data and the
     * controlLaunchingCast flag.
     */
    @Inject
    lateinit var castButtonPresenter: CastButton.Presenter

    private val weakActivity: WeakReference<AppCompatActivity>

    init {
        // Injection has to come first: the button loop below reads castButtonPresenter, which is
        // lateinit and would throw if still unset.
        inject(activity, videoData)
        castButtons.forEach { castButton ->
            activity.setupRouteButtonForCasting(
                castButton,
                castButtonPresenter.analyticsTracker)
        }
        // Only a weak reference is kept, so this view does not keep the activity alive; every
        // later use checks it for null and skips the action if it is gone.
        weakActivity = WeakReference(activity)
    }

    override fun finishActivity() {
        weakActivity.get()?.finish()
    }

    override fun hideProgressIndicator() {
        playerProgressView?.hideProgressIndicator()
    }

    override fun isCastButtonVisible(): Boolean {
        // Reads only the first button, relying on setCastButtonVisible keeping all buttons in the
        // same state; an empty list throws NoSuchElementException.
        return castButtons.first().visible
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Falls back to position 0 when there is no intent or it lacks the extra; the request code
        // lets the presenter match the launch made in startExpandedPlayerControls.
        val position = intent?.getIntExtra("result_intent_position_extra", 0) ?: 0
        castButtonPresenter.handleReturnFromExpandedControls(requestCode, resultCode, position)
    }

    override fun onPause() {
        castButtonPresenter.stopCastListeners()
    }

    override fun onResume() {
        castButtonPresenter.startCastListener()
    }

    override fun parentalControlPin(pin: String) {
        castButtonPresenter.retryParentalPin(pin)
    }

    override fun pauseLocalPlayer() {
        playerPresenter.pausePlaybackOnCastStarted()
    }

    override fun seekToOnLocalPlayer(position: Int) {
        // Hands the cast position back to the local player's resume-after-cast handler.
        playerPresenter.resumePlaybackOnCastEnd(position)
    }

    override fun setCastButtonVisible(visible: Boolean) {
        castButtons.forEach { castButton ->
            castButton.visible = visible
        }
    }

    override fun showErrorDialog(message: String) {
        weakActivity.get()?.let { activity ->
            activity.showErrorDialog(message)
        }
    }

    override fun showParentalControlInput(isLocked: Boolean, navigator: Navigator) {
        weakActivity.get()?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.showParentalControlDialog(this, isLocked, navigator)
        }
    }

    override fun showProgressIndicator() {
        playerProgressView?.showProgressIndicator()

        // Showing progress also resets the screen orientation to the value getRequiredOrientation
        // computes for this activity.
        weakActivity.get()?.let { activity ->
            activity.requestedOrientation = activity.getRequiredOrientation()
        }
    }

    override fun startExpandedPlayerControls() {
        weakActivity.get()?.let { activity ->
            activity.startActivityForResult(CastExpandedControllerActivity.newIntent(activity), 1)
            if (shouldFinishWhenExpandingControls) {
                activity.finish()
            }
        }
    }

    private fun inject(activity: AppCompatActivity, data: PlayerData?) {
        activity.applicationComponent
                .plus(CastButtonModule(this, data, controlLaunchingCast))
                .inject(this)
    }

    companion object {
        @Suppress("LongParameterList")
        fun addToActivity(
            activity: AppCompatActivity,
            castButtons: List<MediaRouteButton>,
            playerProgressView: ProgressView,
            data: PlayerData? = null,
            playerPresenter: CastButton.Player,
            controlLaunchingCast: Boolean = true,
            shouldFinishWhenExpandingControls: Boolean = false
        ): CastButton.View? {
            // Without Play services no view is built, so callers must handle a null result.
            return if (activity.isGooglePlayServicesAvailable()) {
                CastButtonView(
                        activity,
                        castButtons,
                        playerProgressView,
                        data,
                        playerPresenter,
                        controlLaunchingCast,
                        shouldFinishWhenExpandingControls)
            } else {
                null
            }
        }
    }
}
