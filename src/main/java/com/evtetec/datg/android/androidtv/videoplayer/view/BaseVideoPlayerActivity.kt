/*
 * Hosts one video at a time on full screen and answers the presenter's callbacks. onCreate injects
 * dependencies, finds the views, reuses or adds the controls fragment, reads the video from the
 * intent, builds a VideoPlayerViewController as presenter, and calls loadVideo. The presenter then
 * calls back with startVideo, errors, the PIN or activation screens, and end card content.
 * startVideo keeps the player, subscribes to its completion and builds a PlayerControlsController
 * over the controls fragment. clearCurrentPlayer tears one playback down before every reload,
 * whether for a next video, a PIN result or an activation result, and again in onDestroy. Remote
 * keys and back presses reach that controller before the activity.
 */
package com.evtetec.datg.android.androidtv.videoplayer.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.ads.brightline.InteractiveAdsManager
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.isVisible
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.endcard.EndCardPresenter
import com.evtetec.datg.android.androidtv.model.ErrorContent
import com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerContract
import com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsFragment
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController
import com.evtetec.datg.nebula.ads.model.AdCompanion
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The full-screen player of a video: it asks its presenter for the player (geo, TV provider and entitlement checks
 * included), plays from the saved position with the playback controls, then shows the end card. A refused
 * parental PIN, an expired sign-in or a locked video leave for the PIN or activation screens. The video comes in
 * [EXTRA_VIDEO_EVENT_INFO].
 */
abstract class BaseVideoPlayerActivity : BaseActivity(), VideoPlayerContract.View {

    companion object {
        const val EXTRA_VIDEO_EVENT_INFO = "videoEventInfo"
        const val EXTRA_PLAYLIST_ID = "playlistId"
        const val EXTRA_FROM_DEEPLINK = "fromDeeplink"
        /**
         * onActivityResult matches this code to the PIN screen's result.
         */
        const val REQUEST_PARENTAL_PIN = 2001
        /**
         * onActivityResult treats this code as the return from activation.
         */
        const val REQUEST_ACTIVATION = 1001
        /**
         * Lets onCreate find the fragment the FragmentManager restored after recreation instead of
         * adding a second copy.
         */
        private const val CONTROLS_TAG = "playerControls"
    }

    @Inject
    lateinit var activationRouter: ActivationRouter
    @Inject
    lateinit var connectivityUtil: ConnectivityUtil
    @Inject
    lateinit var buildConfig: AppBuildConfig
    @Inject
    lateinit var earlyAuthCheck: EarlyAuthCheck
    @Inject
    lateinit var brightlineInteractiveAdsManager: InteractiveAdsManager

    /**
     * Assigned once in onCreate; onUserInteraction checks isInitialized because input can arrive
     * first.
     */
    lateinit var presenter: VideoPlayerContract.Presenter
        private set

    /**
     * Non-null only between startVideo and clearCurrentPlayer.
     */
    private var currentPlayer: MediaPlayer? = null
    /**
     * Comes from the intent in onCreate, and loadVideoPlayer replaces it for a next video.
     */
    private lateinit var currentVideoEventInfo: VideoEventInfo
    /**
     * Set only by a successful PIN result and kept for later loads in this screen.
     */
    private var enteredPin: String? = null

    override val mediaPlayer: MediaPlayer? get() = currentPlayer
    override val videoEventInfo: VideoEventInfo get() = currentVideoEventInfo
    override val parentalControlPin: String? get() = enteredPin

    /**
     * Rebuilt by every loadVideo, and the old one is destroyed before it is replaced.
     */
    private var endCardPresenter: EndCardPresenter? = null
    private var controlsController: PlayerControlsController? = null
    /**
     * clearCurrentPlayer calls clear, not dispose, so the same container can take the next
     * playback's subscriptions.
     */
    private val playbackDisposables = CompositeDisposable()
    private lateinit var controlsView: PlayerControlsFragment

    private lateinit var surfaceView: SurfaceView
    private lateinit var captionsView: View
    private lateinit var interactiveAdsContainer: ViewGroup
    private lateinit var progressBar: ProgressBar

