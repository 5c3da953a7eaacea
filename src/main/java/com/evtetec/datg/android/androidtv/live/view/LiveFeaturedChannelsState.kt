package com.evtetec.datg.android.androidtv.live.view

import com.evtetec.datg.android.androidtv.live.featuredchannels.FeaturedChannelTile

/** The featured channels row of the live screen; it shows once it has tiles. */
data class LiveFeaturedChannelsState(val tiles: List<FeaturedChannelTile> = emptyList(), val title: String? = null) {
    val isVisible: Boolean get() = tiles.isNotEmpty()
}
