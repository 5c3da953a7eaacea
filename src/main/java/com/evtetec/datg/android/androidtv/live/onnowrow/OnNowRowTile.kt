package com.evtetec.datg.android.androidtv.live.onnowrow

import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Program

/** A channel of the "on now" row, with the program it airs now; it is the channel for the access checks. */
class OnNowRowTile(
    val channel: Channel,
    val program: Program?,
    private val genericProgrammingTitle: String?,
    val logoUrl: String?,
    val thumbnailFallback: String?,
    val thumbnailBackground: String?
) : Channel(channel.json) {
    val channelId get() = channel.id
    val logoFallback get() = channel.title

    /** The title shown when the program has none. */
    fun getGenericProgrammingTitle() = genericProgrammingTitle
}