    /**
     * The intent extra wins, then the video info's playlist, then an empty string.
     */
    override val playlistId: String get() = intent.getStringExtra(EXTRA_PLAYLIST_ID) ?: videoEventInfo.playlistId.orEmpty()
    override val playlistName: String get() = playlistId
    override val collectionName: String get() = videoEventInfo.collectionId.orEmpty()
    override val video: Video? get() = videoEventInfo.video
    override val isFromDeeplink: Boolean get() = intent.getBooleanExtra(EXTRA_FROM_DEEPLINK, false)
    override val adsView: View get() = findViewById(R.id.videoAdsView)
    /**
     * Built on first access and reused afterwards.
     */
    override val nonceLoader: NonceLoader by lazy { NonceLoader(this) }
    override val screenSizeInPixels: Pair<Int, Int>
        get() {
            // Read fresh on every access, width first; a 1920x1080 display gives (1920, 1080).
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels to metrics.heightPixels
        }

    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the interactive ads manager is used and before any injected field is
        // read.
        AndroidTvApplication.get(this).applicationComponent.inject(this)
        setContentView(R.layout.tv_activity_video_player)
        surfaceView = findViewById(R.id.videoSurfaceView)
        captionsView = findViewById(R.id.videoCaptionsView)
        interactiveAdsContainer = findViewById(R.id.videoInteractiveAdsContainer)
        progressBar = findViewById(R.id.videoProgressBar)
        // commitNow performs the add at once instead of queueing it.
        controlsView = supportFragmentManager.findFragmentByTag(CONTROLS_TAG) as? PlayerControlsFragment
            ?: PlayerControlsFragment().also {
                supportFragmentManager.beginTransaction().add(R.id.videoControlsContainer, it, CONTROLS_TAG).commitNow()
            }
        findViewById<View>(R.id.videoEndCardPlay).setOnClickListener { endCardPresenter?.clickEndCard() }
        brightlineInteractiveAdsManager.init()

