/*
 * Builds the product screen's player presenter. The view and the AudioManager are fixed when the
 * module is made, and every other dependency is injected. providePancakePlayerPresenter passes all
 * of them into a new ContentPancakePlayerPresenter.
 */
package com.evtetec.datg.android.androidtv.content.product.di

import android.media.AudioManager
import com.evtetec.datg.android.androidtv.ads.PalSdkManager
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayer
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer
import dagger.Module
import dagger.Provides

/** The product's screen [view] and the audio focus its player asks for. */
@Module
class ContentPancakePlayerModule(private val view: ContentPancakePlayer.View, private val audioManager: AudioManager) {
    /**
     * The parameter order differs from the constructor order. In the constructor, buildConfig
     * comes after videoPlayerService, the module's view goes first, and audioManager goes twelfth,
     * just before palSdkManager. The method is unscoped, so each request creates a new presenter
     * bound to the same view and audio manager. Reordering either list needs the other checked,
     * because several neighbouring types could be swapped without notice.
     */
    @Provides
    fun providePancakePlayerPresenter(
        mediaPlayerManager: MediaPlayerManager,
        buildConfig: AppBuildConfig,
        videoPlayerService: VideoPlayer.Service,
        mediaPlayerRepository: MediaPlayerRepository,
        continueWatchingRepository: ContinueWatchingRepository,
        lifecycleCallback: AppLifecycleCallback,
        actionHandler: ActionHandler,
        nielsenManager: NielsenManager,
        analyticsTracker: AnalyticsTracker,
        errorHandler: ErrorHandler,
        palSdkManager: PalSdkManager
    ): ContentPancakePlayer.Presenter = ContentPancakePlayerPresenter(view, mediaPlayerManager, videoPlayerService, buildConfig,
        mediaPlayerRepository, continueWatchingRepository, lifecycleCallback, actionHandler, nielsenManager, analyticsTracker,
        errorHandler, audioManager, palSdkManager)
}
