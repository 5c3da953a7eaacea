/*
 * Adds Nielsen live-stream measurement on top of the base decorator's playhead and ID3 reporting.
 * After preparation succeeds, the first started media and each later media change are merged into
 * the stored NielsenMedia and passed to liveStart. liveStart loads the live session and starts DCR
 * or DTVR measurement. A change first stops the running live measurement. Because
 * getPlayheadPosition is overridden, the base class's poll reports wall-clock seconds. release
 * stops live measurement and disposes the subscriptions.
 */
package com.evtetec.datg.novacorps.player.ext.nielsen

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.NielsenConfiguration
import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.groot.nielsen.toNielsenBoolean
import com.evtetec.datg.groot.nielsen.toNielsenDate
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.model.Media
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class NielsenLiveMediaPlayer private constructor(
    player: MediaPlayer,
    private var nielsenMedia: NielsenMedia? = null,
    private val isTv: Boolean = false
) : NielsenMediaPlayer(player) {

    companion object {
        const val TAG = "NielsenLiveMediaPlayer"

        @JvmStatic
        fun create(mediaPlayer: MediaPlayer): MediaPlayer =
            NielsenLiveMediaPlayer(
                    mediaPlayer)

        @JvmStatic
        fun create(mediaPlayer: MediaPlayer, nielsenMedia: NielsenMedia, isTv: Boolean): MediaPlayer =
                NielsenLiveMediaPlayer(
                        mediaPlayer,
                        nielsenMedia,
                        isTv)

        @JvmStatic
        fun create(mediaPlayer: MediaPlayer, layout: Layout): MediaPlayer = create(mediaPlayer)
    }

    /**
     * This is separate from the base class's private NielsenMeasurement, which receives playhead
     * and ID3 updates; live load, start and stop go to this instance.
     */
    private val measurement = NielsenMeasurement()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Re-emits this decorator instead of the wrapped player, so subscribers get the Nielsen-aware
     * instance; seekObservable does the same.
     */
    override fun completionObservable(): Observable<MediaPlayer> = super.completionObservable().map { this }

    override fun prepare(): Single<MediaPlayer> {
        return super.prepare().doOnSuccess {

            val d1 = mediaStartedSingle().subscribe(
                { configureNielsenStartInformation(it) },
                { Groot.error(TAG, "Failed to start Live media: $it") })

            val d2 = mediaChangedObservable().subscribe {
                // The previous live session is stopped before the new media is started.
                measurement.liveStop()
                configureNielsenStartInformation(it) }

            compositeDisposable.addAll(d1, d2)
        }.map { this }
    }

    override fun release() {
        super.release()
        measurement.liveStop()
        compositeDisposable.dispose()
    }

    override fun seekObservable(): Observable<MediaPlayer> = super.seekObservable().map { this }

    /**
     * Wall-clock epoch seconds, truncated: 12_345_678 ms becomes 12_345.
     */
    override fun getPlayheadPosition(): Long = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

    private fun configureNielsenStartInformation(media: Media) {
        // The merged result replaces the stored value, so fields kept from earlier media serve as
        // fallbacks for the next merge.
        nielsenMedia = mergeMediaInformation(nielsenMedia, media)
        nielsenMedia?.let { liveStart(it, media.channelName) }
    }

    private fun liveStart(nielsenMedia: NielsenMedia, channelName: String?) {
        // A null brand is written as the text "null": brand id 7 and channel "East" give "7 -
        // East", and no brand gives "null - East".
        measurement.liveLoad("${Guardians.brand?.id} - $channelName", nielsenMedia.adLoadType)

        when (nielsenMedia.collectionType) {
            NielsenConfiguration.NielsenCollectionType.PRODUCTION_DCR,
            NielsenConfiguration.NielsenCollectionType.DEVELOPMENT_DCR -> {
                // progen is sent only for TV players, and a missing title is sent as an empty
                // string.
                measurement.dcrStart(
                        nielsenMedia.assetId,
                        nielsenMedia.isFullEpisode,
                        nielsenMedia.program,
                        nielsenMedia.title ?: "",
                        nielsenMedia.videoLength,
                        nielsenMedia.segB,
                        nielsenMedia.segC,
                        nielsenMedia.tmsId,
                        nielsenMedia.airTime,
                        nielsenMedia.adLoadType,
                        nielsenMedia.subBrand,
                        nielsenMedia.analyticsId,
                        if (isTv) nielsenMedia.progen else null,
                        clientId = nielsenMedia.clientid)
            }
            else -> {
                // Any collection type other than the two DCR values starts DTVR measurement, which
                // takes only the asset id, ad load type and sub-brand.
                measurement.dtvrStart(nielsenMedia.assetId, nielsenMedia.adLoadType, nielsenMedia.subBrand)
            }
        }
    }

    private fun mergeMediaInformation(nielsenMedia: NielsenMedia?, media: Media): NielsenMedia? {
        if (nielsenMedia == null) {
            return NielsenMediaUtil.toNielsenMedia(media)
        }

        // Asset id, episode flag, program, title, length and air time come from the new media,
        // with videoLength 0 when absent. segB, segC, adLoadType, progen and collectionType are
        // kept from the stored value. tmsId, analyticsId, subBrand and clientid use the media's
        // value and fall back to the stored one when it is null.
        return NielsenMedia(
                assetId = media.id,
                isFullEpisode = (media.type == "lf").toNielsenBoolean(),
                program = media.analyticsData?.showName,
                title = media.title,
                videoLength = media.analyticsData?.videoEpisodeDuration ?: 0,
                segB = nielsenMedia.segB,
                segC = nielsenMedia.segC,
                tmsId = media.analyticsData?.videoTmsId ?: nielsenMedia.tmsId,
                analyticsId = media.brand?.analyticsId ?: nielsenMedia.analyticsId,
                airTime = media.analyticsData?.airTime.toNielsenDate(),
                adLoadType = nielsenMedia.adLoadType,
                subBrand = media.brand?.nielsenSubBrand()?.value ?: nielsenMedia.subBrand,
                progen = nielsenMedia.progen,
                collectionType = nielsenMedia.collectionType,
                clientid = media.brand?.nielsenClientId()?.value ?: nielsenMedia.clientid)
    }
}
