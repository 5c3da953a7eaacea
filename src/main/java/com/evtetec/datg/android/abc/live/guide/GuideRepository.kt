package com.evtetec.datg.android.abc.live.guide

import com.evtetec.datg.nebula.pluto.model.Airing
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.module.Guide

/** Holds the last loaded live guide and answers what is on each channel now. */
interface GuideRepository {
    var guide: Guide?

    fun getCurrentAiringForChannel(channelId: String?): Airing?

    fun getCurrentProgramForChannel(channelId: String?): Program?

    fun getCurrentShowTileForChannel(channelId: String?): ShowTile?

    fun getCurrentFallbackImageForChannel(channelId: String?): String?
}
