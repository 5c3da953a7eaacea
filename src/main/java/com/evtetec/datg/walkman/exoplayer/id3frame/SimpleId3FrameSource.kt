/*
 * Logs every dispatched frame type at debug level and turns PRIV frames into PrivFrameInfo items.
 * Those items are pushed into a private PublishSubject and exposed as a hidden, shared stream.
 * infoObservable is derived from that stream, while metadataObservable keeps the base default and
 * emits nothing.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimpleId3FrameSource : Id3FrameSource() {
    /**
     * The only emitter in this class; as a PublishSubject it delivers only frames handled after a
     * subscriber attaches.
     */
    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()

    /**
     * hide() stops callers from casting back to the subject and calling onNext, and share() lets
     * several subscribers use one upstream subscription.
     */
    override var privFrameInfoObservable : Observable<PrivFrameInfo> =
        privFrameInfoSubject.hide().share()

    /**
     * Initializers run in declaration order, so privFrameInfoObservable must stay above this
     * property or it would still be null here; a PRIV frame with owner "abc" becomes the pair
     * ("PRIV", "abc").
     */
    override var infoObservable : Observable<Pair<String, String>> =
        privFrameInfoObservable.map { PRIV_FRAME_KEY to it.owner }

    override fun handle(frame: ApicFrame) {
        Groot.debug(TAG, "ApicFrame ${frame}")
    }

    override fun handle(frame: BinaryFrame) {
        Groot.debug(TAG, "BinaryFrame ${frame}")
    }

    override fun handle(frame: ChapterFrame) {
        Groot.debug(TAG, "ChapterFrame ${frame}")
    }

    override fun handle(frame: ChapterTocFrame) {
        Groot.debug(TAG, "ChapterTocFrame ${frame}")
    }

    override fun handle(frame: CommentFrame) {
        Groot.debug(TAG, "CommentFrame ${frame}")
    }

    override fun handle(frame: GeobFrame) {
        Groot.debug(TAG, "GeobFrame ${frame}")
    }

    override fun handle(frame: PrivFrame) {
        Groot.debug(TAG, "PrivFrame $frame")
        // onNext delivers the item to current subscribers on the thread that called handle.
        privFrameInfoSubject.onNext(PrivFrameInfo(frame.owner, frame.privateData))
    }

    override fun handle(frame: TextInformationFrame) {
        Groot.debug(TAG, "TextInformationFrame ${frame}")
    }

    private companion object {
        const val TAG = "SimpleId3FrameSource"
        const val PRIV_FRAME_KEY = "PRIV"
    }
}
