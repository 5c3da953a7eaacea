package com.evtetec.datg.android.androidtv.live.featuredchannels

import com.evtetec.datg.nebula.pluto.model.Program

/** The views of one featured channel tile, in the live or the default layout. */
interface FeaturedChannelTileView {
    fun setBadgeInaccessible(unavailableMessage: String)
    fun setBadgeLocked()
    fun setBadgeOnNow(onNow: Boolean)
    fun setBrandLogo(logoUrl: String?, logoFallback: String?)
    fun setMetadata(metadata: String)
    fun setThumbnail(program: Program?, thumbnailFallback: String?, thumbnailBackground: String?)
    fun setTitle(title: String)
}
