/*
 * Hosts on-demand video playback as a passive view: a presenter injected in onCreate drives
 * playback and calls back into the view methods here to update controls, ads, captions, ratings,
 * the error state and the end card. User input (taps, seek bar, rewind, back, close) is forwarded
 * to the presenter, while lifecycle and focus changes pause or resume it. Two flags,
 * needResumeAutomatically and isClosing, ride along with every pause request so the presenter can
 * tell a dialog-caused or closing pause from an ordinary one. Playback renders into the main
 * surface, and the end card swaps in a second surface and a list of recommended videos or related
 * shows.
 */
package com.evtetec.datg.android.abc.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.os.PersistableBundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.CastButton
import com.evtetec.datg.android.abc.chromecast.CastButtonView
import com.evtetec.datg.android.abc.chromecast.StyledMediaRouteButton
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.*
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.player.Player
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.player.ShareDialog
import com.evtetec.datg.android.abc.common.ui.player.SurfaceViewUpdater
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.multilanguage.MultiLanguageDialogFragment
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.showParentalControlDialog
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.android.uicomponents.extentions.setVisible
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Rating
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.ads.interactivemedia.pal.NonceRequest
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.gms.tasks.Task


import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject
/**
 * Each of these properties runs findViewById again on every access instead of caching the view, so
 * callers that use the result several times repeat the lookup; some callers use safe calls because
 * the lookup can return null when the id is absent from the inflated layout.
 */
private val VodPlayerActivity.videoPlayerContainer get() = findViewById<View>(R.id.videoPlayerContainer)
private val VodPlayerActivity.videoControlsOverlay get() = findViewById<View>(R.id.videoControlsOverlay)
private val VodPlayerActivity.chromeCastButton get() = findViewById<StyledMediaRouteButton>(R.id.chromeCastButton)
private val VodPlayerActivity.videoTvRatingOverlay get() = findViewById<View>(R.id.videoTvRatingOverlay)
private val VodPlayerActivity.videoAdControlsGradient get() = findViewById<View>(R.id.videoAdControlsGradient)
private val VodPlayerActivity.videoAdControlsOverlay get() = findViewById<View>(R.id.videoAdControlsOverlay)
private val VodPlayerActivity.endCardOverlay get() = findViewById<View>(R.id.endCardOverlay)
private val VodPlayerActivity.videoPlayerSurfaceView get() = findViewById<SurfaceView>(R.id.videoPlayerSurfaceView)
private val VodPlayerActivity.endCardSurfaceView get() = findViewById<SurfaceView>(R.id.endCardSurfaceView)
private val VodPlayerActivity.captionsSubtitleView get() = findViewById<SubtitleView>(R.id.captionsSubtitleView)
private val VodPlayerActivity.scrimView get() = findViewById<View>(R.id.scrimView)
private val VodPlayerActivity.progressBar get() = findViewById<View>(R.id.progressBar)
private val VodPlayerActivity.videoControlsContainer get() = findViewById<View>(R.id.videoControlsContainer)
private val VodPlayerActivity.adTimer get() = findViewById<android.widget.TextView>(R.id.adTimer)
private val VodPlayerActivity.adCounter get() = findViewById<android.widget.TextView>(R.id.adCounter)
private val VodPlayerActivity.ayswLiveLayout get() = findViewById<View>(R.id.ayswLiveLayout)
private val VodPlayerActivity.textShowName get() = findViewById<android.widget.TextView>(R.id.textShowName)
private val VodPlayerActivity.visitSponsorSiteButton get() = findViewById<View>(R.id.visitSponsorSiteButton)
private val VodPlayerActivity.textShowSubtitle get() = findViewById<android.widget.TextView>(R.id.textShowSubtitle)
private val VodPlayerActivity.textShowDate get() = findViewById<android.widget.TextView>(R.id.textShowDate)
private val VodPlayerActivity.textShowSubtitleSeparator get() = findViewById<View>(R.id.textShowSubtitleSeparator)
private val VodPlayerActivity.tvRatingCode get() = findViewById<android.widget.TextView>(R.id.tvRatingCode)
private val VodPlayerActivity.tvRatingDescriptor get() = findViewById<android.widget.TextView>(R.id.tvRatingDescriptor)
private val VodPlayerActivity.tvRatingSeparator get() = findViewById<View>(R.id.tvRatingSeparator)
private val VodPlayerActivity.playPauseButton get() = findViewById<android.widget.ImageView>(R.id.playPauseButton)
private val VodPlayerActivity.playPauseAdButton get() = findViewById<android.widget.ImageView>(R.id.playPauseAdButton)
private val VodPlayerActivity.seekBarElapsed get() = findViewById<android.widget.TextView>(R.id.seekBarElapsed)
private val VodPlayerActivity.seekBarRemaining get() = findViewById<android.widget.TextView>(R.id.seekBarRemaining)
private val VodPlayerActivity.seekBar get() = findViewById<com.evtetec.datg.android.abc.common.ui.player.SeekBarWithMarks>(R.id.seekBar)
private val VodPlayerActivity.mvpdLogo get() = findViewById<android.widget.ImageView>(R.id.mvpdLogo)
private val VodPlayerActivity.endCardRecommendedContentRecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.endCardRecommendedContentRecyclerView)
private val VodPlayerActivity.vodPlayerErrorView get() = findViewById<com.evtetec.datg.android.abc.common.ui.player.error.PlayerErrorView>(R.id.vodPlayerErrorView)
private val VodPlayerActivity.shareButton get() = findViewById<View>(R.id.shareButton)
private val VodPlayerActivity.rewindButton get() = findViewById<View>(R.id.rewindButton)
private val VodPlayerActivity.recommendationVodTabButton get() = findViewById<android.widget.TextView>(R.id.recommendationVodTabButton)
private val VodPlayerActivity.relatedShowsTabButton get() = findViewById<android.widget.TextView>(R.id.relatedShowsTabButton)
private val VodPlayerActivity.endCardPlayButton get() = findViewById<View>(R.id.endCardPlayButton)
private val VodPlayerActivity.closeButton get() = findViewById<View>(R.id.closeButton)
private val VodPlayerActivity.closeAdButton get() = findViewById<View>(R.id.closeAdButton)
private val VodPlayerActivity.closedCaptionsButton get() = findViewById<View>(R.id.closedCaptionsButton)
private val VodPlayerActivity.thumbnailTime get() = findViewById<android.widget.TextView>(R.id.thumbnailTime)
private val VodPlayerActivity.videoThumbnail get() = findViewById<android.widget.ImageView>(R.id.videoThumbnail)
private val VodPlayerActivity.thumbnailProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.thumbnailProgressBar)
private val VodPlayerActivity.endCardClose get() = findViewById<View>(R.id.endCardClose)
private val VodPlayerActivity.ayswDialogYesButton get() = findViewById<View>(R.id.ayswDialogYesButton)
private val VodPlayerActivity.ayswDialogNoButton get() = findViewById<View>(R.id.ayswDialogNoButton)
private val VodPlayerActivity.endCardShowFallbackTextView get() = findViewById<android.widget.TextView>(R.id.endCardShowFallbackTextView)
private val VodPlayerActivity.endCardShowThumbnail get() = findViewById<android.widget.ImageView>(R.id.endCardShowThumbnail)
private val VodPlayerActivity.surfaceViewContainer get() = findViewById<View>(R.id.surfaceViewContainer)

