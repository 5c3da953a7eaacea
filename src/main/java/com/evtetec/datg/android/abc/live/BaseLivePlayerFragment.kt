/*
 * Base fragment for a live video player screen: it implements the presenter's View interface by
 * toggling views, full screen, screen orientation, captions, mute, the progress bar and the cast
 * button. Subclasses provide the presenter and an inject() step, which onViewCreated calls before
 * wiring click listeners that forward taps to the presenter. Lifecycle callbacks pause and resume
 * the presenter, the cast button and a phone-only rotation listener together, and updatePlayer
 * reuses that pair to switch streams. Full-screen state lives in isFullScreen, which only
 * setupScreenMode writes here; enter and exit are guarded by it, so repeated calls do nothing.
 */
package com.evtetec.datg.android.abc.live

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.media.AudioManager
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.CastButton
import com.evtetec.datg.android.abc.chromecast.CastButtonView
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.chromecast.StyledMediaRouteButton
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.fadeIn as fadeInView
import com.evtetec.datg.android.abc.common.extensions.fadeOut as fadeOutView
import com.evtetec.datg.android.abc.common.extensions.hideSystemUI
import com.evtetec.datg.android.abc.common.extensions.isKindle
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setAspectRatio
import com.evtetec.datg.android.abc.common.extensions.showSystemUI
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.PlayerSurfaceView
import com.evtetec.datg.android.abc.common.ui.player.SurfaceViewUpdater
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.showParentalControlDialog
import com.evtetec.datg.android.abc.main.MainActivity
import com.evtetec.datg.android.uicomponents.extentions.visible as viewVisible
import com.google.android.exoplayer2.ui.SubtitleView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import javax.inject.Inject