        // Without the extra an empty VideoEventInfo is used; loadVideo then closes the screen if
        // it carries no video.
        currentVideoEventInfo = intent.getParcelableExtra(EXTRA_VIDEO_EVENT_INFO) ?: VideoEventInfo()
        presenter = VideoPlayerViewController(this, intent.getStringExtra(EXTRA_PLAYLIST_ID), surfaceView, captionsView)
        loadVideo()
    }

    private fun loadVideo() {
        // No video means there is nothing to play, so the screen closes.
        val current = video ?: return finish()
        endCardPresenter?.destroy()
        // An empty playlist id is passed on as null.
        endCardPresenter = EndCardPresenter(this, this, current, videoEventInfo, playlistId.ifEmpty { null })
        // Always passes the intent's playlist extra, even after loadVideoPlayer has swapped in
        // other video info.
        presenter.loadVideoPlayer(intent.getStringExtra(EXTRA_PLAYLIST_ID))
    }

    /**
     * Used for the next video: it swaps the info, tears down the current playback and loads again
     * in this screen.
     */
    override fun loadVideoPlayer(videoEventInfo: VideoEventInfo, playlistId: String, collectionName: String?) {
        currentVideoEventInfo = videoEventInfo
        clearCurrentPlayer()
        loadVideo()
    }

    override fun updateLoadingState(loading: Boolean) {
        progressBar.isVisible = loading
    }

    /** Starts [mediaPlayer] where the viewer stopped (after a preroll where the config asks for one), unless the video was finished, with the controls over it. */
    override fun startVideo(mediaPlayer: MediaPlayer, video: Video, videoEventInfo: VideoEventInfo, videoProgress: VideoProgress?) {
        currentPlayer = mediaPlayer
        // A missing or completed progress, or progress 0, starts from the beginning; progress 300
        // that is not complete resumes at 300.
        val resumeAt = videoProgress?.takeIf { !it.isComplete() }?.progress ?: 0
        // A preroll on resume runs only when the video player config exists and sets
        // prerollOnResume.
        if (resumeAt > 0) mediaPlayer.startAt(resumeAt, Guardians.videoPlayer?.prerollOnResume == true) else mediaPlayer.start()
        mediaPlayer.setScreenOnWhilePlaying(true)
        updateLoadingState(false)
        // Kept in playbackDisposables so that clearCurrentPlayer drops it; errors from the
        // completion stream are ignored.
        playbackDisposables += mediaPlayer.completionObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onVideoCompleted() }, {})
        // The duration reaches the controls before their controller exists.
        controlsView.setDuration(mediaPlayer.getDuration())
        // A new controller is made for each playback, and clearCurrentPlayer drops it again.
        controlsController = PlayerControlsController(this, controlsView, mediaPlayer, videoEventInfo, buildConfig, null,
            presenter.ads, PlaybackType.CLICK).also { it.initialize(true) }
    }

    private fun onVideoCompleted() {
        val endCard = endCardPresenter
        // Finishes directly when there is no end card or the video turns the end card off.
        if (endCard == null || !videoEventInfo.endCardEnabled) return finishVideo()
        endCard.showEndCard()
    }

    override fun setCaptions(enabled: Boolean, isUserInteraction: Boolean) {
        // Caption visibility and the controller's caption state are changed together.
        captionsView.isVisible = enabled
        controlsController?.setCaptionsEnabled(enabled, isUserInteraction)
    }

    override fun provideAdCompanion(adCompanion: AdCompanion) {
        // Only a companion with a URL is shown. The views go in as weak references, and captions
        // are passed as null if that view is not a ViewGroup.
        adCompanion.url?.let {
            brightlineInteractiveAdsManager.showAd(WeakReference(interactiveAdsContainer), WeakReference(captionsView as? ViewGroup), it)
        }
    }

    override fun releaseAdCompanion() {
        // Released and immediately re-initialised, so the manager is ready for the next companion.
        brightlineInteractiveAdsManager.release()
        brightlineInteractiveAdsManager.init()
    }

    override fun isInteractiveAdShowing(): Boolean = brightlineInteractiveAdsManager.isAdShowing()

    override fun showErrorScreen(message: String, subMessage: String, throwable: Throwable, errorCode: String) {
        updateLoadingState(false)
        findViewById<TextView>(R.id.videoErrorTitle).text = message
        // Keeps only the non-empty parts: ("Try again", "E12") gives "Try again\nE12", and two
        // empty strings give "".
        findViewById<TextView>(R.id.videoErrorMessage).text = listOf(subMessage, errorCode).filter { it.isNotEmpty() }.joinToString("\n")
        findViewById<View>(R.id.videoErrorButton).setOnClickListener { finish() }
        findViewById<View>(R.id.videoErrorPanel).isVisible = true
        findViewById<View>(R.id.videoErrorButton).requestFocus()
    }

    override fun showNetworkError() {
        // An empty code leaves only the no-internet message under the title.
        showErrorScreen(getString(R.string.video_network_error_title), messageHandler.noInternetErrorMessage, IllegalStateException(), "")
    }

    override fun showConcurrencyMonitoringError() {
        showErrorScreen(getString(R.string.video_concurrency_error_title), getString(R.string.video_concurrency_error_message),
            IllegalStateException(), "")
    }

    override fun clearCurrentPlayer() {
        // Order matters: the presenter lets go first, then the completion subscription, so the old
        // player can't trigger the end card. Then the controls session ends and the player is
        // released. Each step tolerates an already cleared state, so repeated calls do nothing
        // more.
        presenter.clearPlayer()
        playbackDisposables.clear()
        controlsController?.clearPlayerSession()
        controlsController = null
        currentPlayer?.release()
        currentPlayer = null
    }

    /** The PIN screen, for a refused PIN ([shouldClearPreviousActivity]) with the refusal shown; its PIN comes back here. */
    override fun startPinScreen(shouldClearPreviousActivity: Boolean) {
        updateLoadingState(false)
        // The entered PIN comes back through REQUEST_PARENTAL_PIN.
        startActivityForResult(ParentalControlActivity.newIntent(this, shouldClearPreviousActivity), REQUEST_PARENTAL_PIN)
    }

    override fun startActivationScreen() {
        activationRouter.startActivationForResult(this, videoEventInfo, DestinationScreen.VideoPlayer, null)
    }

    override fun showTimeToLiveDialog(destinationScreen: DestinationScreen, videoEventInfo: VideoEventInfo?, distributorLogo: String?) {
        // The sign-in choice starts activation for the given screen and video. The other callback
        // closes the player and returns true.
        showPromptDialog(getString(R.string.ttl_title), getString(R.string.ttl_message, getString(R.string.app_name)), null,
            getString(R.string.ttl_sign_in), { startActivation(destinationScreen, videoEventInfo) }, { finish(); true })
    }

    override fun startActivation(destinationScreen: DestinationScreen, currentPlay: VideoEventInfo?) {
        // Falls back to the current video when none is given.
        activationRouter.startActivationForResult(this, currentPlay ?: videoEventInfo, destinationScreen, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK reloads, now with the PIN stored; any other result closes the player.
            REQUEST_PARENTAL_PIN -> if (resultCode == Activity.RESULT_OK) {
                enteredPin = data?.getStringExtra(ParentalControlActivity.EXTRA_PIN)
                clearCurrentPlayer()
                loadVideo()
            } else {
                finish()
            }
            // The activation result code is not read; access to the current video is checked again
            // instead.
            REQUEST_ACTIVATION -> if (earlyAuthCheck.hasAccessAuthN(video)) {
                clearCurrentPlayer()
                loadVideo()
            } else {
                finish()
            }
        }
    }

    override fun updateVideoAspectRatio(aspectRatio: Float) {
        // Does nothing until the surface has a width. A width of 1920 with ratio 1.7777778 gives a
        // height of 1080.
        val width = surfaceView.width.takeIf { it > 0 } ?: return
        surfaceView.layoutParams = surfaceView.layoutParams.apply { height = (width / aspectRatio).toInt() }
    }

    override fun initPalNonce(videoEventInfo: VideoEventInfo) = Unit

    override fun getNonceRequest(): NonceRequest = NonceRequest.builder()
        .descriptionURL("https://" + getString(R.string.url))
        .continuousPlayback(videoEventInfo.isAutoplay)
        .videoPlayerHeight(screenSizeInPixels.second)
        .videoPlayerWidth(screenSizeInPixels.first)
        .willAdAutoPlay(true)
        .build()

    // The end card.

    override fun loadLongFormEndCard(title: String, description: String?, imageUrl: String, showName: String, videoId: String) {
        showEndCard(title, description, imageUrl, showName)
    }

    override fun loadShortFormEndCard(title: String, imageUrl: String, videoId: String) {
        // A short-form card has no description or show name; the null values clear those texts.
        showEndCard(title, null, imageUrl, null)
    }

    private fun showEndCard(title: String, description: String?, imageUrl: String, showName: String?) {
        // Hiding the controls through isShowing also cancels their auto-hide timer.
        controlsView.isShowing = false
        findViewById<TextView>(R.id.videoEndCardTitle).text = title
        findViewById<TextView>(R.id.videoEndCardDescription).text = description
        findViewById<TextView>(R.id.videoEndCardShow).text = showName
        setBackgroundImage(imageUrl)
        findViewById<View>(R.id.videoEndCard).isVisible = true
        findViewById<View>(R.id.videoEndCardPlay).requestFocus()
    }

    override fun hideEndCard() {
        findViewById<View>(R.id.videoEndCard).isVisible = false
    }

    override fun finishVideo() {
        finish()
    }

    override fun returnToVideo(resume: Boolean) {
        hideEndCard()
        // The end card goes away either way; playback resumes only when asked.
        if (resume) controlsController?.resume()
    }

    override fun updateAutoPlayTime(time: String) {
        findViewById<Button>(R.id.videoEndCardPlay).text = getString(R.string.video_end_card_up_next, time)
    }

    override fun setBackgroundImage(imageUrl: String) {
        // An empty URL leaves the previous image.
        if (imageUrl.isNotEmpty()) Glide.with(this).load(imageUrl).into(findViewById<ImageView>(R.id.videoEndCardImage))
    }

    /** The next video plays in this screen, as a new playback. */
    override fun playEndCardVideo(eventInfo: VideoEventInfo, video: Video, streamUrl: String) {
        loadVideoPlayer(eventInfo, playlistId, collectionName)
    }

    /**
     * 0 when no player is active.
     */
    override fun getElapsedSeconds(): Int = mediaPlayer?.getCurrentPosition(TimeUnit.SECONDS) ?: 0

    // The container of the controls.

    override fun onUserInteraction() {
        super.onUserInteraction()
        // The guard covers input that arrives before onCreate has set the presenter.
        if (::presenter.isInitialized) presenter.onUserInteraction()
    }

    override fun openMultilanguageView() = Unit

    override fun showProgressBar() = updateLoadingState(true)

    override fun hideProgressBar() = updateLoadingState(false)

    /**
     * The controller sees each key first; the activity handles it only when there is no controller
     * or the controller returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        controlsController?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        controlsController?.onKeyUp(keyCode, event) == true || super.onKeyUp(keyCode, event)

    override fun onBackPressed() {
        // When the controller consumes back, the screen stays open.
        if (controlsController?.backPressed() == true) return
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /** Playback pauses with the screen, which saves where the viewer is. */
    override fun onPause() {
        // Pauses only a player that is currently playing.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        presenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // The end card, the playback and the ad manager are torn down before the activity itself.
        endCardPresenter?.destroy()
        clearCurrentPlayer()
        brightlineInteractiveAdsManager.release()
        super.onDestroy()
    }
}
