/*
 * Answers "what is on now" queries against a Guide that callers assign to the guide property. Each
 * lookup finds the channel by id and takes its first airing whose time window contains the current
 * moment. The program, the show tile and the background image are each derived in turn from that
 * airing.
 */
package com.evtetec.datg.android.abc.live.guide

import com.evtetec.datg.nebula.pluto.model.Airing
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.module.Guide
import java.util.Calendar

class GuideRepositoryInMemory : GuideRepository {

    private fun isCurrentlyLive(airing: Airing): Boolean {
        val currentTime: Calendar = Calendar.getInstance()
        // A missing air time counts as epoch zero, so the window becomes 0 through duration
        // milliseconds.
        val startTime = airing.displayAirTime?.time ?: 0L
        val endTime = startTime + airing.duration

        // Both ends are inclusive, so an airing ending at the exact instant another starts also
        // counts as live.
        return (currentTime.timeInMillis >= startTime)
                && (currentTime.timeInMillis <= endTime)
    }

    override var guide: Guide? =
        null

    /**
     * Returns null when no guide is set, no channel has the id, or none of its airings is live;
     * overlapping live airings resolve to the first in list order.
     */
    override fun getCurrentAiringForChannel(channelId: String?): Airing? {
        val airings = guide?.channels
            ?.find { channel -> channel.id == channelId }
            ?.airings
        val firstMatchingAiring = airings?.firstOrNull {
            isCurrentlyLive(it)
        }

        return firstMatchingAiring
    }

    override fun getCurrentProgramForChannel(channelId: String?): Program? {
        return getCurrentAiringForChannel(channelId)?.program
    }

    override fun getCurrentShowTileForChannel(channelId: String?): ShowTile? {
        val currentProgram = getCurrentProgramForChannel(channelId)
        val currentTile = currentProgram?.tile

        // A tile of any other type yields null.
        return (currentTile as? ShowTile)
    }

    override fun getCurrentFallbackImageForChannel(channelId: String?): String? {
        val currentProgram = getCurrentShowTileForChannel(channelId)
        val currentChannel = guide?.channels?.firstOrNull { channel ->
            channel.id == channelId
        }

        // The current show's background is preferred; the channel's own background is the fallback
        // when there is no show tile or it lacks one.
        return currentProgram?.images?.getFirstImage("background")?.assetUrl
            ?: currentChannel?.images?.getFirstImage("background")?.assetUrl
    }
}
