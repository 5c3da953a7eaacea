package com.evtetec.datg.android.androidtv.continuewatching

import com.evtetec.datg.android.androidtv.model.TileContent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/** What was played last, most recent first, for the continue watching row; live content is not kept. */
@Singleton
class ContinueWatchingRepository @Inject constructor() {
    private val contents = BehaviorSubject.createDefault(emptyList<TileContent.Video>())
    var thumbnailUrl: String? = null
        private set

    val contentsObservable: Observable<List<TileContent.Video>> get() = contents.hide()

    fun queueContent(content: TileContent.Video, isLive: Boolean) {
        if (isLive) return
        contents.onNext(listOf(content) + contents.value.orEmpty().filter { it.id != content.id })
    }

    /** The image shown while the live mini player starts. */
    fun queueThumbnail(url: String?, isLive: Boolean) {
        if (isLive) thumbnailUrl = url
    }
}

object ContinueWatchingRepository_Factory {
    @JvmStatic fun create() = dagger.internal.Factory { ContinueWatchingRepository() }
}
