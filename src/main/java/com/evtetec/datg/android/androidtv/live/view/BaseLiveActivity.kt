/*
 * Hosts the live TV screen: it builds the layout, the navigation bar, and a view controller and
 * player presenter that drive the controls fragment and the video surface. onCreate wires the
 * views, then setupActivity, which can run again later, disposes of the old controller and
 * presenter and builds new ones. The activity implements the view interfaces that the controller
 * and presenter call back into for errors, prompts, progress, aspect ratio and navigation-bar
 * visibility. Key events go to the controls fragment, except while a prompt dialog is open or the
 * controls are hidden. Lifecycle callbacks use the isBackgrounded flag to decide whether onResume
 * rebuilds playback or only resumes it.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.getSecureExternalOutput
import com.evtetec.datg.android.androidtv.common.extensions.isVisible
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.common.view.NavigationMenu
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.error.ErrorHelper
import com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter
import com.evtetec.datg.android.androidtv.main.MenuRepository
import com.evtetec.datg.android.androidtv.main.NavigationBar
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.util.stillwatching.view.StillWatching
import com.evtetec.datg.android.androidtv.util.ttl.view.TimeToLiveView
import com.evtetec.datg.android.androidtv.videoplayer.AspectRatioUtils
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.module.Menu
import com.evtetec.datg.novacorps.player.MediaPlayer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

abstract class BaseLiveActivity : BaseActivity(), Live.View, StillWatching.View, TimeToLiveView, Live.Player.View {

    companion object {
        private const val TAG = "LiveActivity"
        /**
         * Intent extra key holding the channel to select when the controls are first built; it is
         * read once in onCreate.
         */
        const val SELECTED_CHANNEL_ID = "SELECTED_CHANNEL_ID"
        const val ARG_TRACK_SIGN_IN = "ARG_SHOULD_TRACK_SIGN_IN"
        /**
         * Target alphas for the nav-bar fade-in; HALF_ALPHA is used only for the MVPD logo, which
         * also scales that view's slide-out distance.
         */
        private const val FULL_ALPHA = 1f
        private const val HALF_ALPHA = 0.5f
    }

    @Inject
    lateinit var buildConfig: AppBuildConfig
    @Inject
    lateinit var menuRepository: MenuRepository
    @Inject
    lateinit var marketingPrivacy: MarketingPrivacy

    /**
     * Recreated on every setupActivity call; null until the controls fragment is found, so every
     * call on it is null-safe.
     */
    protected var livePlayerPresenter: LivePlayerPresenter? = null

    private var navigationBar: NavigationBar? = null
    private var appLogo: ImageView? = null
    private var mvpdLogo: ImageView? = null
    private var navigationBackground: View? = null
    private var navigationBarBorder: View? = null
    private var surfaceView: SurfaceView? = null
    private var progressBar: View? = null
    /**
     * Either the schedule or the legacy controller, chosen by the same Guardians flag that picks
     * the layout; it is replaced on every setupActivity call.
     */
    internal var liveViewController: Live.ViewController? = null
    private var liveControlsView: LiveControlsView? = null

    private var navigationDisposable: Disposable? = null
    private var navigationBarFocusDisposable: Disposable? = null

    /**
     * Consumed by the first controller built in setupActivity and then cleared, so later rebuilds
     * do not re-apply the channel from the intent.
     */
    private var selectedChannelId: String? = null
    /**
     * Still true during the first setupActivity call, because that call runs synchronously in
     * onCreate before the posted runnable that clears it.
     */
    private var isInitialLoad = true
    private var toast: Toast? = null
    /**
     * Gates whether key-up events reach the controls fragment; it is set back to true when the
     * controls are shown or a prompt is popped.
     */
    private var liveControllerKeysEnabled = true

    /**
     * Set when the screen stops or loses visible-behind; it tells resumeLive to rebuild playback
     * instead of just resuming it.
     */
    private var isBackgrounded = false

    /**
     * Looked up by tag on every access and never cached, so it is non-null only while that dialog
     * fragment is attached.
     */
    private val promptDialog: PromptDialogFragment?
        get() = supportFragmentManager.findFragmentByTag(PromptDialogFragment.Companion::class.java.simpleName) as? PromptDialogFragment

    private var liveViewControlsVisibilityDisposable: Disposable? = null

    override val activity: BaseLiveActivity
        get() = this

    /**
     * Controls may auto-hide only while video is playing; with no presenter the answer is false.
     */
    override fun shouldHideControls(): Boolean = livePlayerPresenter?.isPlaying ?: false

    override fun shouldShowStillWatching(): Boolean = false

    /**
     * Returns the default display's size as width to height, for example 1920 to 1080 on a 1080p
     * display.
     */
    override val screenSizeInPixels: Pair<Int, Int>
        get() {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels to metrics.heightPixels
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same flag later chooses the controller type in setupActivity, so the layout and
        // controller must stay in agreement.
        if (ContentUtils.isNewScheduleEnabled(Guardians)) {
            setContentView(R.layout.activity_live)
        } else {
            setContentView(R.layout.activity_live_legacy)
        }

        inject()

        navigationBar = findViewById(R.id.mainNavigationBar)
        appLogo = findViewById(R.id.appLogo)
        mvpdLogo = findViewById(R.id.mvpdLogo)
        navigationBackground = findViewById(R.id.mainNavigationBarBackground)
        navigationBarBorder = findViewById(R.id.navigationBarBorder)
        surfaceView = findViewById(R.id.live_surface_view)
        // Applies the configured secure-output flag to the video surface before any player is
        // attached to it.
        surfaceView?.setSecure(Guardians.getSecureExternalOutput())
        progressBar = findViewById(R.id.progress_bar)

        selectedChannelId = intent?.extras?.getString(SELECTED_CHANNEL_ID)

        val menu: Menu? = menuRepository.getMenu()
        navigationBar?.addItemsToMenu(menu)
        navigationBar?.setInitialItemByType(NavigationItem.NavigationItemType.LIVE)
        navigationBar?.setSelectedItemByType(NavigationItem.NavigationItemType.LIVE, false)

        // Posted so focus is requested after the bar is laid out; the flag keeps it from running
        // twice.
        navigationBar?.post {
            if (isInitialLoad) {
                requestNavBarFocus()
                isInitialLoad = false
            }
        }

        // When focus leaves the bar downward, focus moves to the controls fragment; other
        // directions are ignored, and stream errors are only logged.
        navigationBarFocusDisposable = navigationBar?.focusLostEvent()?.observeOn(
                AndroidSchedulers.mainThread())?.subscribe({
            when (it) {
                NavigationMenu.FocusDirection.DOWN -> liveControlsView?.requestFocus()
            }
        }, { Groot.info(BaseLiveActivity::class.java.simpleName, "Navigation Bar focus lost error: $it") })

        // Must run after the views and selectedChannelId are set, since it hands them to the
        // controller and presenter.
        setupActivity()
    }

    /**
     * Builds or rebuilds the controller and player presenter. It does nothing if the controls
     * fragment is not yet in the layout, and it is also called again on continueWatching, on a TTL
     * cancel and on an activity result.
     */
    internal fun setupActivity() {
        val controlsView = supportFragmentManager.findFragmentById(R.id.live_controls) as? LiveControlsView ?: return
        liveControlsView = controlsView
        // The spinner stays visible until playbackStarted or toggleLoading hides it.
        progressBar?.visibility = View.VISIBLE

        val currentPlayInfo = VideoEventInfo().apply {
            initiationType = InitiationType.GENERAL_CLICK
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val closedCaptionsContainer = findViewById<View>(R.id.cc_container)

        // The previous presenter and controller are cleaned up first, so a rebuild never leaves
        // two players or timers running.
        livePlayerPresenter?.cleanUp()
        liveViewController?.cleanUp()

        liveViewController = if (ContentUtils.isNewScheduleEnabled(Guardians)) {
            LiveViewController(
                    context = this,
                    stillWatchingView = this,
                    liveControlsView = controlsView,
                    liveView = this,
                    selectedChannelId = selectedChannelId
            )
        } else {
            LiveViewControllerLegacy(
                    context = this,
                    stillWatchingView = this,
                    liveControlsView = controlsView,
                    liveView = this,
                    selectedChannelId = selectedChannelId
            )
        }

        selectedChannelId = null

        // Receives true only on the first build, which lets the controller tell a fresh launch
        // from a rebuild.
        liveViewController?.initializeLiveControlsView(isInitialLoad)

        // The activity is passed in several roles because it implements the live view, player
        // view, TTL view and still-watching interfaces.
        livePlayerPresenter = LivePlayerPresenter(
                this,
                buildConfig,
                this,
                this,
                controlsView,
                this,
                closedCaptionsContainer,
                currentPlayInfo,
                audioManager,
                marketingPrivacy
        )

        liveViewController?.requestLiveLayout()

        // The old subscription is disposed first so that repeated rebuilds do not stack selection
        // handlers, each of which would start MainActivity.
        navigationDisposable?.dispose()
        navigationDisposable = navigationBar?.selectionChangedEvent()?.subscribe { handleNavSelection(it) }
    }

    /**
     * Selecting LIVE keeps the user here. Any other item opens MainActivity with that destination,
     * with CLEAR_TOP and SINGLE_TOP so an existing instance is reused, and closes this screen.
     */
    private fun handleNavSelection(item: NavigationItem) {
        if (item.getType() !== NavigationItem.NavigationItemType.LIVE) {
            val mainActivity = Intent(this, MainActivity::class.java)
            mainActivity.putExtra("DESTINATION", item.getType())
            // For any destination except Home, MainActivity is also told to drop row focus.
            if (item.getType() !== NavigationItem.NavigationItemType.HOME) {
                mainActivity.putExtra("REMOVE_ROW_FOCUS", true)
            }
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mainActivity)
            finish()
        }
    }

    override fun requestLiveLayout() {
        liveViewController?.requestLiveLayout()
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun displayErrorToast(errorMessage: String) {
        // The previous toast is cancelled so repeated errors replace each other instead of
        // queuing.
        toast?.cancel()
        toast = ContentUtils.setUpToast(activity, errorMessage)
        toast?.show()
    }

    /**
     * Relaunches with the same intent, so the originally selected channel extra is read again.
     */
    override fun restart() {
        finish()
        startActivity(intent)
    }

    override fun setCaptionsAvailable(available: Boolean) {
        liveControlsView?.setCaptionsButtonVisible(available)
    }

    override fun playbackStarted() {
        hideProgressBar()
        liveViewController?.startTimer()
    }

    override fun playbackStopped() {
        liveViewController?.stopTimer()
        liveViewController?.cancelAutoFadeTimer()
    }

    /**
     * Returns an Oops instead of throwing when the surface has no holder, leaving the caller to
     * report the error; null means the player is attached.
     */
    override fun setDisplay(player: MediaPlayer): Oops? {
        val holder = findViewById<SurfaceView>(R.id.live_surface_view)?.holder
        if (holder == null) {
            val error = "No holder for surface view"
            val oops = Oops(error, null, Component.APPLICATION, Element.LIVE_PLAYER_CREATION, ErrorCode.LIVE_GENERIC_ERROR)
            Groot.error(BaseLiveActivity::class.java.simpleName, error)
            return oops
        }

        player.setDisplay(holder)

        return null
    }

    override fun updateChannel(channel: Channel, videoEventInfo: VideoEventInfo) {
        // A channel change closes any open prompt, popping back to and including its back-stack
        // entry, and re-enables controller keys.
        if (promptDialog != null) {
            supportFragmentManager.popBackStack(PromptDialogFragment.Companion::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE)
            liveControllerKeysEnabled = true
        }
        livePlayerPresenter?.updatePlayer(channel, videoEventInfo)
    }

    override fun cleanUpPlayer() {
        livePlayerPresenter?.stop()
    }

    override fun stopPlayback() {
        livePlayerPresenter?.stop()
    }

    override fun showStillWatchingDialog() = Unit

    override fun contentChanged() {
        liveViewController?.showStillWatchingDialog()
    }

    override fun stopWatching() {
        backOut()
    }

    /**
     * Continuing after the still-watching prompt rebuilds the controller and presenter from
     * scratch.
     */
    override fun continueWatching() {
        setupActivity()
    }

    override fun startPinScreen(isRating: Boolean) {
        liveControlsView?.isShowing = true
        // The entered PIN is passed back into the presenter's restart flow.
        liveControlsView?.showParentalPin(isRating) { pin ->
            livePlayerPresenter?.restartLivePlayerFlow(pin)
        }
    }

    override fun updateVideoAspectRatio(videoAspectRatio: Float) {
        surfaceView?.let {
            with(AspectRatioUtils) { it.setAspectRatio(videoAspectRatio) }
        }
    }

    override fun toggleLoading(isLoading: Boolean) {
        progressBar?.isVisible = isLoading
    }

    /**
     * The first callback retries the player flow. The second either closes the dialog and returns
     * to the controls, or leaves the screen when there is no close button.
     */
    override fun createRetryPrompt(currentTitle: String, currentChannel: String, programDetails: String?, errorDetail: String?, promptTitle: String?, showCloseButton: Boolean) {
        liveControlsView?.isShowing = true
        liveControlsView?.showError(
                currentTitle,
                currentChannel,
                errorDetail,
                promptTitle,
                programDetails,
                {
                    livePlayerPresenter?.restartLivePlayerFlow()
                },
                {
                    if (showCloseButton) {
                        onCancelErrorDialog()
                    } else {
                        backOut()
                    }
                })
    }

    override fun showError(currentTile: String, currentDescription: String?, error: Throwable, errorDetail: String?) {
        // Each error type fixes both the button label and the action that button runs;
        // RESTART_PAGE and RESTART_PLAYER share a label but differ in action.
        val errorType = ErrorHelper.getLiveErrorType(error)
        val buttonLabel = when (errorType) {
            ErrorHelper.ErrorType.RESTART_PAGE, ErrorHelper.ErrorType.RESTART_PLAYER -> R.string.try_again_error
            ErrorHelper.ErrorType.NOT_AUTHENTICATED -> R.string.sign_in_error
            ErrorHelper.ErrorType.CLOSE -> R.string.ok_error
        }

        liveControlsView?.isShowing = true
        liveControlsView?.showError(
                currentTile,
                currentDescription,
                getString(buttonLabel),
                errorDetail = errorDetail,
                backCallback = {
                    when (errorType) {
                        // Relaunches the whole activity, while RESTART_PLAYER only restarts the
                        // presenter's flow.
                        ErrorHelper.ErrorType.RESTART_PAGE -> restart()
                        ErrorHelper.ErrorType.RESTART_PLAYER -> livePlayerPresenter?.restartLivePlayerFlow()
                        ErrorHelper.ErrorType.NOT_AUTHENTICATED -> backOut()
                        ErrorHelper.ErrorType.CLOSE -> onCancelErrorDialog()
                    }
                })
    }

    override fun setUpControlsState() {
        showLiveControls(true)
        liveViewController?.resetAutoFadeTimer()
    }

    /**
     * With a dialog on screen, the auto-fade is stopped so the controls do not time out underneath
     * it. The nav bar slides away only if the controls are already hidden.
     */
    override fun setUpDialogState() {
        liveViewController?.cancelAutoFadeTimer()
        if (liveControlsView?.isShowing == false) {
            showNavigationBar(false)
        }
        showLiveControls(false)
    }

    override fun showLiveControls(showView: Boolean) {
        if (showView) {
            // Pops the top back-stack entry, the open dialog, before the controls are shown again.
            supportFragmentManager.popBackStackImmediate()
            liveViewController?.resetAutoFadeTimer()
            liveControlsView?.isShowing = true
            liveControllerKeysEnabled = true
        } else {
            liveViewController?.handleBackgroundSetUp()
        }
    }

    internal fun onCancelErrorDialog() {
        liveViewController?.handleBackgroundSetUp()
        setUpControlsState()
    }

    /**
     * Skips the animation when the bar is already in the requested state, for example asking to
     * show a visible bar. Hiding also clears any focus inside the bar.
     */
    override fun showNavigationBar(animateIn: Boolean) {
        if (navigationBar != null && navigationBar?.isVisible == animateIn) {
            return
        }
        addNavBarAnimation(navigationBar, animateIn, FULL_ALPHA)
        addNavBarAnimation(appLogo, animateIn, FULL_ALPHA)
        addNavBarAnimation(mvpdLogo, animateIn, HALF_ALPHA)
        addNavBarAnimation(navigationBackground, animateIn, FULL_ALPHA)
        addNavBarAnimation(navigationBarBorder, animateIn, FULL_ALPHA)
        if (!animateIn) {
            navigationBar?.findFocus()?.clearFocus()
            navigationBar?.hideIndicator()
        }
    }

    /**
     * Fades and slides the view as one 200 ms animation. Showing makes it VISIBLE first, and
     * hiding sets it GONE only in the end callback, so the fade-out stays visible.
     */
    private fun addNavBarAnimation(view: View?, animateIn: Boolean, alpha: Float) {
        if (view == null) {
            return
        }
        if (animateIn) {
            view.visibility = View.VISIBLE
        }
        view.animate()
                .translationY((view.height + view.y) * if (animateIn) 0f else -alpha) // Translate the axis offscreen
                .alpha(if (animateIn) alpha else 0f)
                .setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!animateIn) {
                            view.visibility = View.GONE
                        }
                    }
                })
    }

    override fun onBackPressed() {
        // Back on the navigation bar leaves the live screen
        if (navigationBar?.hasFocus() == true) {
            backOut()
            return
        }

        // Back is resolved in order: collapse an expanded schedule, then hide controls that have
        // focus while video plays, otherwise show the controls scrolled to top and focus the nav
        // bar.
        val liveControlsView = supportFragmentManager.findFragmentById(R.id.live_controls) as? LiveControlsView
        val scheduleCollapsed = liveControlsView?.collapseSchedule()
        if (scheduleCollapsed == true) {
            liveViewController?.resetAutoFadeTimer()
        } else if (liveControlsView?.getControlsInFocus() == true && livePlayerPresenter?.isPlaying == true) {
            liveControlsView.isShowing = false
        } else {
            liveControlsView?.isShowing = true
            liveControlsView?.scrollToTop()
            requestNavBarFocus()
        }
    }

    /**
     * Goes to Home through the same path as a nav-bar selection.
     */
    override fun backOut() {
        handleNavSelection(NavigationItem.Home(getString(R.string.home)))
        finish()
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // While a prompt is open, D-pad keys skip the reveal logic below and go straight to the
        // controls fragment.
        if (promptDialog != null) {
            return liveControlsView?.dispatchKeyEvent(event) == true || super.dispatchKeyEvent(event)
        }

        when (event?.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                liveViewController?.resetAutoFadeTimer()
                // When the controls are hidden, the first D-pad press only reveals them and is
                // consumed, so it does not also move focus or select.
                if (liveControlsView?.isShowing == false) {
                    liveControlsView?.isShowing = true
                    return true
                }
            }
        }
        return liveControlsView?.dispatchKeyEvent(event) == true || super.dispatchKeyEvent(event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Any key release, handled or not, restarts the controller's timer.
        liveViewController?.resetTimer() // Key press will reset timeout- LIVE ONLY
        val promptDialog = promptDialog
        // Back goes to the prompt's own back action only when a prompt is open and the controls
        // are hidden; the && chain stops before calling backAction otherwise.
        val handlePromptAction = keyCode == KeyEvent.KEYCODE_BACK && promptDialog != null && liveControlsView?.isShowing == false
                && promptDialog.backAction()
        val handleControllerKeyUp = liveControllerKeysEnabled && liveControlsView?.onKeyUp(keyCode, event) == true
        // Evaluation stops at the first handler that consumes the key, so the controls never see a
        // back the prompt already handled.
        return handlePromptAction || handleControllerKeyUp || super.onKeyUp(keyCode, event)
    }

    override fun cleanUpPromptDialog(fragment: DialogFragment, dismissType: BaseActivity.PromptDialogDismissType) {
        // Focus returns to the nav bar before the base class dismisses the dialog.
        requestNavBarFocus()
        super.cleanUpPromptDialog(fragment, dismissType)
    }

    private fun requestNavBarFocus() {
        navigationBar?.requestCurrentFocus(false)
    }

    override fun startActivation(destinationScreen: DestinationScreen, currentPlay: VideoEventInfo?) {
        Groot.debug(BaseLiveActivity::class.java.simpleName, "sign in option selected on ttl dialog, start activation workflow")
        // Any open prompt is popped before activation starts; the outcome comes back through
        // onActivityResult.
        promptDialog?.let {
            supportFragmentManager.popBackStackImmediate()
        }
        liveViewController?.startActivationForResult(this, destinationScreen)
    }

    /**
     * Reuses the controls' error panel as the time-to-live prompt. The primary button starts
     * sign-in; the secondary clears the MVPD logo and rebuilds playback.
     */
    override fun showTimeToLiveDialog(destinationScreen: DestinationScreen, currentPlay: VideoEventInfo?, programName: String?) {
        val currentTitle = getString(R.string.ttl_title)
        val currentDescription = getString(R.string.ttl_message, getString(R.string.app_name))

        liveControlsView?.isShowing = true
        liveControlsView?.showError(
                currentTitle,
                currentDescription,
                getString(R.string.ttl_sign_in),
                getString(R.string.ttl_continue),
                backCallback = { startActivation(destinationScreen, currentPlay) },
                cancelCallback = {
                    loadMvpdLogo("")
                    setupActivity()
                })
    }

    override fun onResume() {
        super.onResume()
        livePlayerPresenter?.onResume()
        resumeLive()
    }

    /**
     * Marks the screen as backgrounded and tears down playback before the base onStop, so onResume
     * knows to rebuild.
     */
    override fun onStop() {
        onBackgroundedNotVisible()
        liveViewController?.stopTimer()
        super.onStop()
    }

    override fun onVisibleBehindCanceled() {
        onBackgroundedNotVisible()
        super.onVisibleBehindCanceled()
    }

    /**
     * Stops the player and cleans up the controller; resumeLive later rebuilds both through
     * setupActivity.
     */
    protected fun onBackgroundedNotVisible() {
        isBackgrounded = true
        livePlayerPresenter?.stop()
        liveViewController?.cleanUp()
    }

    /**
     * After a background, playback is rebuilt only if the presenter is not playing. Otherwise,
     * including the first resume after onCreate, the timer restarts and the existing player
     * resumes.
     */
    fun resumeLive() {
        if (isBackgrounded) {
            isBackgrounded = false
            if (livePlayerPresenter?.isPlaying != true) {
                setupActivity()
            }
        } else {
            liveViewController?.startTimer()
            livePlayerPresenter?.resumePlayback()
        }
    }

    /**
     * The presenter and controller are released before the subscriptions are disposed and the
     * toast is cancelled.
     */
    override fun onDestroy() {
        livePlayerPresenter?.onDestroy()
        liveViewController?.onDestroy()
        navigationDisposable?.dispose()
        navigationBarFocusDisposable?.dispose()
        toast?.cancel()
        super.onDestroy()
    }

    override fun loadMvpdLogo(mvpdLogoUrl: String) {
        mvpdLogo?.run {
            // The logo is shown only for a non-empty URL, but Glide is asked to load the URL in
            // every case.
            isVisible = !TextUtils.isEmpty(mvpdLogoUrl)
            Glide.with(activity).load(mvpdLogoUrl).into(this)
        } ?: return
    }

    private fun inject() {
        AndroidTvApplication.get(this).applicationComponent.inject(this)
    }

    /**
     * Only request code 1001 is handled here: result 1004 rebuilds playback, result 1002 closes
     * the screen, and any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> when (resultCode) {
                1004 -> setupActivity()
                1002 -> finish()
                else -> {
                }
            }
        }
    }
}
