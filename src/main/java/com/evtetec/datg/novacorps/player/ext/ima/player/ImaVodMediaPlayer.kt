/*
 * Plays one on-demand asset through a Walkman content player while ImaAds decides when ad breaks
 * interrupt it, handing one SurfaceHolder back and forth between the content player and an
 * optional ImaAdPlayer. The init block creates the data source and subscribes to the content-or-ad
 * signal, content completion, errors and stalls, all held in one CompositeDisposable that release
 * clears. Callers must call setDisplay before prepare. prepare wires the playhead and starts ads
 * when its Single is subscribed. The first start call does one-time setup, and every start then
 * either runs content or resumes ads, depending on whether an ad or preroll is pending.
 */
package com.evtetec.datg.novacorps.player.ext.ima.player

import android.view.SurfaceHolder
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.novacorps.player.BaseMediaPlayer
import com.evtetec.datg.novacorps.player.ConcurrencyMonitoringData
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.VideoInfo
import com.evtetec.datg.novacorps.player.event.trackError
import com.evtetec.datg.novacorps.player.event.trackVideoStalling
import com.evtetec.datg.novacorps.player.event.videoInfoFromMedia
import com.evtetec.datg.novacorps.player.ext.ima.ad.ImaAds
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ImaAdPlayer
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.novacorps.player.multilanguage.LanguageRepository
import com.evtetec.datg.novacorps.player.util.Util
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.StallingEvent
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ImaVodMediaPlayer(
    assetUrl: String,
    headers: Map<Any, Any>? = null,
    private val imaAds: ImaAds,
    private val playhead: Playhead,
    private val player: Walkman,
    media: Media,
    manifest: PlayManifest? = null,
    languageRepository: LanguageRepository? = null,
    info: ExternalSubtitleDataSourceInfo? = null,
    private val adsPlayer: ImaAdPlayer? = null
) : BaseMediaPlayer(player, languageRepository) {

    companion object {
        private const val TAG = "ImaVodMediaPlayer"
    }

    private val compositeSubscription = CompositeDisposable()
    /**
     * Set to true once, by the first start call. It gates isPlaying and isInAd, so both report
     * false before start. It also decides whether an early ad break only pauses ads or takes the
     * display.
     */
    private var startedPlayback = AtomicBoolean(false)
    private var stalled = false
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Latest metadata, captured only after start subscribes to metadataObservable. It is the
     * fallback for thumbnail URLs.
     */
    private var currentMetadata: Metadata? = null

    override fun getAds(): ImaAds = imaAds
    private val videoInfo: VideoInfo = videoInfoFromMedia(media)
    override fun getVideoInfo() = videoInfo

    override fun getConcurrencyMonitoringData() = concurrencyMonitoringData
    /**
     * Each field missing from the manifest becomes an empty string, so a null manifest yields data
     * with all three fields empty.
     */
    private val concurrencyMonitoringData: ConcurrencyMonitoringData = ConcurrencyMonitoringData(
        manifest?.concurrencyData?.token ?: "",
        manifest?.concurrencyData?.id ?: "",
        manifest?.concurrencyData?.contentId ?: ""
    )

    init {
        player.createDataSource(DataSourceInfo(assetUrl, headers, info))
        compositeSubscription.add(
            imaAds.shouldPlayContent
                .subscribe {
                    // true means ImaAds wants content to play, and false means an ad break should
                    // take over.
                    if (it){
                        onContentPlaybackRequested()
                    }
                    else{
                        onAdBreakPlaybackRequested()
                    }
                }
        )

        compositeSubscription.add(
            completionObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { imaAds.contentCompleted() }
        )

        compositeSubscription.add(
            trackError(
                player.errorObservable()
                    .subscribeOn(Schedulers.io()),
                videoInfo.videoId
            ).subscribe()
        )

        compositeSubscription.add(
            trackVideoStalling(
                player.stallingObservable()
                    .subscribeOn(Schedulers.io()),
                videoInfo, player.getCurrentPosition(TimeUnit.SECONDS)
            ).subscribe {
                // Holds true only while the most recent stalling event is STARTED.
                stalled = it == StallingEvent.STARTED
            }
        )
    }

    override fun contentChangedObservable(): Observable<Metadata> =
        throw UnsupportedOperationException()

    override fun infoObservable(): Observable<Pair<String, String>> {
        // Content info events are dropped while an ad is showing.
        return player.infoObservable().filter { !isInAd() }
    }

    override fun mediaChangedObservable(): Observable<Media> =
        throw UnsupportedOperationException()

    override fun authorizationUpdatedObservable(): Observable<PlayManifest> =
        throw UnsupportedOperationException()

    override fun pause() {
        super.pause()
        imaAds.pause()
    }

    override fun canPause(): Boolean = true

    /**
     * Both checks require startedPlayback, so this is false before start even if either player
     * reports playing.
     */
    override fun isPlaying(): Boolean = (player.isPlaying || imaAds.isPlaying) &&
            startedPlayback.get()

    override fun isInAd(): Boolean = imaAds.isInAd && startedPlayback.get()

    override fun seekTo(position: Int) {
        // Seeks are ignored during ads. seekToSingle likewise succeeds at once with this player
        // and never moves content.
        if (isInAd()) return
        compositeSubscription.add(seekToSingle(position).subscribe())
    }

    override fun seekToSingle(position: Int): Single<MediaPlayer> =
        if (isInAd()) Single.just(this) else player.seekToSingle(position).map { this }

    override fun setDisplay(holder: SurfaceHolder?) {
        surfaceHolder = holder
        adsPlayer?.setDisplay(holder)
        super.setDisplay(holder)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        super.setVolume(leftVolume, rightVolume)
        // The ad player takes a single volume, so the two channels are averaged, for example 0.2
        // and 0.8 give 0.5.
        adsPlayer?.setVolume((leftVolume + rightVolume) / 2)
    }

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
        player.setScreenOnWhilePlaying(screenOn)
    }

    override fun stallingObservable(): Observable<StallingEvent> {
        return super.stallingObservable().mergeWith(imaAds.stalls)
    }

    override fun start() {
        Groot.info(TAG, "Starting playback")

        // getAndSet makes the setup below run only on the first call, even if start is called
        // repeatedly.
        if (!startedPlayback.getAndSet(true)) {
            // Give display to ad player if we are starting with an ad
            // or if we are waiting for a preroll
            if (imaAds.isInAd || imaAds.shouldWaitForPreroll) {
                giveDisplayToAdPlayer()
            }

            compositeSubscription.add(metadataObservable().subscribe {
                currentMetadata = it
            })

            imaAds.onPlaybackStarted()
        }

        // On later calls, such as resuming after pause, ads are resumed instead of content while
        // an ad is active or a preroll is pending.
        if (!isPlaying()) {
            if (!imaAds.isInAd && !imaAds.shouldWaitForPreroll) {
                player.start()
            } else {
                imaAds.resume()
            }
        }
    }

    override fun startAt(position: Int, mutePlayback: Boolean) {
        // The content player seeks first, so playback begins from the given position.
        player.seekTo(position)
        start()
    }

    override fun stop() {
        super.stop()
        imaAds.pause()
    }

    override fun prepare(): Single<MediaPlayer> {
        // The ad player handoff uses surfaceHolder, so setDisplay must come before
        // prepare.
        if (surfaceHolder == null) {
            return Single.error(IllegalStateException("SurfaceHolder is null"))
        }

        // The ad player is prepared before the content player.
        adsPlayer?.prepare()

        // IMA reads content progress through this getter, using the content player's position and
        // duration.
        playhead.setCurrentProgressGetter {
            VideoProgressUpdate(player.getCurrentPosition().toLong(), player.duration.toLong())
        }

        // imaAds.start runs when the returned Single is subscribed, not when prepare is called. An
        // error or a disposal releases the whole player.
        return super.prepare().doOnSubscribe { imaAds.start() }
            .doOnError { release() }
            .doOnDispose { release() }
    }

    /**
     * Content is always paused. Before start, ads are paused too, so the break waits until start,
     * whose isInAd check then hands over the display.
     */
    private fun onAdBreakPlaybackRequested() {
        player.pause()
        if (!startedPlayback.get()) {
            imaAds.pause()
        } else {
            giveDisplayToAdPlayer()
        }
    }

    override fun release() {
        // Subscriptions are cleared first, so ad and stall callbacks stop before the ad pieces are
        // released.
        compositeSubscription.clear()

        imaAds.release()

        adsPlayer?.dispose()

        super.release()
    }

    private fun onContentPlaybackRequested() {
        // The ad player drops the surface before the content player resumes using it.
        takeDisplayFromAdPlayer()
        player.start()
    }

    private fun giveDisplayToAdPlayer() {
        adsPlayer?.let {
            // Content stops drawing before the ad player receives the surface. Without an ad
            // player this does nothing and content keeps the display.
            player.toggleDisplayUsage(false)
            it.setDisplay(surfaceHolder)
        }
    }

    private fun takeDisplayFromAdPlayer() {
        adsPlayer?.let {
            it.releaseDisplay()
            player.toggleDisplayUsage(true)
        }
    }

    override fun mediaStartedSingle(): Single<Media> =
        Single.error(UnsupportedOperationException("mediaStartedSingle() is not implemented."))

    override fun getThumbnailUrlForTime(positionMs: Int, metadata: Metadata?): String {
        // An explicit metadata argument wins. Otherwise the metadata captured since start is used,
        // which is still null before start.
        return Util.generateThumbnailUrl(positionMs, metadata ?: currentMetadata)
    }
}
