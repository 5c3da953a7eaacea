package com.evtetec.datg.android.androidtv.content.action

import com.evtetec.datg.android.androidtv.analytics.event.InitiationType

/** Something a tile, row or player asks the screens to do; posted through [ActionHandler]. */
abstract class ContentAction

/** Plays a video, by its player [resource] or by its [id]. */
data class ShowVideoAction(
    val id: String? = null,
    val resource: String? = null,
    val playbackType: PlaybackType = PlaybackType.CLICK
) : ContentAction()

/** The viewer left the screen untouched long enough for the mini player to give way. */
object InteractionTimeoutAction : ContentAction()

/** Why a video is played: picked by the viewer, next in a playlist, skipped to, or already playing elsewhere. */
enum class PlaybackType { CLICK, PLAYLIST, SKIP, EXTERNAL_PLAYBACK }

/** A playlist advancing on its own is an automatic start; everything else was asked for. */
val PlaybackType.toInitiationType: InitiationType
    get() = if (this == PlaybackType.PLAYLIST) InitiationType.AUTO else InitiationType.GENERAL_CLICK

/** Opens the product page at [resource] over the current one; [title] is the page it was opened from. */
data class ShowPageAction(val resource: String, val title: String? = null) : ContentAction()
