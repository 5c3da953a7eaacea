/*
 * Dagger module that builds the presenter for the event player screen. Its four constructor values
 * come from the fragment's inject(). These are the context, the fragment itself as the view, and
 * the video start source and layout read from its arguments. Dagger resolves every other
 * dependency from the component graph by type. The provider hands all of them to
 * LiveEventPlayerPresenter, and the fragment's injected presenter field receives the result.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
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
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import dagger.Module
import dagger.Provides

/**
 * inject() creates a new module each time it runs, carrying that fragment as the view. The
 * constructor values are therefore fixed for the component built from this module.
 */
@Module
class LiveEventPlayerModule(private val context: Context,
                            private val liveEventPlayerView: EventPlayer.View,
                            private val videoStartSource: String?,
                            private val layout: Layout?) {

    @ActivityScope
    @Provides
    fun provideLivePlayerPresenter(audioChangeDetector: AudioChangeDetector,
                                   captioningRepository: CaptioningRepository,
                                   userConfigRepository: UserConfigRepository,
                                   connectionManager: ConnectionManager,
                                   externalDisplayChecker: ExternalDisplayChecker,
                                   analyticsTracker: AnalyticsTracker,
                                   playerCreationErrorHandler: PlayerCreationErrorHandler,
                                   navigator: Navigator,
                                   authenticationManager: AuthenticationManager,
                                   guideRepository: GuideRepository,
                                   ayswManager: AYSWManager,
                                   contentManager: Content.Manager,
                                   authenticationWorkflow: AuthenticationWorkflow,
                                   authorizationWorkflow: AuthorizationWorkflow,
                                   heartbeatTracker: HeartbeatTracker,
                                   earlyAuthCheck: EarlyAuthCheck,
                                   affiliatesManager: AffiliatesManager,
                                   accessibilityManager: AccessibilityManager,
                                   nielsenOptOutManager: NielsenOptOutManager,
                                   concurrencyMonitoringManager: ConcurrencyMonitoringManager,
                                   oneIdSessionDelegate: OneIdSessionDelegate,
                                   messagesManager: Messages.Manager,
                                   distributorRepository: DistributorRepository): EventPlayer.Presenter {
        // Arguments are positional and follow the presenter's constructor, not the parameter list
        // above. For example, affiliatesManager is passed fourth and videoStartSource near the
        // end. Adding a dependency means adding a parameter above and inserting it here at its
        // constructor position. Swapping two arguments of the same type would still compile.
        return LiveEventPlayerPresenter(context,
                liveEventPlayerView,
                layout,
                affiliatesManager,
                audioChangeDetector,
                captioningRepository,
                userConfigRepository,
                connectionManager,
                externalDisplayChecker,
                analyticsTracker,
                playerCreationErrorHandler,
                navigator,
                authenticationManager,
                contentManager,
                authenticationWorkflow,
                authorizationWorkflow,
                heartbeatTracker,
                earlyAuthCheck,
                accessibilityManager,
                messagesManager,
                guideRepository,
                ayswManager,
                nielsenOptOutManager,
                concurrencyMonitoringManager,
                videoStartSource,
                oneIdSessionDelegate,
                distributorRepository)
    }
}