@Instrumented
abstract class BaseLivePlayerFragment : Fragment(),
    BaseLivePlayer.View,
    ParentalControl.ViewListener,
    TraceFieldInterface {

    /**
     * Trace handle for the New Relic agent; it is stored through _nr_setTrace and not read
     * elsewhere in this class.
     */
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Both surface fields are lateinit and are read in onStart, so they must be assigned before
     * the fragment starts, otherwise the access throws.
     */
    override lateinit var surfaceViewUpdater : SurfaceViewUpdater
    override lateinit var surfaceHolder : SurfaceHolder
    override var errorView: PlayerError.View? = null

    abstract val presenter : BaseLivePlayer.Presenter

    lateinit var progressBar: ProgressBar
    override lateinit var captionsLayout: SubtitleView

    private var castButtonView : CastButton.View? = null

    @Inject
    lateinit var castManager : CastManager

    /**
     * Read by the expand button's click handler and by the rotation and error paths; assigned here
     * only inside setupScreenMode.
     */
    var isFullScreen : Boolean = false
    
    /**
     * Looked up in the current view on each access, so a recreated view gives its own button.
     * Null while there is no view.
     */
    private val expandButton: ImageButton? get() = view?.findViewById(R.id.expandButton)

    /**
     * Kept so the listener can be disabled on pause, destroy or re-creation; null until
     * setupRotationListener runs on a phone.
     */
    private var orientationListener: OrientationEventListener? = null

    abstract fun inject()

    /**
     * Returns at once when already full screen, so repeated requests do not re-lock the
     * orientation or hide the system UI again.
     */
    override fun enterFullScreen() {
        if (isFullScreen) {
            return
        }

        if (isPhone(context)) {
            // Phones are locked to sensor landscape, so either landscape direction is allowed;
            // tablets keep their current orientation.
            changeOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE) // For phones we will use landscape mode to enter full screen
        }

        setupScreenMode(true)
    }

    override fun exitFullScreen() {
        if (!isFullScreen) {
            return
        }

        // Phones return to portrait; the orientation stays locked until enableSensor switches back
        // to the sensor.
        if (isPhone(context)) {
            changeOrientation(SCREEN_ORIENTATION_PORTRAIT)
        }

        setupScreenMode(false)
    }

    protected open fun setupScreenMode(isFullScreen : Boolean) {
        this.isFullScreen = isFullScreen

        // The activated state drives the button's icon, and the content description names the
        // action the next tap performs.
        expandButton?.isActivated = isFullScreen
        if (isFullScreen) {
            activity?.hideSystemUI()
            expandButton?.contentDescription = getString(R.string.live_exit_full_screen_content_description)
        } else {
            activity?.showSystemUI()
            expandButton?.contentDescription = getString(R.string.live_enter_full_screen_content_description)
        }

        // Phones swap the logo between the normal and full-screen dimension resources; the call
        // returns early on tablets.
        updateMvpdLogoSize(isFullScreen)

        // On tablets, visible controls lose their pending fade-out timer and are flagged as not
        // showing; the overlay view itself is not hidden here.
        if (isTablet(context)) {
            val controlsOverlay = view?.findViewById<ConstraintLayout>(R.id.liveControlsOverlay)
            if (controlsOverlay?.visible == true) {
                presenter.clearControlsFadeOutTimer()
                showingControls = false
            }
        }
    }

    private fun changeOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }

    override fun setCaptioning(enabled: Boolean) {
        // The button's activated state follows the captions state, and the disable description is
        // chosen while captions are on.
        requireView().findViewById<ImageButton>(R.id.closedCaptionsButton)?.apply {
            isActivated = enabled
            contentDescription = if (enabled) {
                getString(R.string.live_disable_closed_captions_content_description)
            } else {
                getString(R.string.live_enable_closed_captions_content_description)
            }
        }
        captionsLayout.visible = enabled
    }

    override fun setCaptionsButtonVisible(isVisible: Boolean) {
        requireView().findViewById<ImageButton>(R.id.closedCaptionsButton)?.viewVisible = isVisible
    }

    private fun setupRotationListener() {
        // Disabling the previous listener first keeps repeated resumes from leaving several
        // sensors listeners enabled at once.
        orientationListener?.disable()
        activity?.let {
            object : OrientationEventListener(it) {
                override fun onOrientationChanged(orientation: Int) {
                    // Events that arrive while the activity is finishing are ignored, so no
                    // full-screen change starts during teardown.
                    if (!it.isFinishing) {
                        fullscreenCheck(orientation)
                    }
                }
            }.apply {
                // The listener is stored even when the device cannot detect orientation, so later
                // disable calls still reach it.
                if (canDetectOrientation()) {
                    enable()
                }
                orientationListener = this
            }
        }
    }

    override fun navigateBack() {
        // Hides the layout with that id, leaves full screen (restoring portrait on phones), then
        // asks MainActivity to go home; any other host activity is not navigated.
        requireView()?.findViewById<ConstraintLayout>(R.id.ayswLiveLayout)?.visible = false
        if (isFullScreen) {
            exitFullScreen()
        }
        (activity as? MainActivity)?.goToHome()
    }

    /**
     * The order matters. Pausing stops the presenter, the cast button and the rotation listener,
     * and the UI is reset to the no-player state. Then the presenter is initialised with the new
     * play type and resumed, which re-registers the listener on phones, and the cast button
     * resumes.
     */
    override fun updatePlayer(playType: PlayType) {
        pauseFragment()
        setupNoPlayerState()
        errorView?.showingError = false
        presenter.init(playType, null)
        resumeFragment()
        castButtonView?.onResume()
    }

    /**
     * Passes through to the inherited implementation unchanged.
     */
    override fun initializePlayerView(activity: Activity) {
        super.initializePlayerView(activity)
    }

    override fun initializeSurfaceView(surfaceView : SurfaceView, presenter: PlayerSurfaceView.Presenter) {
        super.initializeSurfaceView(surfaceView, presenter)
    }

    override fun updateVideoAspectRatio(aspectRatio : Float) {
        requireView().findViewById<ConstraintLayout>(R.id.aspectRatioLayout).setAspectRatio(aspectRatio)
    }

    override fun setMuted(muted : Boolean) {
        // Same pattern as captions: activated marks muted, and the unmute description is used
        // while muted.
        requireView().findViewById<ImageButton>(R.id.volumeButton)?.apply {
            isActivated = muted
            contentDescription = if (muted) {
                 getString(R.string.live_unmute_button_content_description)
            } else {
                getString(R.string.live_mute_button_content_description)
            }
        }
    }

    override fun showParentalControlInput(isLockedOutContent : Boolean, navigator : Navigator) {
        val parentalControlDialog = childFragmentManager.showParentalControlDialog(this, isLockedOutContent, navigator)
        // Dismisses the dialog when the dialog's pause hook is invoked.
        parentalControlDialog.pauseDialog = { parentalControlDialog.dismiss() }
    }

    /**
     * Forwards the entered PIN so the presenter can retry playback with it.
     */
    override fun parentalControlPin(pin: String) {
        presenter.retryPinPlayback(pin)
    }

    override fun initAccessibilityInfo(accessibilityManager: AccessibilityManager) {
        val surfaceView = requireView().findViewById<SurfaceView>(R.id.videoPlayerSurfaceView)
        // The announcement is computed on each use, so it reflects whether the controls overlay is
        // visible at that moment. On Kindle the lambda gives no hide/show text;
        // adjustPlayerControlsContentDescription, which acts only on Kindle, puts that text on the
        // surface's content description instead.
        accessibilityManager.applyViewAccessibilityActionAnnouncement(
            surfaceView,
            {
                if (isKindle()) {
                    ""
                } else if (requireView().findViewById<ConstraintLayout>(R.id.liveControlsOverlay).visible) {
                    getString(R.string.controls_hide_content_description)
                } else {
                    getString(R.string.controls_show_content_description)
                }
            }
        )
    }

    /**
     * Buffering and the general progress indicator share the same progress bar.
     */
    override fun showBuffering() {
        showProgressBar()
    }

    override fun hideBuffering() {
        hideProgressBar()
    }

    override fun showProgressIndicator() {
        showProgressBar()
    }

    override fun hideProgressIndicator() {
        hideProgressBar()
    }

    /**
     * System bars are hidden only in full screen; outside it the bars stay and just the controls
     * flag is cleared.
     */
    override fun hideSystemBarsAndControls() {
        if (isFullScreen) {
            activity?.hideSystemUI()
        }
        showingControls = false
    }

    override fun showSystemBarsAndControls() {
        // The cast button's visibility is refreshed each time controls are shown, following the
        // cast manager's current answer.
        val castShouldBeEnabled = castManager.shouldShowCastIcon()
        requireView().findViewById<StyledMediaRouteButton>(R.id.chromeCastButton).visible =
            castShouldBeEnabled
        showingControls = true
    }

    override fun showVideoSurfaceView() {
        requireView().findViewById<SurfaceView>(R.id.videoPlayerSurfaceView).visible = true
    }

    override fun displayMvpdLogo(imageUrl: String?) {
        // A null or blank URL hides the logo view; the Glide load still runs, bound to this
        // fragment's lifecycle.
        requireView().findViewById<ImageView>(R.id.mvpdLogo)?.viewVisible =
            !imageUrl.isNullOrBlank()

        if (requireView().findViewById<ImageView>(R.id.mvpdLogo) != null) {
            Glide.with(this)
                .load(imageUrl)
                .into(requireView().findViewById<ImageView>(R.id.mvpdLogo))
        }
    }

    /**
     * Showing the bar also clears any displayed error and hides the controls, so buffering never
     * overlaps the error view or the controls.
     */
    private fun showProgressBar() {
        if (!progressBar.visible) {
            // These calls use the imported fade helpers; the fade method below uses the 300 ms
            // helpers defined in this class.
            progressBar.fadeInView()
        }
        errorView?.showingError = false
        hideSystemBarsAndControls()
    }

    private fun hideProgressBar() {
        if (progressBar.visible) {
            progressBar.fadeOutView()
        }
    }

    override fun showGenericErrorDialog() {
        super.showGenericErrorDialog()
    }

    override fun showNoInternetConnectionError() {
        super.showNoInternetConnectionError()
    }

    override fun showingError() = super.showingError()

    /**
     * Resets to an idle screen: surface hidden, controls bar gone, full screen left, progress
     * hidden. The controls flag is cleared and then set again by showSystemBarsAndControls, so it
     * ends true with the cast button refreshed.
     */
    protected fun setupNoPlayerState() {
        val surfaceView = requireView().findViewById<SurfaceView>(R.id.videoPlayerSurfaceView)
        surfaceView.visible = false
        updateLiveControlsEnabled(false)
        exitFullScreen()
        hideProgressIndicator()
        showingControls = false
        showSystemBarsAndControls()
    }

    /**
     * Stops the presenter, the cast button and the rotation listener together; resumeFragment does
     * not resume the cast button, so callers do that themselves.
     */
    protected fun pauseFragment() {
        presenter.onPause()
        castButtonView?.onPause()
        orientationListener?.disable()
    }

    protected fun resumeFragment() {
        presenter.onResume()
        // Only phones follow device rotation; tablets never register the listener.
        if (isPhone(context)) {
            setupRotationListener()
        }
        // While an error is shown the controls stay visible; otherwise they start hidden when
        // playback resumes.
        if (!showingError()) {
            hideSystemBarsAndControls()
        } else {
            showSystemBarsAndControls()
        }
    }

    /**
     * On tablets the surface is skipped by accessibility services outside full screen and exposed
     * in full screen; phones are untouched. Re-run after each layout pass.
     */
    private fun updateSurfaceViewAccessibility() {
        if (isTablet(context)) {
            val surfaceView = requireView().findViewById<SurfaceView>(R.id.videoPlayerSurfaceView)
            surfaceView.importantForAccessibility = when (!isFullScreen) {
                true -> View.IMPORTANT_FOR_ACCESSIBILITY_NO
                else -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * Has an effect only on Kindle devices, and returns immediately elsewhere.
     */
    protected fun adjustPlayerControlsContentDescription(isControlsVisible: Boolean) {
        if (!isKindle()) {
            return
        }
        val contentDesc = if (isControlsVisible) {
            getString(R.string.controls_hide_content_description)
        } else {
            getString(R.string.controls_show_content_description)
        }
        requireView().findViewById<SurfaceView>(R.id.videoPlayerSurfaceView).contentDescription = contentDesc

    }

    override fun enableSensor() {
        changeOrientation(SCREEN_ORIENTATION_SENSOR)
    }

    /**
     * Null views are dropped, so callers can pass lookups that may have failed; each remaining
     * view uses the member fadeIn or fadeOut below.
     */
    protected fun fade(fadeIn: Boolean, vararg views: View?): Unit = views.filterNotNull().forEach {
        if (fadeIn) {
            it.fadeIn()
        } else {
            it.fadeOut()
        }
    }

    /**
     * Fades from opaque to transparent over 300 ms, then sets GONE when the animation ends. A view
     * that is not visible returns at once, and its endCallback is never invoked.
     */
    protected fun View.fadeOut(endCallback: (() -> Unit)? = null) {
        if (!visible) {
            return
        }
        val animation = AlphaAnimation(1f, 0f)

        animation.duration = 300
        // fillAfter keeps the view transparent until the end listener marks it GONE.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                endCallback?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        startAnimation(animation)
    }

    /**
     * Sets the view visible before animating, so the 0-to-1 alpha fade is drawn; views that are
     * already visible are left as they are.
     */
    protected fun View.fadeIn() {
        if (visible) {
            return
        }
        visible = true
        val animation = AlphaAnimation(0f, 1f)

        animation.duration = 300
        animation.fillAfter = true
        startAnimation(animation)
    }

    /**
     * GONE rather than INVISIBLE, so the bar gives up its layout space when disabled.
     */
    override fun updateLiveControlsEnabled(isEnabled : Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.liveControlsBar).visibility = when {
            isEnabled -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the hardware volume keys to the media stream while this screen is shown.
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        // Runs before anything below reads the presenter, since the subclass may only provide it
        // after injection.
        inject()
        view.findViewById<SurfaceView>(R.id.videoPlayerSurfaceView)
            .apply {
                initializeSurfaceView(this, presenter)
            }
        view.findViewById<SubtitleView>(R.id.captionsSubtitleView)
            .apply {
                captionsLayout = this
            }

        progressBar = view.findViewById(R.id.progressBar)

        requireView().findViewById<ImageButton>(R.id.closedCaptionsButton)
            .setOnClickListener {
                presenter.toggleClosedCaption()
            }
        requireView().findViewById<ImageButton>(R.id.volumeButton)
            .setOnClickListener {
                presenter.toggleMute()
            }
        requireView().findViewById<SurfaceView>(R.id.videoPlayerSurfaceView)
            .setOnClickListener {
                presenter.toggleControlsVisibility()
            }
        expandButton?.setOnClickListener {
            // The current full-screen flag is passed, so the presenter decides which way to
            // toggle.
            presenter.toggleFullScreen(isFullScreen)
        }
        requireView().findViewById<StyledMediaRouteButton>(R.id.chromeCastButton).let {
            it.contentDescription = getString(R.string.live_chromecast_content_description)
        }
        // The returned cast view is paused and resumed together with the presenter in the
        // lifecycle methods.
        castButtonView = CastButtonView.addToActivity(
            requireActivity() as AppCompatActivity,
            listOf(requireView().findViewById<StyledMediaRouteButton>(R.id.chromeCastButton)),
            this,
            playerPresenter = presenter
        )

        // Every layout change of the root view re-runs onLayoutChange, so surface accessibility
        // follows size changes.
        view.onLayoutChange(this::onLayoutChange)

        // Starts the Kindle description in the controls-visible state.
        adjustPlayerControlsContentDescription(true)
        updateSurfaceViewAccessibility()

        // The cast is nullable, so a layout without the error view leaves errorView null. The
        // setup hook hides the close button and returns the screen to the no-player state.
        errorView = view.findViewById<View>(R.id.livePlayerErrorView) as PlayerError.View?
        errorView?.setupErrorView = {
            requireView().findViewById<ImageView>(R.id.playerErrorClose).visibility = View.GONE
            setupNoPlayerState()
        }
    }

    /**
     * Open so subclasses can add work per layout pass; overrides should keep calling super to keep
     * the accessibility update.
     */
    protected open fun onLayoutChange() {
        updateSurfaceViewAccessibility()
    }

    override fun onResume() {
        super.onResume()
        resumeFragment()
        castButtonView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Adding here and removing in onStop keeps the updater registered only while the fragment
        // is started.
        surfaceHolder.addCallback(surfaceViewUpdater)
    }

    override fun onStop() {
        surfaceHolder.removeCallback(surfaceViewUpdater)
        super.onStop()
    }

    /**
     * Leaves full screen on destroy, so on phones the activity returns to portrait with system UI
     * shown.
     */
    override fun onDestroy() {
        orientationListener?.disable()
        presenter.onDestroy()
        exitFullScreen()
        super.onDestroy()
    }

    override fun showShareDialog() {
        // No-op.
    }

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    /**
     * All nine listener arguments are ignored; the callback only needs to know that a layout
     * happened.
     */
    private fun View.onLayoutChange(function: () -> Unit) {
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            function.invoke()
        }
    }

    /**
     * Tablets keep the logo size from the layout; only phones switch sizes.
     */
    private fun updateMvpdLogoSize(isFullScreen: Boolean) {
        if (isTablet(context)) {
            return
        }

        val layoutParams = view?.findViewById<ImageView>(R.id.mvpdLogo)?.layoutParams
        if (isFullScreen) {
            layoutParams?.width = resources.getDimensionPixelSize(R.dimen.live_mvpd_logo_fullscreen_width)
            layoutParams?.height = resources.getDimensionPixelSize(R.dimen.live_mvpd_logo_fullscreen_height)
        } else {
            layoutParams?.width = resources.getDimensionPixelSize(R.dimen.live_mvpd_logo_width)
            layoutParams?.height = resources.getDimensionPixelSize(R.dimen.live_mvpd_logo_height)
        }

        // Assigning the params back asks the view to lay out again with the new size.
        view?.findViewById<ImageView>(R.id.mvpdLogo)?.setLayoutParams(layoutParams)
    }
}
