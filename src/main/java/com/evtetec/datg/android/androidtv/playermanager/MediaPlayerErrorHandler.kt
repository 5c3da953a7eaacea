/*
 * Wraps a set of player-creation values in an RxJava Function, so that applying it to an error
 * passes that error and every stored value to MediaPlayerManager.handleCreatePlayerError and
 * returns that call's result.
 */
package com.evtetec.datg.android.androidtv.playermanager

import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import kotlin.jvm.internal.Ref
import io.reactivex.functions.Function

/**
 * Each constructor argument is stored as a read-only property and fixed when the instance is
 * built, so every apply call reuses the same values.
 */
class MediaPlayerErrorHandler(
    val autoPlay: Boolean,
    val playerManager: MediaPlayerManager?,
    val playerRef: Ref.ObjectRef<*>?,
    val playerInfo: MediaPlayerInfo?,
    val eventInfo: VideoEventInfo?,
    val videoUrl: String?,
    val surfaceHolder: SurfaceHolder?,
    val view: View?,
    val viewGroup: ViewGroup?,
    val videoId: String?,
    val videoPlacement: String?,
) : Function<Any?, Any> {
    /**
     * The input must be a Throwable, because the cast fails for any other value, including null.
     */
    override fun apply(t: Any?): Any {
        // The stored values are passed in the same order as the constructor declares them, with
        // the cast error last.
        return MediaPlayerManager.handleCreatePlayerError(
            autoPlay,
            playerManager,
            playerRef,
            playerInfo,
            eventInfo,
            videoUrl,
            surfaceHolder,
            view,
            viewGroup,
            videoId,
            videoPlacement,
            t as Throwable
        )
    }

}
