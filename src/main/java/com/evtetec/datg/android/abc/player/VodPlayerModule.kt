/*
 * Builds, through Dagger, the presenters and tracker that the video-on-demand player screen needs.
 * Each one closes over the context, view and PlayerData passed to the module's constructor.
 * PlayerData is handed straight to the presenters and also exposed as a binding, so every consumer
 * in the graph sees the same instance. The VideoAnalyticsTracker made here is itself a dependency
 * of the main presenter, so Dagger builds it first. Each provider is marked @ActivityScope, so
 * within one component each object is created once and reused.
 */
package com.evtetec.datg.android.abc.player

import android.content.Context

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import dagger.Module
import dagger.Provides

/**
 * One module instance serves one player screen. Only PlayerData among its three constructor values
 * is exposed as a binding; the context and view reach objects only through these provider methods.
 */
@Module
class VodPlayerModule(
    private val context: Context,
    private val videoPlayerView: VodPlayer.View,
    private val playerData: PlayerData
) {

    /**
     * The end card presenter draws on the same view and PlayerData as the main presenter below, so
     * both act on one screen and one video.
     */
    @ActivityScope
    @Provides
    fun provideEndCardPlaylistPresenter(
        videoProgressManager: VideoProgressManager,
        authenticationManager: AuthenticationManager,
        analyticsTracker: AnalyticsTracker,
        analyticsWatch: AnalyticsWatch,
        navigator: Navigator,
        earlyAuthCheck: EarlyAuthCheck
    ): VodPlayer.EndCardPlaylistPresenter {
        // These arguments are positional, so their order must match the constructor: the module's
        // view and data first, then the injected services.
        return EndCardPlaylistPresenter(
            videoPlayerView, playerData, authenticationManager, videoProgressManager,
            analyticsTracker, analyticsWatch, navigator, earlyAuthCheck
        )
    }

    @ActivityScope
    @Provides
    fun providePlayerData(): PlayerData {
        // Returns the constructor value rather than a new object, so the PlayerData parameter of
        // provideVideoAnalyticsTracker is this same instance.
        return playerData
    }

    /**
     * The playerData parameter is resolved through providePlayerData, not read from the field, but
     * it is the same object either way.
     */
    @ActivityScope
    @Provides
    fun provideVideoAnalyticsTracker(
        playerData: PlayerData,
        analyticsTracker: AnalyticsTracker,
        analyticsWatch: AnalyticsWatch
    ): VideoAnalyticsTracker {
        return VideoAnalyticsTracker(
            playerData,
            analyticsTracker,
            analyticsWatch
        )
    }

    /**
     * Every listed dependency must be bound somewhere in the component; a missing binding fails
     * when Dagger generates the graph, not at run time.
     */
    @ActivityScope
    @Provides
    fun provideVodPlayerPresenter(
        audioChangeDetector: AudioChangeDetector,
        videoProgressManager: VideoProgressManager,
        captioningRepository: CaptioningRepository,
        userConfigRepository: UserConfigRepository,
        authenticationManager: AuthenticationManager,
        authenticationWorkflow: AuthenticationWorkflow,
        authorizationWorkflow: AuthorizationWorkflow,
        connectionManager: ConnectionManager,
        accessibilityManager: AccessibilityManager,
        navigator: Navigator,
        contentManager: Content.Manager,
        externalDisplayChecker: ExternalDisplayChecker,
        videoAnalyticsTracker: VideoAnalyticsTracker,
        analyticsTracker: AnalyticsTracker,
        playerCreationErrorHandler: PlayerCreationErrorHandler,
        ayswManager: AYSWManager,
        heartbeatTracker: HeartbeatTracker,
        nielsenOptOutManager: NielsenOptOutManager,
        openMeasurementTracker: OpenMeasurementTracker,
        concurrencyMonitoringManager: ConcurrencyMonitoringManager,
        geoStatusRepository: GeoStatusRepository,
        earlyAuthCheck: EarlyAuthCheck,
        oneIdSessionDelegate: OneIdSessionDelegate,
        distributorRepository: DistributorRepository
    ): VodPlayer.Presenter {
        // The leading arguments are positional and must stay in the constructor's parameter order;
        // the last six are named, so their order here is free.
        return VodPlayerPresenter(
            context,
            videoPlayerView,
            playerData,
            audioChangeDetector,
            videoProgressManager,
            captioningRepository,
            userConfigRepository,
            authenticationManager,
            authenticationWorkflow,
            authorizationWorkflow,
            connectionManager,
            accessibilityManager,
            navigator,
            contentManager,
            externalDisplayChecker,
            videoAnalyticsTracker,
            analyticsTracker,
            playerCreationErrorHandler,
            ayswManager,
            heartbeatTracker,
            nielsenOptOutManager,
            concurrencyMonitoringManager = concurrencyMonitoringManager,
            openMeasurementTracker = openMeasurementTracker,
            geoStatusRepository = geoStatusRepository,
            earlyAuthCheck = earlyAuthCheck,
            oneIdSessionDelegate = oneIdSessionDelegate,
            distributorRepository = distributorRepository
        )
    }
}
