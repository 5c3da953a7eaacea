// Stand-in for the in-house player SDK (novacorps): telemetry of player creation and playback.
package com.evtetec.datg.novacorps.player.event

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.telemetry.ErrorEvent
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.novacorps.player.VideoInfo
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.model.StallingEvent
import io.reactivex.Observable
import io.reactivex.Single


fun videoEventFromMedia(media: Media) = VideoEvent(media.id,
    if (media.accessLevel == com.evtetec.datg.nebula.config.model.AccessLevel.AUTHENTICATED) VideoEvent.AccessLevel.GATED else VideoEvent.AccessLevel.UNGATED,
    media.contentType == Media.ContentType.CHANNEL)

fun videoInfoFromMedia(media: Media) =
    VideoInfo(media.id, media.accessLevel, media.contentType == Media.ContentType.CHANNEL)

/** A failed creation is reported as the video being blocked at [position]. */
fun <T> Single<T>.trackBlocked(videoEvent: VideoEvent, position: Int): Single<T> = doOnError { videoEvent.blocked(position) }

fun trackError(errors: Observable<WalkmanException>, videoId: String): Observable<WalkmanException> =
    errors.doOnNext { ErrorEvent().videoError(it.instrumentationCode(), it.message ?: "", it, videoId) }

fun trackVideoStalling(stalls: Observable<StallingEvent>, videoInfo: VideoInfo, position: Int): Observable<StallingEvent> =
    stalls.doOnNext { Groot.info("VideoStalling", "${videoInfo.videoId}: stalling ${it.name} at $position s") }