/**
 * Implements VodPlayer.View, so every override is a command or query issued by the presenter; the
 * private helpers and listeners only translate UI events into presenter calls and toggle overlay
 * visibility.
 */
class VodPlayerActivity : BaseActivity(), VodPlayer.View {

    // Cast button controller, created in onStart by addCastToView and forwarded pause, resume and
    // activity results; stays null until the first onStart, hence the safe calls.
    private var castButtonView: CastButton.View? = null

    @Inject
    lateinit var presenter: VodPlayer.Presenter

    @Inject
    lateinit var endCardPlaylistPresenter: VodPlayer.EndCardPlaylistPresenter

    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository

    // Set to true only by showMultiLanguagePrompt and reset to false in onPause, so it marks just
    // the pause caused by the language dialog taking focus and tells the presenter to resume
    // afterwards.
    private var needResumeAutomatically: Boolean = false
    // Set before leaving through back or a close button, so the pause requests that follow (focus
    // loss, onPause) know the screen is going away.
    private var isClosing: Boolean = false
    // Read from the launch intent in onCreate; used for injection, cast setup, sharing and the ad
    // nonce request.
    private lateinit var playerData: PlayerData
    override var errorView: PlayerError.View? = null
    // Both are created together by initPalNonce and cleared together by resetPalNonce;
    // generateNonceRequest yields null whenever they are unset.
    private var nonceLoader: NonceLoader? = null
    private var nonceRequest: NonceRequest? = null

