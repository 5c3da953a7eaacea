/*
 * Routes each ExoPlayer ID3 frame to a handler chosen by its runtime type and exposes three
 * streams that subclasses can fill with derived info. The generic handle method matches the frame
 * against eight concrete frame classes and calls the abstract overload for that type; any other
 * frame is only logged with Groot.info. The default streams are bare PublishSubjects typed as
 * Observable, and nothing here emits on them, so a subclass has to override them and emit from its
 * handlers.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Base class for observing ID3 frames and emitting derived metadata
 * for downstream application.
 */
abstract class Id3FrameSource {
    /**
     * Declared open var so a subclass can swap in its own stream; with this default, subscribers
     * get no items.
     */
    open var infoObservable : Observable<Pair<String, String>> = PublishSubject.create()

    open var privFrameInfoObservable : Observable<PrivFrameInfo> = PublishSubject.create()
    open var metadataObservable : Observable<Metadata> = PublishSubject.create()

    /**
     * Dispatch the frame based on its type to the appropriately typed [handle]
     * function.
     */
    fun handle(frame: Id3Frame) {
        // Inside each branch the smart cast makes Kotlin pick the overload with the narrower
        // parameter type, so the call goes to the abstract handler rather than back into this
        // method.
        when (frame) {
            is ApicFrame -> handle(frame)
            is BinaryFrame -> handle(frame)
            is ChapterFrame -> handle(frame)
            is ChapterTocFrame -> handle(frame)
            is CommentFrame -> handle(frame)
            is GeobFrame -> handle(frame)
            is PrivFrame -> handle(frame)
            is TextInformationFrame -> handle(frame)
            else -> Groot.info(TAG, frame.toString())
        }
    }

    /**
     * A concrete source must implement all eight overloads, even for frame types it only logs.
     */
    abstract fun handle(frame: ApicFrame)
    abstract fun handle(frame: BinaryFrame)
    abstract fun handle(frame: ChapterFrame)
    abstract fun handle(frame: ChapterTocFrame)
    abstract fun handle(frame: CommentFrame)
    abstract fun handle(frame: GeobFrame)
    abstract fun handle(frame: PrivFrame)
    abstract fun handle(frame: TextInformationFrame)

    companion object {
        private const val TAG = "Id3FrameSource"
    }
}
