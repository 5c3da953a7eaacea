package com.evtetec.datg.android.androidtv.playermanager

import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/** The video the app's player shows, and whether one is loading. */
@Singleton
class MediaPlayerRepository @Inject constructor() {
    var videoId: String? = null
    private val loadingContent = BehaviorSubject.createDefault(false)

    fun isLoadingContent(): BehaviorSubject<Boolean> = loadingContent
}
