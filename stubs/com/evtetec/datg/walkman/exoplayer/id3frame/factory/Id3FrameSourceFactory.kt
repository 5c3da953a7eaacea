// Stand-in for the in-house player library (walkman): picks the ID3 frame source for a data source.
package com.evtetec.datg.walkman.exoplayer.id3frame.factory

import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource

interface Id3FrameSourceFactory {
    fun create(dataSource: String): Id3FrameSource
}

/** Always the given source. */
class OverrideId3FrameSourceFactory(private val id3FrameSource: Id3FrameSource) : Id3FrameSourceFactory {
    override fun create(dataSource: String) = id3FrameSource
}

/** Uplynk streams get the Uplynk source, others the simple one. */
class SelectionId3FrameSourceFactory : Id3FrameSourceFactory {
    override fun create(dataSource: String) =
        if (dataSource.contains("uplynk", ignoreCase = true)) UplynkId3FrameSource() else SimpleId3FrameSource()
}
