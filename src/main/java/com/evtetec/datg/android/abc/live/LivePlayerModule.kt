/*
 * Provides the live player presenter to a Dagger graph at activity scope. The context, view and
 * video start source are not taken from the graph: whoever creates the component passes them in
 * through a module instance. The provider method receives every other dependency from the graph
 * and forwards all of them, together with the three constructor values, to LivePlayerPresenter.
 * Because of the activity scope, one component instance hands out the same presenter to every
 * injection site.
 */
package com.evtetec.datg.android.abc.live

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
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager

import dagger.Module
import dagger.Provides

/**
 * Context, view and videoStartSource are fixed when the module is constructed, so a new module
 * instance is needed for each activity or view. videoStartSource may be null and is forwarded
 * unchanged.
 */
@Module
class LivePlayerModule(
    private val context: Context,
    private val livePlayerView: LivePlayer.View,
    private val videoStartSource: String?
) {

    /**
     * Dagger satisfies each parameter from the graph, so a dependency without a binding fails the
     * build rather than failing at runtime. The arguments are passed to LivePlayerPresenter by
     * position and in a different order from the parameter list here. If the presenter's
     * constructor is reordered, this call must be reordered to match, especially where
     * neighbouring parameters share a type. The return type is the LivePlayer.Presenter interface,
     * so injection sites depend only on that interface and not on the concrete class.
     */
    @ActivityScope
    @Provides
    fun provideLivePlayerPresenter(
        affiliatesManager: AffiliatesManager,
        messagesManager: Messages.Manager,
        contentManager: Content.Manager,
        captioningRepository: CaptioningRepository,
        audioChangeDetector: AudioChangeDetector,
        userConfigRepository: UserConfigRepository,
        connectionManager: ConnectionManager,
        accessibilityManager: AccessibilityManager,
        externalDisplayChecker: ExternalDisplayChecker,
        analyticsTracker: AnalyticsTracker,
        analyticsWatch: AnalyticsWatch,
        playerCreationErrorHandler: PlayerCreationErrorHandler,
        navigator: Navigator,
        authenticationManager: AuthenticationManager,
        authenticationWorkflow: AuthenticationWorkflow,
        authorizationWorkflow: AuthorizationWorkflow,
        guideRepository: GuideRepository,
        ayswManager: AYSWManager,
        heartbeatTracker: HeartbeatTracker,
        nielsenOptOutManager:NielsenOptOutManager,
        geoStatusRepository: GeoStatusRepository,
        earlyAuthCheck: EarlyAuthCheck,
        concurrencyMonitoringManager: ConcurrencyMonitoringManager,
        oneIdSessionDelegate: OneIdSessionDelegate,
        distributorRepository: DistributorRepository
    ): LivePlayer.Presenter = LivePlayerPresenter(
        livePlayerView,
        geoStatusRepository,
        context,
        analyticsTracker,
        messagesManager,
        accessibilityManager,
        affiliatesManager,
        audioChangeDetector,
        captioningRepository,
        userConfigRepository,
        connectionManager,
        externalDisplayChecker,
        analyticsWatch,
        playerCreationErrorHandler,
        navigator,
        authenticationManager,
        contentManager,
        authenticationWorkflow,
        authorizationWorkflow,
        heartbeatTracker,
        earlyAuthCheck,
        guideRepository,
        ayswManager,
        nielsenOptOutManager,
        concurrencyMonitoringManager,
        videoStartSource,
        oneIdSessionDelegate,
        distributorRepository
    )
}
