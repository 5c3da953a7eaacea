// Stand-in for the in-house player SDK (novacorps video progress): resume points kept on the device and in the profile service, and the player that saves them.
package com.evtetec.datg.novacorps.player.videoprogress

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.DecoratorMediaPlayer
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao
import com.evtetec.datg.novacorps.player.videoprogress.di.Local
import com.evtetec.datg.novacorps.player.videoprogress.di.Remote
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/** Where a video was left off, in seconds; [collectionId] is the playlist or season it was played from. */
data class VideoProgress(val id: String, val progress: Int, val finished: Boolean, val updatedAt: Date, val collectionId: String? = null) {
    val videoId: String get() = id
    @get:JvmName("getIsComplete") val isComplete: Boolean get() = finished
    fun isComplete() = finished
    val lastWatchTimestamp: Date get() = updatedAt
    val parentId: String? get() = collectionId
    val isFirstTime: Boolean get() = progress == 0 && !finished

    companion object {
        @JvmStatic
        fun unwatched(id: String) = VideoProgress(id, 0, false, Date(0))
    }
}

class VideoProgressLocalDataSource(private val videoProgressDao: VideoProgressDao, private val subscribeOn: Scheduler) : VideoProgressDataSource {
    private fun run(action: () -> Unit) = Completable.fromAction(action).subscribeOn(subscribeOn)

    override fun saveProgress(video: Video, progressInSeconds: Int, allowContinuePlaying: Boolean, lastWatched: Date, parentId: String?) {
        run { videoProgressDao.insert(VideoProgress(video.id, progressInSeconds, !allowContinuePlaying, lastWatched, parentId)) }
            .subscribe({}, { Groot.error(TAG, "Could not save progress", it) })
    }

    override fun saveAllProgress(videoProgress: Map<String, VideoProgress>) {
        run { videoProgressDao.insertAll(videoProgress.values.toList()) }.subscribe({}, { Groot.error(TAG, "Could not save progress", it) })
    }

    override fun getProgress(video: Video): Single<VideoProgress> = videoProgressDao.getProgressByVideoId(video.id).subscribeOn(subscribeOn)

    override fun getAllProgress(): Single<Map<String, VideoProgress>> = videoProgressDao.getAll().map { all -> all.associateBy { it.id } }.subscribeOn(subscribeOn)

    override fun clearAllProgress(): Completable = run { videoProgressDao.deleteAll() }

    private companion object {
        const val TAG = "VideoProgressLocal"
    }
}

/** The profile service's copy (the "videoProgress" web service of the app config), per profile. */
class VideoProgressRemoteDataSource(private val observeOn: Scheduler, private val subscribeOn: Scheduler) : VideoProgressDataSource {
    private fun url(path: String = "") = Single.fromCallable {
        val service = Guardians.getWebService("videoProgress")?.url ?: throw IllegalStateException("No video progress service")
        "$service/${Guardians.profileId}$path"
    }

    private fun post(path: String, body: String): Completable = url(path).flatMap { Rocket.post(it).body(body, RequestBody.Type.JSON).create() }
        .ignoreElement().subscribeOn(subscribeOn).observeOn(observeOn)

    private fun get(path: String = ""): Single<JSONObject> = url(path).flatMap { Rocket.get(it).create().json() }.subscribeOn(subscribeOn).observeOn(observeOn)

    private fun VideoProgress.toJson() = JSONObject().put("id", id).put("progress", progress).put("finished", finished)
        .put("updatedAt", updatedAt.time).put("collectionId", collectionId)

    private fun JSONObject.toProgress() = VideoProgress(getString("id"), optInt("progress"), optBoolean("finished"), Date(optLong("updatedAt")),
        optString("collectionId").takeIf { it.isNotEmpty() })

    override fun saveProgress(video: Video, progressInSeconds: Int, allowContinuePlaying: Boolean, lastWatched: Date, parentId: String?) {
        post("", VideoProgress(video.id, progressInSeconds, !allowContinuePlaying, lastWatched, parentId).toJson().toString())
            .subscribe({}, { Groot.error(TAG, "Could not send progress", it) })
    }

    override fun saveAllProgress(videoProgress: Map<String, VideoProgress>) {
        post("/all", JSONArray(videoProgress.values.map { it.toJson() }).toString()).subscribe({}, { Groot.error(TAG, "Could not send progress", it) })
    }

    override fun getProgress(video: Video): Single<VideoProgress> = get("/${video.id}").map { it.toProgress() }

