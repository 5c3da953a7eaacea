/*
 * Splits an end card screen into a View and a Presenter. The View draws long- or short-form cards,
 * the auto-play time and a background, and can play another video or return to the current one.
 * The Presenter emits load state as an Observable and reacts to clicks and continuous playback.
 */
package com.evtetec.datg.android.androidtv.endcard

import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.nebula.pluto.model.Video

import io.reactivex.Observable

interface EndCard {

    interface View {

        /**
         * Long form adds a description and a show name over the short form, and description is its
         * only optional value.
         */
        fun loadLongFormEndCard(
            title: String,
            description: String? = null,
            imageUrl: String,
            showName: String,
            videoId: String
        )

        fun loadShortFormEndCard(title: String, imageUrl: String, videoId: String)

        fun hideEndCard()

        fun finishVideo()

        /**
         * resume defaults to true when callers omit it.
         */
        fun returnToVideo(resume: Boolean = true)

        fun updateAutoPlayTime(time: String)

        fun setBackgroundImage(imageUrl: String)

        fun playEndCardVideo(eventInfo: VideoEventInfo, video: Video, streamUrl: String)

        fun getElapsedSeconds(): Int

    }

    interface Presenter {

        fun endCardLoadedObservable(): Observable<Boolean>

        fun continuousPlayback()

        fun clickEndCard()

        fun destroy()

    }
}
