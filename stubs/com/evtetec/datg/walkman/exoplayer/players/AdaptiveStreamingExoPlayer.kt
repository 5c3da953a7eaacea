// Stand-in for the in-house player library (walkman): the ExoPlayer player for HLS, DASH and progressive streams.
package com.evtetec.datg.walkman.exoplayer.players

import android.content.Context
import android.net.Uri
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.Id3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.OverrideId3FrameSourceFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

class AdaptiveStreamingExoPlayer(
    context: Context,
    id3FrameSource: Id3FrameSource,
    id3FrameSourceFactory: Id3FrameSourceFactory = OverrideId3FrameSourceFactory(id3FrameSource)
) : BaseExoPlayer(context, id3FrameSource, id3FrameSourceFactory) {

    override fun setDataSource(dataSource: String, headers: Map<Any, Any>?) {
        setDataSource(dataSource)
        id3FrameSource = id3FrameSourceFactory.create(dataSource)
        setUpId3FrameSourceDisposables()
        val factory: DataSource.Factory = if (headers.isNullOrEmpty()) dataSourceFactory else DefaultDataSourceFactory(context,
            DefaultHttpDataSource.Factory().setUserAgent(Rocket.getDefaultUserAgent())
                .setDefaultRequestProperties(headers.entries.associate { it.key.toString() to it.value.toString() }))
        val uri = Uri.parse(dataSource)
        val item = MediaItem.fromUri(uri)
        val source: MediaSource = when (Util.inferContentType(uri)) {
            C.TYPE_HLS -> HlsMediaSource.Factory(factory).createMediaSource(item)
            C.TYPE_DASH -> DashMediaSource.Factory(factory).createMediaSource(item)
            else -> ProgressiveMediaSource.Factory(factory).createMediaSource(item)
        }
        mediaSource = dataSourceInfo?.externalSubtitle?.let {
            MergingMediaSource(source, SingleSampleMediaSource.Factory(factory).createMediaSource(
                MediaItem.Subtitle(Uri.parse(it.path), it.track.mimeType ?: "text/vtt", it.track.language), C.TIME_UNSET))
        } ?: source
        mediaSource.addEventListener(handler, adaptiveMediaSourceEventListener)
    }
}
