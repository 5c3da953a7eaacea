// Stand-in for the in-house player SDK (novacorps IMA extension): what an IMA (client-side ads) VOD player is made from.
package com.evtetec.datg.novacorps.player.ext.ima.creation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo

data class MediaPlayerCreationParams(
    val context: Context,
    val player: Walkman,
    val media: Media,
    val assetUrl: String,
    val assetProperties: Map<String, String>? = null,
    val playManifest: PlayManifest? = null,
    val externalSubtitleDataSourceInfo: ExternalSubtitleDataSourceInfo? = null
) {
    val externalSubtitles: ExternalSubtitleDataSourceInfo? get() = externalSubtitleDataSourceInfo
}

data class ImaPlayerCreationParams(
    val adViewContainer: ViewGroup,
    val adTagUrl: String,
    val debugMode: Boolean = false,
    val ppid: String? = null,
    val isTv: Boolean = false,
    val displayImaCountdown: Boolean = !isTv,
    val enablePreload: Boolean = true,
    val adPlayerObstructions: List<Obstruction> = emptyList()
) {
    /** A view over the ad that ad measurement is told about. */
    data class Obstruction(val view: View, val purpose: ObstructionPurpose, val reason: String? = null)
}

enum class ObstructionPurpose { CLOSE_AD, OTHER, NOT_VISIBLE, PLAYER_CONTROLS }
