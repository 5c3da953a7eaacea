/*
 * Hosts a player surface under a content area and, on request, lays a PlayerControlsFragment over
 * it in place of the content. Subclasses supply injection through inject(), and onCreate then
 * looks up the views that the View contract hands out. Lifecycle calls go to the presenter and to
 * the controls controller, which exists only between setupPlayerControlsController and
 * cleanUpController. Key and back events reach that controller first. Whether the controls are
 * shown is read from the fragment manager by tag rather than kept in a field.
 */
package com.evtetec.datg.android.androidtv.pancakeplayer

import android.os.Bundle
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.model.PlayerControlsData
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControls
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsFragment
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import javax.inject.Inject

/**
 * A screen whose content (a page of rows) lies over a player. The player's controls replace the content while a video
 * plays with them; back takes the controls away and shows the content again.
 */
abstract class PancakePlayerActivity<P : PancakePlayer.Presenter> : BaseActivity(), PancakePlayer.View {

    @Inject lateinit var presenter: P
    @Inject lateinit var connectivityUtil: ConnectivityUtil
    @Inject lateinit var earlyAuthCheck: EarlyAuthCheck

    private lateinit var surfaceView: SurfaceView
    private lateinit var captionsContainer: View
    private lateinit var adsContainer: ViewGroup
    private lateinit var contentContainer: View
    private lateinit var progressBar: ProgressBar

    override var playerControlsController: PlayerControls.Controller? = null
        protected set

    /** Builds the screen's component and injects it. */
    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything reads the lateinit injected fields; reading presenter before
        // inject() has set it throws.
        inject()
        setContentView(R.layout.tv_activity_pancake_player)
        surfaceView = findViewById(R.id.pancakeSurface)
        captionsContainer = findViewById(R.id.pancakeCaptions)
        adsContainer = findViewById(R.id.pancakeAds)
        contentContainer = findViewById(R.id.pancakeContent)
        progressBar = findViewById(R.id.pancakeProgress)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // The controller resumes after the presenter; onPause undoes this in reverse order,
        // pausing the controller first.
        playerControlsController?.resume()
    }

    override fun onPause() {
        playerControlsController?.pause()
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override val surfaceHolder: SurfaceHolder get() = surfaceView.holder

    override val closedCaptionsContainer: View get() = captionsContainer

    override val adContainer: ViewGroup get() = adsContainer

    /**
     * Reads the surface's current layout size, so before layout it reports "0x0"; a 1920 by 1080
     * surface gives "1920x1080".
     */
    override val playerSize: String get() = "${surfaceView.width}x${surfaceView.height}"

    /** Whether the controls are on the screen in place of the content. */
    override val areControlsEnabled: Boolean
        get() = supportFragmentManager.findFragmentByTag(CONTROLS_TAG) != null

    override fun showProgressBar() = progressBar.setVisible(true)

    override fun hideProgressBar() = progressBar.setVisible(false)

    override fun replaceContentWithControlsFragment() {
        // Keeps a second controls fragment from being added while the controls already show.
        if (areControlsEnabled) return
        contentContainer.setVisible(false)
        // commitNow adds the fragment at once, so setupPlayerControlsController can find it by tag
        // right after this call.
        supportFragmentManager.beginTransaction()
            .add(R.id.pancakeControls, PlayerControlsFragment(), CONTROLS_TAG)
            .commitNow()
    }

    override fun setupPlayerControlsController(
        videoPlayer: MediaPlayer,
        videoInfo: VideoEventInfo,
        buildConfig: AppBuildConfig,
        playerControlsData: PlayerControlsData,
        ads: Ads?,
        playbackType: PlaybackType
    ) {
        // Without the controls fragment in place, nothing is built and the current controller is
        // left as it was.
        val controlsView = supportFragmentManager.findFragmentByTag(CONTROLS_TAG) as? PlayerControls.View ?: return
        // The controller is initialized as a first launch before it is stored, and from then on
        // key, back and lifecycle calls reach it.
        playerControlsController = PlayerControlsController(this, controlsView, videoPlayer, videoInfo, buildConfig, playerControlsData,
            ads, playbackType).also { it.initialize(isActivityFirstLaunch = true) }
    }

    override fun resetSurfaceViewVisibility() {
        // A surface taken off and put back gets a new holder, clearing the last frame of the player that was reset.
        surfaceView.setVisible(false)
        surfaceView.setVisible(true)
    }

    override fun cleanUpController() {
        // Clears the controller's player session before dropping the reference; with no controller
        // this does nothing.
        playerControlsController?.clearPlayerSession()
        playerControlsController = null
    }

    /** Takes the controls away and shows the content again. */
    protected fun removeController() {
        // Returns without touching the content or the presenter when no controls fragment is
        // present.
        val controls = supportFragmentManager.findFragmentByTag(CONTROLS_TAG) ?: return
        // The controller is cleaned up before its fragment goes, so its session is cleared while
        // the controls view still exists.
        cleanUpController()
        supportFragmentManager.beginTransaction().remove(controls).commitNow()
        contentContainer.setVisible(true)
        presenter.onControlsRemoved()
    }

    /** Shows [fragment] as the content. */
    protected fun replaceFragment(fragment: Fragment, tag: String) {
        // commitAllowingStateLoss lets the content change even after the activity has saved its
        // state, in which case the change may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pancakeContent, fragment, tag)
            .commitAllowingStateLoss()
    }

    fun close() = finish()

    /**
     * A key the controller handles stops there; otherwise, or with no controller, the default
     * handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        playerControlsController?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        playerControlsController?.onKeyUp(keyCode, event) == true || super.onKeyUp(keyCode, event)

    override fun onBackPressed() {
        when {
            // If the controller consumes back, nothing else happens; otherwise shown controls are
            // removed, and only with neither does the activity handle back as usual.
            playerControlsController?.backPressed() == true -> Unit
            areControlsEnabled -> removeController()
            else -> super.onBackPressed()
        }
    }

    companion object {
        /**
         * The one tag under which the controls fragment is added, looked up and removed;
         * areControlsEnabled depends on it.
         */
        private const val CONTROLS_TAG = "PancakePlayerControls"
    }
}
