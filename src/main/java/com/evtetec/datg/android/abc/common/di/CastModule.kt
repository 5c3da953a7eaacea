/*
 * Builds the single CastManager for the Dagger graph and passes each collaborator through to the
 * constructor by name. The collaborators are the authentication and authorization workflows, user
 * config, device and cast video progress, captioning, cast listening, Nielsen opt-out, heartbeat
 * tracking and geo status. The receiver id is the "castReceiverId" string from BuildConfigModule.
 * The live loader must be bound under the "castLiveLoader" qualifier, or Dagger cannot build the
 * component.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.Cast
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class CastModule {

    /**
     * With singleton scope, every injection point shares this one CastManager, and
     * NavigationModule hands the same instance to the navigator. The provider's parameter names
     * differ from the constructor's in two places: the receiver id becomes fallbackCastReceiverId,
     * and castLiveLoadingManager is passed as liveLoadingManager.
     */
    @Provides
    @Singleton
    fun provideCastManager(
        context: Context,
        @Named("castReceiverId") fallbackCastReceiverId: String,
        authenticationManager: AuthenticationManager,
        authenticationWorkflow: AuthenticationWorkflow,
        authorizationWorkflow: AuthorizationWorkflow,
        userConfigRepository: UserConfigRepository,
        videoProgressManager: VideoProgressManager,
        castVideoProgressManager: CastVideoProgressManager,
        captioningRepository: CaptioningRepository,
        castListeningSubject: CastListeningSubject,
        @Named("castLiveLoader") castLiveLoadingManager: Cast.LiveLoader,
        nielsenOptOutManager: NielsenOptOutManager,
        heartbeatTracker: HeartbeatTracker,
        geoStatusRepository: GeoStatusRepository
    ) = CastManager(
        context = context,
        fallbackCastReceiverId = fallbackCastReceiverId,
        authenticationManager = authenticationManager,
        authenticationWorkflow = authenticationWorkflow,
        authorizationWorkflow = authorizationWorkflow,
        userConfigRepository = userConfigRepository,
        videoProgressManager = videoProgressManager,
        castVideoProgressManager = castVideoProgressManager,
        captioningRepository = captioningRepository,
        castListeningSubject = castListeningSubject,
        liveLoadingManager = castLiveLoadingManager,
        nielsenOptOutManager = nielsenOptOutManager,
        heartbeatTracker = heartbeatTracker,
        geoStatusRepository = geoStatusRepository
    )
}
