/*
 * Classifies a video player's content as unavailable, expired, needing sign-in or playable, and
 * returns the answer as a Single for reactive callers.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.ContentAvailability.Result
import com.evtetec.datg.android.abc.common.extensions.isExpired
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import io.reactivex.Single

class ContentAvailabilityChecker(private val authenticationManager: AuthenticationManager,
                                 private val geoStatusRepository: GeoStatusRepository,
                                 private val earlyAuthCheck: EarlyAuthCheck) {
    /**
     * The checks run in order and the first match wins, so expired content reports EXPIRED even
     * when the user also lacks access. All checks run when check is called, not when the Single is
     * subscribed.
     */
    fun check(videoPlayer: VideoPlayer) : Single<ContentAvailability<VideoPlayer>> {
        return if (videoPlayer.video == null) {
            Single.error(Oops("Video is null",
                            errorCode = ErrorCode.VIDEO_AVAILABILITY_ERROR,
                            element = Element.VIDEO_FAILURE,
                            component = Component.APPLICATION))
        } else if (videoPlayer.video?.isExpired(geoStatusRepository.serverTime) == true) {
            // Expiry is judged against the server time held by the geo repository, not the device
            // clock. The comparison with true treats a null result as not expired.
            Single.just(ContentAvailability(videoPlayer, Result.EXPIRED))
        } else if (!earlyAuthCheck.hasAccessAuthN(videoPlayer.video)) {
            Single.just(ContentAvailability(videoPlayer, Result.NOT_AUTHENTICATED))
        } else {
            Single.just(ContentAvailability(videoPlayer, Result.OK))
        }
    }
}