    override fun getAllProgress(): Single<Map<String, VideoProgress>> = get().map { json ->
        json.optJSONArray("progress")?.let { array -> (0 until array.length()).map { array.getJSONObject(it).toProgress() } }.orEmpty().associateBy { it.id }
    }

    override fun clearAllProgress(): Completable = post("/clear", "{}")

    private companion object {
        const val TAG = "VideoProgressRemote"
    }
}

/** Resume points: read from memory, kept on the device, and sent to the profile service. */
@Singleton
class VideoProgressManager @Inject constructor(
    @Remote private val remote: VideoProgressDataSource,
    @Local private val local: VideoProgressDataSource
) {
    private val progress = ConcurrentHashMap<String, VideoProgress>()

    init {
        local.getAllProgress().subscribe({ progress.putAll(it) }, { Groot.error(TAG, "Could not read progress", it) })
    }

    fun getVideoProgress(video: Video): VideoProgress = progress[video.id] ?: VideoProgress.unwatched(video.id)

    fun getVideoProgressSingle(video: Video?): Single<VideoProgress> = when {
        video == null -> Single.error(NoSuchElementException("No video"))
        else -> progress[video.id]?.let { Single.just(it) } ?: local.getProgress(video)
    }

    /** The position of a playback, in milliseconds. */
    fun saveVideoProgress(video: Video, currentPosPseudo: Int, isAirPlay: Boolean, isChromecastAutoPlay: Boolean,
                          parentId: String? = null, screenName: String? = null) =
        saveProgress(video, currentPosPseudo / 1000, false, parentId)

    fun saveProgress(video: Video, progressInSeconds: Int, finished: Boolean, parentId: String?) {
        val now = Date()
        progress[video.id] = VideoProgress(video.id, progressInSeconds, finished, now, parentId)
        local.saveProgress(video, progressInSeconds, !finished, now, parentId)
        remote.saveProgress(video, progressInSeconds, !finished, now, parentId)
    }

    fun containsIncompleteProgress(): Single<Boolean> = Single.fromCallable { progress.values.any { it.progress > 0 && !it.finished } }

    /** Merges the profile's and the device's resume points, the latest of each video winning, into both. */
    fun syncAllProgress(): Single<Map<String, VideoProgress>> = remote.getAllProgress().zipWith(local.getAllProgress()) { remote, local ->
        (local.values + remote.values).groupBy { it.id }.mapValues { (_, all) -> all.maxByOrNull { it.updatedAt }!! }
    }.doOnSuccess { merged ->
        progress.putAll(merged)
        local.saveAllProgress(merged)
        remote.saveAllProgress(merged)
    }

    /** Replaces the device's resume points with the profile's. */
    fun overwriteLocalProgress(): Completable = remote.getAllProgress().flatMapCompletable { remoteProgress ->
        local.clearAllProgress().doOnComplete {
            progress.clear()
            progress.putAll(remoteProgress)
            local.saveAllProgress(remoteProgress)
        }
    }

    /** Forgets every resume point: in memory, on the device and on the profile. */
    fun clearAllProgress(): Completable = Completable.mergeArray(remote.clearAllProgress(), local.clearAllProgress())
        .doOnComplete { progress.clear() }

    private companion object {
        const val TAG = "VideoProgressManager"
    }
}

/** Saves where the video is left off: every few seconds of play, on pause and stop, and as finished at completion. */
class VideoProgressMediaPlayer private constructor(
    mediaPlayer: MediaPlayer,
    private val video: Video,
    private val videoProgressManager: VideoProgressManager,
    private val parentId: String?
) : DecoratorMediaPlayer(mediaPlayer) {

    private val saving: Disposable = Observable.interval(SAVE_SECONDS, TimeUnit.SECONDS)
        .filter { isPlaying && !isInAd() }
        .subscribe({ save() }, {})
    private val completion: Disposable = completionObservable()
        .subscribe({ videoProgressManager.saveProgress(video, duration / 1000, true, parentId) }, {})

    private fun save() = videoProgressManager.saveVideoProgress(video, getCurrentPosition(), false, false, parentId)

    override fun pause() {
        super.pause()
        if (!isInAd()) save()
    }

    override fun stop() {
        if (!isInAd()) save()
        super.stop()
    }

    override fun release() {
        saving.dispose()
        completion.dispose()
        super.release()
    }

    companion object {
        private const val SAVE_SECONDS = 10L

        @JvmStatic
        fun create(mediaPlayer: MediaPlayer, video: Video, videoProgressManager: VideoProgressManager, parentId: String?): MediaPlayer =
            VideoProgressMediaPlayer(mediaPlayer, video, videoProgressManager, parentId)
    }
}
