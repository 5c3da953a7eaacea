/*
 * Runs the product screen on top of the shared player presenter. init subscribes to page and video
 * actions posted through the action handler, then reads a deep link to choose the settings screen,
 * a video to play and the page to open. A page action opens an interior page over the current one,
 * and a video action starts the player unless it is external playback. The subscription lives in
 * one field, is replaced on each init and is disposed in onDestroy.
 */
package com.evtetec.datg.android.androidtv.content.product.ui

import android.media.AudioManager
import android.net.Uri
import com.evtetec.datg.android.androidtv.ads.PalSdkManager
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.content.action.ShowPageAction
import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback
import com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerPresenter
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer
import com.evtetec.datg.groot.Groot
import io.reactivex.disposables.Disposable

/**
 * The product's screen: shows the page a deep link names (or the home page) and plays what its rows pick. A video picked
 * on a page plays with its controls; a page picked opens over the current one.
 */
class ContentPancakePlayerPresenter(
    override val view: ContentPancakePlayer.View,
    mediaPlayerManager: MediaPlayerManager,
    videoPlayerService: VideoPlayer.Service,
    buildConfig: AppBuildConfig,
    mediaPlayerRepository: MediaPlayerRepository,
    continueWatchingRepository: ContinueWatchingRepository,
    private val lifecycleCallback: AppLifecycleCallback,
    override val actionHandler: ActionHandler,
    nielsenManager: NielsenManager,
    analyticsTracker: AnalyticsTracker,
    errorHandler: ErrorHandler,
    audioManager: AudioManager,
    palSdkManager: PalSdkManager
) : PancakePlayerPresenter(view, mediaPlayerManager, videoPlayerService, buildConfig, mediaPlayerRepository, continueWatchingRepository,
    actionHandler, nielsenManager, analyticsTracker, errorHandler, audioManager, palSdkManager), ContentPancakePlayer.Presenter {

    /**
     * Subscription to posted actions; it stays null until init runs.
     */
    private var actions: Disposable? = null

    override fun init(uri: Uri?) {
        // Drops the subscription from an earlier init, so calling init again does not handle each
        // action twice.
        actions?.dispose()
        actions = actionHandler.registerFor(ShowVideoAction::class, ShowPageAction::class).subscribe({ action ->
            when (action) {
                is ShowPageAction -> view.showContentFragment(action.resource, action.title, true, false)
                // The live row's own stream announces itself; it keeps playing in place.
                is ShowVideoAction -> if (action.playbackType != PlaybackType.EXTERNAL_PLAYBACK) createMediaPlayer(action)
            }
        }, { Groot.error(TAG, "Error listening to actions", it) })

        val resource = uri?.getQueryParameter(PARAM_RESOURCE)
        // A uri with host video, resource r and id i plays ShowVideoAction(id = i, resource = r)
        // as a deep link and still opens the home page below it, because its host is not page.
        // Settings and video links that have no resource do nothing more than open the home page.
        when (uri?.host) {
            HOST_SETTINGS -> resource?.let { view.showSettingsScreen(it) }
            HOST_VIDEO -> resource?.let { createMediaPlayer(ShowVideoAction(id = uri.getQueryParameter(PARAM_ID), resource = it), isDeeplink = true) }
        }
        // Host page opens the deep link's page; any other case opens the home page with a null
        // resource. isDeepLink is true for any uri, including one whose host matches none of the
        // three.
        view.showContentFragment(if (uri?.host == HOST_PAGE) resource else null, null, false, uri != null)
    }

    override fun onDestroy() {
        // Stops handling actions before the shared player is torn down.
        actions?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ContentPancakePlayer"
        private const val HOST_PAGE = "page"
        private const val HOST_VIDEO = "video"
        private const val HOST_SETTINGS = "settings"
        private const val PARAM_RESOURCE = "resource"
        private const val PARAM_ID = "id"
    }
}
