/*
 * Turns ID3 frames from the player into reactive streams of metadata and private-frame info. Text
 * frames that split on underscores into at least three parts are pushed into a processor. That
 * pipeline maps them to Metadata, reuses cached asset info when the asset id repeats, drops an
 * item equal to the one before it, and fetches asset info for items still lacking it. PRIV frames
 * go to a subject whose shared stream also feeds the owner-pair stream. Frames pushed while
 * nothing is subscribed are dropped by both publishers.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.model
import com.evtetec.datg.walkman.model.AssetInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * A note for these Uplynk id3 tags.
 *
 * The metadata is read from a
 * TextInformationFrame with value [assetId]_[episodeId]_[assetSliceIndex]
 */
class UplynkId3FrameSource : Id3FrameSource() {

    companion object {
        private const val TAG = "UplynkId3FrameSource"
        private const val PRIV_FRAME_KEY = "PRIV"
        /**
         * The flatMap compares fetched results with this instance to tell a failed request from a
         * real one.
         */
        private val EMPTY_ASSET_INFO = AssetInfo()
    }

    private val textInformationFrameQueue = PublishProcessor.create<List<String>>()
    private var currentAssetInfo: AssetInfo? = null
    /**
     * Written on the io thread inside flatMap and read in scan on the thread calling handle, so it
     * is volatile. It holds one asset only, so the order A, B, A fetches A twice.
     */
    @Volatile
    private var assetInfoCache: Pair<String, AssetInfo>? = null

    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()
    /**
     * share gives every subscriber, including infoObservable, one common upstream subscription.
     */
    override var privFrameInfoObservable: Observable<PrivFrameInfo> = privFrameInfoSubject.hide().share()

    /**
     * Each PRIV frame yields the pair ("PRIV", owner).
     */
    override var infoObservable: Observable<Pair<String, String>> = privFrameInfoObservable.map { PRIV_FRAME_KEY to it.owner }
    override var metadataObservable: Observable<Metadata> = textInformationFrameQueue
        .map {
            Metadata(
                    it[0],
                    it[1],
                    try {
                        // The third part is read as hex, so "1a" gives 26. A value such as "zz"
                        // logs a warning and gives -1. Parts past the third are ignored.
                        it[2].toInt(16)
                    } catch (e: NumberFormatException) {
                        Groot.warn(TAG, "Error parsing asset slice index: $e")
                        -1
                    }
            )
        }
        // Metadata for the same asset as the previous one reuses the current [AssetInfo].
        .scan { previous, current ->
            if (previous.assetId == current.assetId) {
                // The reused value is the last asset info fetched successfully for this asset, so a
                // repeat of the same asset triggers no new request once it has been fetched.
                current.assetInfo = assetInfoCache?.takeIf { it.first == current.assetId }?.second
            }
            // scan emits the first item unchanged, and each later item is compared with the
            // previous emitted one.
            current
        }
        .distinctUntilChanged()
        /**
         * Metadata without [AssetInfo] gets it requested using the assetId from the [Metadata].
         */
        .flatMap { metadata ->
            val currentAssetInfo = metadata.assetInfo
            val assetId = metadata.assetId
            // Items with info already set, or with no asset id, pass straight through. Requests
            // run on io threads, so flatMap can emit a later item before an earlier one that is
            // still fetching.
            if (currentAssetInfo == null && assetId != null) {
                requestAssetInfo(assetId)
                        .map {
                            // Skip error sentinel
                            if (it != EMPTY_ASSET_INFO) {
                                // The metadata object is changed in place before it is emitted.
                                this.currentAssetInfo = it
                                assetInfoCache = assetId to it
                                metadata.assetInfo = it
                            }
                            // After a failed fetch, the item is still emitted without info. The
                            // next item for that asset finds no cache entry, so the fetch is
                            // retried.
                            metadata
                        }
                        .toFlowable()
            } else {
                Flowable.just(metadata)
            }
        }
        .toObservable()
        .share()

    /**
     * Any error, including the 3-second timeout, becomes the sentinel. The Single therefore never
     * errors, and a network failure cannot end the metadata stream.
     */
    internal fun requestAssetInfo(assetId: String): Single<AssetInfo> =
            Rocket.get("https://content.uplynk.com/player/assetinfo/$assetId.json")
                    .create()
                    .model(AssetInfo::class.java)
                    .timeout(3, TimeUnit.SECONDS)
                    .onErrorReturn { EMPTY_ASSET_INFO }
                    .subscribeOn(Schedulers.io())

    // The below Id3 frames are only logged.
    override fun handle(frame: ApicFrame) {
        Groot.debug(TAG, "ApicFrame $frame")
    }

    override fun handle(frame: BinaryFrame) {
        Groot.debug(TAG, "BinaryFrame $frame")
    }

    override fun handle(frame: ChapterFrame) {
        Groot.debug(TAG, "ChapterFrame $frame")
    }

    override fun handle(frame: ChapterTocFrame) {
        Groot.debug(TAG, "ChapterTocFrame $frame")
    }

    override fun handle(frame: CommentFrame) {
        Groot.debug(TAG, "CommentFrame $frame")
    }

    override fun handle(frame: GeobFrame) {
        Groot.debug(TAG, "GeobFrame $frame")
    }

    override fun handle(frame: PrivFrame) {
        Groot.debug(TAG, "PrivFrame $frame")
        privFrameInfoSubject.onNext(PrivFrameInfo(frame.owner, frame.privateData))
    }

    override fun handle(frame: TextInformationFrame) {
        Groot.debug(TAG, "TextInformationFrame $frame")
        // A value such as "abc_def" splits into two parts and is ignored. An underscore inside the
        // asset id would shift every part.
        val frameValues = frame.value.split("_")
        if (frameValues.size >= 3) {
            // textInformationFrameQueue expects the format [assetId]_[episodeId]_[assetSliceIndex]
            textInformationFrameQueue.onNext(frameValues)
            return
        }
    }
}