    override lateinit var captionsLayout: SubtitleView
    override lateinit var surfaceHolder: SurfaceHolder
    override lateinit var endCardSurfaceHolder: SurfaceHolder

    // Resolved lazily on first use, so it must not be touched before setContentView; the state
    // save and restore callbacks rely on this running after the layout exists.
    override val interactiveAdsWebView: WebView by lazy { findViewById<WebView>(R.id.interactiveAdsWebView) }

    override val surfaceView: SurfaceView by lazy { findViewById<SurfaceView>(R.id.videoPlayerSurfaceView) }

    // Order matters: the presenter must be injected before setupView, because setupView builds
    // SurfaceViewUpdater from it and the listeners call it; the non-null assertion makes a launch
    // without the extra fail here rather than later.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerData = intent.extras?.getParcelable<PlayerData>("com.evtetec.datg.android.starlord.player.ExtraNavigationData")!!
        inject(playerData)
        setContentView(R.layout.activity_video_player)
        setupView()
        setupListeners()
    }

    // The presenter is torn down first, then the nonce loader and request are dropped, so no later
    // ad request can use them.
    override fun onDestroy() {
        presenter.onDestroy()
        resetPalNonce()
        super.onDestroy()
    }

    // Pauses with the current flags, then clears needResumeAutomatically so the automatic resume
    // applies to one pause only.
    override fun onPause() {
        presenter.onPause()
        presenter.pausePlayback(needResumeAutomatically, isClosing)
        presenter.trackComScoreStop()

        castButtonView?.onPause()
        needResumeAutomatically = false
        super.onPause()
    }

    // Restores the interactive ads web content from the same bundle its state was written to in
    // onSaveInstanceState.
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        interactiveAdsWebView.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        castButtonView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        interactiveAdsWebView.saveState(outState)
    }

    // Both save overloads write the web view state, so it is kept whichever one the platform
    // calls.
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        interactiveAdsWebView.saveState(outState)
    }

    // Surface callbacks are attached here and removed in onStop, keeping them paired with the
    // visible lifetime; the holders exist because setupView ran in onCreate. The cast button is
    // rebuilt on each start.
    override fun onStart() {
        super.onStart()
        addCastToView()
        surfaceHolder.addCallback(surfaceViewUpdater)
        endCardSurfaceHolder.addCallback(surfaceViewUpdater)
        hideAdControls()
    }

    override fun onStop() {
        surfaceHolder.removeCallback(surfaceViewUpdater)
        endCardSurfaceHolder.removeCallback(surfaceViewUpdater)
        super.onStop()
    }

    // Any key or touch anywhere in the activity restarts the are-you-still-watching countdown.
    override fun onUserInteraction() {
        presenter.resetAreYouStillWatchingCountdown()
    }

    // Losing focus (dialogs, system shade) pauses with the same flags as onPause; regaining it
    // lets the presenter resume if it chose to and re-evaluates control visibility. When the
    // language dialog opens, needResumeAutomatically is already true at this point.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Groot.debug("VodPlayerActivity", "on window focus changed $hasFocus")
        if (!hasFocus) {
            Groot.debug("VodPlayerActivity", "pausing playback")
            presenter.pausePlayback(needResumeAutomatically, isClosing)
        } else {
            Groot.debug("VodPlayerActivity", "resume playback if needed")

            presenter.resumePlaybackIfNeeded()
            presenter.toggleControlsVisibility()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        castButtonView?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showProgressIndicator() {
        showProgressBar()
    }

    override fun hideProgressIndicator() {
        hideProgressBar()
    }

    override fun showBuffering() {
        showProgressBar()
    }

    override fun hideBuffering() {
        hideProgressBar()
    }

    // Leaves fullscreen mode and fades the controls in, except while the end card is showing, when
    // nothing changes; adjustControlsViews then decides the final control state.
    override fun showSystemBarsAndControls() {
        Groot.debug("VodPlayerActivity", "Controls Show=YES")

        // No showing controls during end card
        if (showingEndCards) {
            return
        }

        videoPlayerContainer.systemUiVisibility = Player.NON_FULLSCREEN_FLAGS
        videoControlsOverlay.fadeIn()

        chromeCastButton.visible = castManager.shouldShowCastIcon()
        adjustControlsViews(false)
    }

    // Same as showSystemBarsAndControls but without fading the overlay or touching the cast icon
    // directly.
    override fun showSystemBar() {
        videoPlayerContainer.systemUiVisibility = Player.NON_FULLSCREEN_FLAGS
        adjustControlsViews(false)
    }

    override fun hideSystemBarsAndControls() {
        Groot.debug("VodPlayerActivity", "Controls Show=NO")
        videoPlayerContainer.systemUiVisibility = Player.FULLSCREEN_FLAGS
        adjustControlsViews(true)
    }

    override fun showTvRating() {
        Groot.debug("VodPlayerActivity", "Rating Show=YES")
        videoTvRatingOverlay.fadeIn()
    }

    override fun hideTvRating() {
        Groot.debug("VodPlayerActivity", "Rating Show=NO")
        videoTvRatingOverlay.fadeOut()
    }

    // Clearing showingAds fades out the ad overlay through its setter, and the gradient is faded
    // separately.
    override fun hideAdControls() {
        showingAds = false
        videoAdControlsGradient?.fadeOut()
    }

    // Every assignment fades the standard controls overlay in or out, even when the value is
    // unchanged.
    override var showingControls: Boolean = false
        set(value) {
            field = value
            with(value) {
                //chromeCastButton visibility is set by showSystemBarsAndControls()
                if (value) videoControlsOverlay.fadeIn() else videoControlsOverlay.fadeOut()
            }
        }

    // Records whether controls were last hidden; showAdControls uses it to decide whether the ad
    // buttons start hidden.
    override var isAdsControlsHidden: Boolean = true

    // Backed entirely by the ad overlay's visibility: reading it checks the view, writing it fades
    // the overlay.
    private var showingAds: Boolean
        get() = videoAdControlsOverlay.visible
        set(showing) {
            if (showing) videoAdControlsOverlay.fadeIn() else videoAdControlsOverlay.fadeOut()
        }

    // Switches between the main video surface and the end card surface plus overlay; reading it is
    // false when the overlay view cannot be found.
    private var showingEndCards: Boolean
        get() = endCardOverlay?.visible == true
        set(showing) {
            videoPlayerSurfaceView.visible = !showing
            endCardOverlay?.visible = showing
            endCardSurfaceView.visible = showing
        }

    // Built in setupView from the presenter and registered on both surface holders between onStart
    // and onStop.
    override lateinit var surfaceViewUpdater: SurfaceViewUpdater

    companion object {
        /**
         * Stores playerData under the same extra key that onCreate reads, so the class passed in
         * must resolve that key the same way.
         */
        fun <T> newIntent(context: Context, playerData: PlayerData,
                          vodPlayerActivity: Class<T>): Intent {
            val intent = Intent(context, vodPlayerActivity)
            intent.putExtra("com.evtetec.datg.android.starlord.player.ExtraNavigationData", playerData)
            return intent
        }
    }

    // Keeps the player landscape while letting either landscape side be used according to the
    // sensor and the user's rotation setting.
    override fun getForcedRotation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    // Returns the overlay views that sit above the video; entries may be null if a view is absent
    // from the layout.
    override fun getFriendlyObstructions(): List<View?> {
        return listOf(captionsSubtitleView,
                scrimView, videoAdControlsGradient, progressBar, videoControlsContainer)
    }

    override fun hideAdCounterAndTimer() {
        adTimer?.visible = false
        adCounter?.visible = false
    }

    // Only the elapsed-second count of the pair is shown; the ad break itself is not used here.
    override fun updateAdProgress(progress: Pair<AdBreak, Int>) {
        val timeText = progress.second.toMetaFormat()
        adTimer.text = getString(R.string.video_ad_timer_text, timeText)
    }

    // The pair is formatted in order into the counter string, first then second.
    override fun updateAdCounter(counter: Pair<Int, Int>) {
        adCounter.text = getString(R.string.video_ad_counter_text, counter.first, counter.second)
    }

    override fun showAdCounterAndTimer() {
        adTimer?.visible = true
        adCounter?.visible = true
    }

    // Hides the normal controls, fades the ad overlay in, then applies the last recorded hidden
    // state to the ad buttons and gradient.
    override fun showAdControls() {
        videoControlsOverlay.visible = false
        showingAds = true
        showAds(isAdsControlsHidden)
    }

    // isClosing is set before super so the pause that follows finishing sees it as a close.
    override fun onBackPressed() {
        ayswLiveLayout?.visible = false
        isClosing = true
        super.onBackPressed()
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun updateShowName(showName: String?) {
        textShowName.text = showName
    }

    // A click listener is attached only when a url is given; with null the button is hidden and
    // any earlier listener stays attached.
    override fun updateSponsorSiteButton(url: String?) {
        url?.let { sponsorUrl ->
            visitSponsorSiteButton?.setOnClickListener {
                presenter.goToSponsorSite(sponsorUrl)
            }
        }
        visitSponsorSiteButton?.visible = url != null
    }

    // The separator and date appear only together, so a null date hides both and leaves just the
    // subtitle.
    override fun updateShowSubtitle(subtitle: String, date: String?) {
        textShowSubtitle.text = subtitle
        date?.let { it ->
            textShowDate.text = it
            textShowSubtitleSeparator.visible = true
            textShowDate.visible = true
        } ?: run {
            textShowSubtitleSeparator.visible = false
            textShowDate.visible = false
        }
    }

    // The separator shows only when both parts are non-blank; for example a value with blank
    // descriptors shows the code alone, without a trailing separator.
    override fun updateRating(rating: Rating) {
        tvRatingCode.text = rating.value
        tvRatingDescriptor.text = rating.descriptors
        tvRatingCode.visible = !rating.value.isNullOrBlank()
        tvRatingDescriptor.visible = !rating.descriptors.isNullOrBlank()
        tvRatingSeparator.visible = !rating.value.isNullOrBlank() && !rating.descriptors.isNullOrBlank()
    }

    override fun updateVideoAspectRatio(aspectRatio: Float) {
        videoPlayerSurfaceView.setAspectRatio(aspectRatio)
    }

    // The drawable level picks the icon: 1 when paused (play icon) and 0 while playing; both the
    // normal and ad buttons get the same level, while the content description is updated for the
    // normal button only.
    override fun updatePlayPauseButton(isPlaying: Boolean) {
        val level = if (!isPlaying) 1 else 0
        playPauseButton.setImageLevel(level)
        playPauseAdButton.setImageLevel(level)

        playPauseButton.setContentDescription(if (isPlaying) resources.getString(R.string.video_player_button_pause_label)
        else resources.getString(R.string.video_player_button_play_label))
    }

    // Remaining time is duration minus position, so with duration 600 and position 150 the labels
    // format 150 and 450; both use the same duration for formatting, and the seek bar progress
    // must be in the same units as the max given to setDuration.
    override fun updatePosition(position: Int, duration: Int) {
        seekBarElapsed.text = position.toMetaFormat(duration)
        seekBarRemaining.text = (duration - position).toMetaFormat(duration)
        seekBar.progress = position
    }

    override fun setDuration(duration: Int) {
        seekBar.max = duration
    }

    override fun setAdMarkers(adMarkers: List<Int>, adBreaks: List<AdBreak>?) {
        seekBar.markersPercentage = adMarkers
        seekBar.adBreaks = adBreaks
    }

    // Visibility depends on the url being non-blank, but the load is issued whenever the logo view
    // exists.
    override fun displayMvpdLogo(logoUrl: String?) {
        mvpdLogo?.setVisible(!logoUrl.isNullOrBlank())
        mvpdLogo?.let { logo ->
            Glide.with(this)
                    .load(logoUrl)
                    .into(logo)
        }
    }

    // Returns null until initPalNonce has run, or after onDestroy cleared the loader and request.
    override fun generateNonceRequest(): Task<NonceManager>? {
        return nonceLoader?.loadNonceManager(nonceRequest)
    }

    // True when any fragment of the dialog type is attached to the support fragment manager.
    override fun isMultiLanguageDialogOpened(): Boolean {
        return supportFragmentManager.fragments.filter {
            it is MultiLanguageDialogFragment
        }.isNotEmpty()
    }

    // Marks the pause caused by the dialog taking focus as one that should resume automatically.
    override fun showMultiLanguagePrompt(audioTracks: List<AudioTrack>?, textTracks: List<TextTrack>?, audioIndex: Int, textIndex: Int) {
        MultiLanguageDialogFragment.show(this, audioTracks, textTracks, audioIndex, textIndex, geoStatusRepository, presenter)
        needResumeAutomatically = true
    }

    // Swaps to the end card surface, clears error, ad and control overlays, then fills the list:
    // related shows first, playlist second, so the playlist adapter and tab colours are what end
    // up shown. Finally the presenter is handed the end card surface to render into.
    override fun showEndCard(videoTiles: TileGroup, relatedShows: TileGroup?, videoTilesPosition: Int) {
        Groot.debug("VodPlayerActivity", "showing end card")
        showingEndCards = true
        errorView?.showingError = false
        showingAds = false
        showingControls = false
        hideSystemBarsAndControls()
        showEndCardRelatedShows(relatedShows)
        showEndCardPlaylist(videoTiles, videoTilesPosition)
        presenter.updateSurface(endCardSurfaceHolder)
    }

    // A countdown of -1 marks it as consumed; the first row is redrawn to reflect that. Nothing
    // happens, including the presenter stop, unless the playlist adapter is the one attached.
    override fun stopEndCardCountdown() {
        val countdownConsumed = -1
        (endCardRecommendedContentRecyclerView.adapter as? EndCardPlaylistAdapter)?.let { adapter ->
            adapter.countdownTime = countdownConsumed
            adapter.notifyItemChanged(0)
            presenter.stopAutoplayCountdown()
        }
    }

    // Must run after injection and setContentView: it assigns the lateinit holders and captions
    // layout and creates surfaceViewUpdater, all of which onStart and the presenter rely on.
    private fun setupView() {
        supportActionBar?.hide()

        // Hardware volume keys adjust the media stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

        surfaceHolder = videoPlayerSurfaceView.holder
        endCardSurfaceHolder = endCardSurfaceView.holder
        captionsLayout = captionsSubtitleView
        surfaceViewUpdater = SurfaceViewUpdater(presenter)

        // SurfaceView DRM protection flag
        videoPlayerSurfaceView.setSecure(Guardians.secureExternalOutput)

        // The error view calls back into this activity when entering and leaving the error state.
        errorView = vodPlayerErrorView
        errorView?.setupErrorView = { setupErrorState() }
        errorView?.restoreFromErrorState = { restoreFromErrorState() }

        // share button
        shareButton?.setOnClickListener {
            presenter.share()
        }

        // rewind button: taps are accumulated and sent as one rewind after 500 ms
        rewindButton?.let { button ->
            var rewindInterval = 0

            button.onClickObservable()
                    .doOnNext {
                        rewindInterval += REWIND_INTERVAL_MILLIS
                    }
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        runOnUiThread {
                            Groot.debug("VodPlayerActivity", "rewind $rewindInterval")
                            presenter.rewind(rewindInterval)
                            rewindInterval = 0
                        }
                    }
        }
    }

    // Clears progress, rating, ad and control overlays and makes the video surface ignore taps so
    // controls cannot be toggled over the error.
    private fun setupErrorState() {
        hideProgressIndicator()
        hideTvRating()
        showingAds = false
        showingControls = false
        hideAdControls()

        videoPlayerSurfaceView.visible = false
        videoPlayerSurfaceView.visible = true
        videoPlayerSurfaceView.isClickable = false
    }

    // Re-enables tap-to-toggle controls on the video surface.
    private fun restoreFromErrorState() {
        videoPlayerSurfaceView.isClickable = true
    }

    private fun setupListeners() {
        recommendationVodTabButton.setOnClickListener {
            presenter.changeToEndCardPlaylistTab()
        }
        relatedShowsTabButton.setOnClickListener {
            presenter.changeToEndCardShowsTab()
        }

        // The button hides itself after a tap; showEndCardPlayButton brings it back.
        endCardPlayButton.setOnClickListener {
            presenter.togglePlayback()
            endCardPlayButton.visible = false
        }

        // isClosing is set before closing so the pause that follows reports a close; the ad close
        // button does the same.
        closeButton.setOnClickListener {
            isClosing = true
            presenter.close()
        }

        closeAdButton.setOnClickListener {
            isClosing = true
            presenter.close()
        }

        videoPlayerSurfaceView.setOnClickListener {
            presenter.toggleControlsVisibility()
        }

        playPauseButton.setOnClickListener {
            presenter.togglePlayback()
        }

        playPauseAdButton.setOnClickListener {
            presenter.togglePlayback()
        }

        closedCaptionsButton.setOnClickListener {
            presenter.showMultiLanguagePrompt()
        }

        seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(presenter, Glide.with(this), thumbnailTime, videoThumbnail, thumbnailProgressBar, false))

        // Only while playing: leaves the end card and restores the main surface. Hiding the
        // overlay also makes showingEndCards read false, so controls can be shown again.
        endCardSurfaceView.setOnClickListener {
            if (!presenter.isVideoPaused) {
                presenter.exitEndCard()
                endCardOverlay?.visible = false
                videoPlayerSurfaceView.visible = true
                presenter.restartControlsFadeOutTimer()
            }
        }

        endCardClose.setOnClickListener {
            presenter.close()
        }

        ayswDialogYesButton.setOnClickListener { userIsStillWatching() }
        ayswDialogNoButton.setOnClickListener { userNoLongerWatching() }
    }

    private fun userIsStillWatching() {
        ayswLiveLayout?.visible = false
        presenter.userIsStillWatching()
    }

    // Unlike the yes button, this leaves the prompt visible and lets the presenter decide what
    // follows.
    private fun userNoLongerWatching() {
        presenter.userNoLongerWatching()
    }

    // Runs on every onStart, replacing the previous cast controller with a new one for the same
    // button.
    private fun addCastToView() {
        val listOfButtons = listOf<StyledMediaRouteButton>(chromeCastButton)
        castButtonView = CastButtonView.addToActivity(this, listOfButtons, this, playerData, presenter, false, true)
    }

    private fun inject(data: PlayerData) {
        applicationComponent.plus(VodPlayerModule(this, this, data)).inject(this)
    }

    override fun showShareDialog() {
        with(playerData.video) {
            ShareDialog.newInstance(show?.title, title, description)
                    .show(supportFragmentManager, "share_dialog")
        }
    }

    // Hidden uses INVISIBLE so the buttons keep their layout space; the gradient fades in when the
    // buttons are hidden and out when they are shown.
    private fun showAds(hidden: Boolean) {
        closeAdButton.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        playPauseAdButton.visibility = if (!hidden) View.VISIBLE else View.INVISIBLE

        if (hidden) {
            videoAdControlsGradient?.fadeIn()
        } else {
            videoAdControlsGradient?.fadeOut()
        }
    }

    // Shows the spinner and also forces the error overlay off and the controls hidden in
    // fullscreen mode.
    private fun showProgressBar() {
        progressBar.fadeIn()
        errorView?.showingError = false
        showingControls = false
        hideSystemBarsAndControls()
    }

    // Fades out only when visible, so repeated hide calls do not restart a fade.
    private fun hideProgressBar() {
        if (progressBar.visible) {
            progressBar.fadeOut()
        }
    }

    // Records the hidden state, then shows the standard controls only if they are not being hidden
    // and no error, ad or end card overlay is up; during ads the ad buttons follow the same hidden
    // state. The fade-out timer restarts unless an error is shown.
    private fun adjustControlsViews(shouldHideControls: Boolean) {
        isAdsControlsHidden = shouldHideControls
        showingControls = !shouldHideControls && !showingError() && !showingAds && !showingEndCards
        scrimView?.visible = !shouldHideControls

        Groot.debug("VodPlayerActivity", "controls visibility shouldHideControls: $shouldHideControls, showingError: ${showingError()}, showingAds: $showingAds, showingEndCards: $showingEndCards")
        if (showingAds) {
            showAds(shouldHideControls)
        }

        if (!showingError()) presenter.restartControlsFadeOutTimer()
    }

    private fun resetPalNonce() {
        nonceLoader = null
        nonceRequest = null
    }

    override fun parentalControlPin(pin: String) {
        presenter.retryPinPlayback(pin)
    }

    // Drops any previous loader and request first, so repeated calls replace them; a missing
    // identifier is sent as an empty ppid, and the request reports ads as autoplaying.
    override fun initPalNonce() {
        resetPalNonce()
        nonceLoader = NonceLoader(this)
        nonceRequest = NonceRequest.builder()
                .descriptionURL("https://" + applicationContext.resources.getString(R.string.deeplink_host_www))
                .continuousPlayback(playerData.isAutoplay)
                .ppid(ppid ?: "")
                .videoPlayerHeight(applicationContext.playerHeight)
                .videoPlayerWidth(applicationContext.playerWidth)
                .willAdAutoPlay(true)
                .build()
    }

    // The button's activated state mirrors captioning, and the captions view is shown only while
    // it is on.
    override fun setCaptioning(captioning: Boolean) {
        closedCaptionsButton.isActivated = captioning
        captionsLayout.visible = captioning
    }

    // Backing out of the parental control dialog closes the player and returns true.
    override fun showParentalControlInput(showPin: Boolean, navigator: Navigator) {
        val backAction = {
            presenter.close()
            true
        }
        supportFragmentManager.showParentalControlDialog(this, showPin, navigator, backAction)
    }

    override fun showAreYouStillWatchingPrompt() {
        ayswLiveLayout?.visible = true
    }

    // Posting defers going back until the current UI message finishes, running on the main thread.
    override fun dismissAreYouStillWatchingPromptAndNavigateBack() {
        videoPlayerSurfaceView.post { navigateBack() }
    }

    // Removes the end card surface tap handler, so tapping no longer exits the end card. The next
    // title is shown as a fallback and hidden only once the thumbnail loads; if loading fails the
    // title stays.
    override fun showEndCardShowThumbnail(thumbnailUrl: String?, nextVideoTitle: String?) {
        Groot.debug("VodPlayerActivity", "show end card $nextVideoTitle thumbnail $thumbnailUrl")
        endCardSurfaceView.setOnClickListener(null)
        endCardShowFallbackTextView.text = nextVideoTitle
        endCardShowFallbackTextView.visible = true
        endCardShowThumbnail.visible = true
        Glide.with(this)
                .load(thumbnailUrl)
                .into(object : DrawableImageViewTarget(endCardShowThumbnail) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        endCardShowFallbackTextView.visible = false
                    }
                })
    }

    // Change animations are turned off because the countdown refreshes rows with
    // notifyItemChanged. The adapter starts its countdown from startingPosition; tablets scroll
    // horizontally and phones vertically, and the playlist tab is coloured as selected.
    override fun showEndCardPlaylist(vodTiles: TileGroup, startingPosition: Int) {
        endCardPlaylistPresenter.tileGroup = vodTiles
        (endCardRecommendedContentRecyclerView.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        endCardRecommendedContentRecyclerView.adapter = EndCardPlaylistAdapter(Glide.with(this), endCardPlaylistPresenter,
                isTablet = isTablet, serverTime = geoStatusRepository.serverTime, countdownTime = startingPosition,
                isSingleShowPlaylist = !vodTiles.hasTilesFromMultipleShows,
                analyticsLayoutData = presenter.endCardPresenter?.endCardAnalyticsLayoutData)
        if (isTablet) {
            endCardRecommendedContentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        } else {
            endCardRecommendedContentRecyclerView.layoutManager = LinearLayoutManager(this)
        }
        relatedShowsTabButton.setTextColor(getColorCompat(R.color.endCardNotSelectedButtonTextColor))
        recommendationVodTabButton.setTextColor(getColorCompat(R.color.endCardSelectedButtonTextColor))
    }

    // With null the tab is hidden and the current adapter is kept. Otherwise a null tile list
    // counts as empty: the tab hides for no tiles, yet the shows adapter still replaces the list,
    // and the shows tab is coloured as selected.
    override fun showEndCardRelatedShows(relatedShows: TileGroup?) {
        if (relatedShows == null) {
            relatedShowsTabButton.visibility = View.GONE
            return
        } else {
            val list: List<Tile> = relatedShows.tiles ?: ArrayList<Tile>()
            val relatedShowTiles: List<Tile> = list
            relatedShowsTabButton.visible = relatedShowTiles.isNotEmpty()
            endCardPlaylistPresenter.showsTileGroup = relatedShows
            endCardRecommendedContentRecyclerView.adapter = EndCardShowsAdapter(Glide.with(this), endCardPlaylistPresenter, relatedShowTiles)

            if (isTablet) {
                endCardRecommendedContentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            } else {
                val columnCount = resources.getInteger(R.integer.relatedShowsGridSpanCount)
                endCardRecommendedContentRecyclerView.layoutManager = GridLayoutManager(this, columnCount)
            }
            recommendationVodTabButton.setTextColor(getColorCompat(R.color.endCardNotSelectedButtonTextColor))
            relatedShowsTabButton.setTextColor(getColorCompat(R.color.endCardSelectedButtonTextColor))
        }
    }

    // Ticks only when the playlist adapter is attached; on the shows tab this is a no-op.
    override fun autoPlayCountdownTick() {
        (endCardRecommendedContentRecyclerView.adapter as? EndCardPlaylistAdapter)?.tickCountdown()
    }

    override fun showEndCardPlayButton() {
        endCardPlayButton.visible = true
    }

    // Strips every hyphen and curly brace from the identifier, so {AB-12} becomes AB12; null when
    // no identifier is available.
    private val ppid: String?
        get() {
            val ppidRegex = "[-{}]".toRegex()
            return Guardians.getSwId()?.replace(ppidRegex, "")
        }

    override val showingTvRating: Boolean
        get() = videoTvRatingOverlay.visible

    // INVISIBLE hides the surface container but keeps its space in the layout.
    override fun hideSmallPlayer() {
        surfaceViewContainer.visibility = View.INVISIBLE
    }
}
