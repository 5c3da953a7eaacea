package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties

/**
 * One instance reports one video: video_id, live and access_level are set once as defaults in
 * init, and each method sends a single event_type. The stopWatch is started by playbackStart,
 * resume, stallingEnd and playbackInterruptEnd, and stopped by pause, stop, stallingStart and
 * playbackInterruptStart.
 */
class VideoEvent(val videoId: String, val accessLevel: AccessLevel, val live: Boolean) :
    TelemetryLogEvent(source = "video_event", priority = TelemetryEvent.Priority.LOW) {
    /**
     * value is the string sent as initiation_type, so renaming a constant is harmless but changing
     * a value changes the reported data.
     */
    enum class InitiationType(val value: String) {
        END_CARD("end_card_click"),
        MID_CARD("mid_card_click"),
        DEEP_LINK("deeplink"),
        PLAYLIST_CLICK("playlist_click"),
        CONTINUOUS("continuous"),
        GENERAL("general_click"),
        AUTO("auto")
    }

    enum class CastingType(val value: String) {
        CHROMECAST("chromecast"),
        /**
         * NONE is sent as casting_type "native".
         */
        NONE("native")
    }

    /**
     * value is the int sent as access_level and is what fromInt reads back.
     */
    enum class AccessLevel(val value: Int) {
        GATED(1),
        UNGATED(0);
        companion object {
            /**
             * Any value other than 0 or 1 falls back to UNGATED instead of throwing.
             */
            fun fromInt(value: Int): AccessLevel {
                return when (value) {
                    0 -> UNGATED
                    1 -> GATED
                    else -> UNGATED
                }
            }
            /**
             * Matches only the exact strings "1" and "0"; "true", " 1" or "GATED" all become
             * UNGATED.
             */
            fun fromString(value: String): AccessLevel = when (value) {
                "1" -> GATED
                "0" -> UNGATED
                else -> UNGATED
            }
        }

    }

    /**
     * The setter is private, so outside this class the watch can only be replaced through the copy
     * constructor.
     */
    var stopWatch = StopWatch()
        private set

    init {
        with(EventProperties()) {
            put("video_id", videoId)
            // live is sent as 1 or 0, not as a boolean.
            put("live", if (live) 1 else 0)
            put("access_level", accessLevel.value)
            setDefaults(this)
        }
    }

    /**
     * Tracking method when playback is blocked
     */
    fun blocked(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "blocked")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when any casting event ends
     */
    fun castingEnd(casting: CastingType, videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "casting_ended")
            put("video_position", videoPosition)
            put("casting_type", casting.value)
            track(this)
        }
    }

    /**
     * Tracking method when a casting event is started
     */
    fun castingStart(casting: CastingType, videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "casting_started")
            put("video_position", videoPosition)
            put("casting_type", casting.value)
            track(this)
        }
    }

    /**
     * Tracking method when the closed caption feature is disabled
     */
    fun ccDisable(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "cc_off")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when the closed caption feature is enabled
     */
    fun ccEnable(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "cc_on")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when the video content is completed
     */
    fun contentComplete(videoPosition: Int) {
        // Read without stopping; the watch keeps its state until pause, stop, stallingStart or
        // playbackInterruptStart.
        val elapsedSeconds = stopWatch.getElapsedSeconds()
        with(EventProperties()) {
            put("event_type", "content_completed")
            put("video_position", videoPosition)
            put("duration_watched", elapsedSeconds)
            track(this)
        }
    }

    /**
     * Tracking method for when content play timed out
     */
    fun continuousPlaybackTimeout(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "cont_playback_timed_out")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when the continuous playback timeout prompt is shown
     */
    fun continuousPlaybackTimeoutPrompt(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "cont_playback_timeout_prompt")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when the continuous playback timeout is rejected
     */
    fun continuousPlaybackTimeoutRejected(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "cont_playback_timeout_rejected")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when the continuous playback timer is reset
     */
    fun continuousPlaybackTimerReset(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "cont_playback_timer_reset")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when a end card is shown
     */
    fun endCardDisplay(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "end_card_displayed")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when the fullscreen mode is displayed
     */
    fun fullscreen(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "full_screen_selected")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when the video playback is initiated
     */
    @JvmOverloads
    fun initiate(
        videoPosition: Int? = null,
        playlist: String,
        initiation: InitiationType,
        playlistSize: Int?,
        source: String,
        playlistPosition: Int?,
        recommendationId: String?,
        contentContext: String? = null
    ) {
        // Unlike the keys below, these three are written to defaults instead of to this one call's
        // properties, and each may be null.
        defaults.put("playlist_position", playlistPosition)
        defaults.put("recommendation_id", recommendationId)
        defaults.put("content_context", contentContext)
        with(EventProperties()) {
            put("event_type", "initiate")
            put("video_position", videoPosition)
            put("playlist", playlist)
            put("initiation_type", initiation.value)
            put("source", source)
            put("playlist_size", playlistSize)
            track(this)
        }
    }

    /**
     * Tracking method for when the player is loaded
     */
    fun loaded(videoPosition: Int? = null) {
        with(EventProperties()) {
            put("event_type", "player_loaded")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when the video displayed in full screen is minimized
     */
    fun minimize(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "minimized_full_screen")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when playback is paused
     */
    fun pause(videoPosition: Int) {
        // The watch is stopped before reading, unlike contentComplete, playbackComplete and
        // progress, which read it while it may still be running.
        stopWatch.stop()
        val elapsedSeconds = stopWatch.getElapsedSeconds()
        with(EventProperties()) {
            put("event_type", "playback_pause")
            put("video_position", videoPosition)
            put("duration_watched", elapsedSeconds)
            track(this)
        }
    }

    /**
     * Tracking method for when the content playback is completed
     */
    fun playbackComplete(videoPosition: Int) {
        val elapsedSeconds = stopWatch.getElapsedSeconds()
        with(EventProperties()) {
            put("event_type", "playback_completed")
            put("video_position", videoPosition)
            put("duration_watched", elapsedSeconds)
            track(this)
        }
    }

    /**
     * Tracking method for when a playback interruption ends
     */
    fun playbackInterruptEnd(videoPosition: Int) {
        stopWatch.start()
        with(EventProperties()) {
            put("event_type", "playback_interrupt_end")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method for when a playback is interrupted
     */
    fun playbackInterruptStart(videoPosition: Int) {
        // Paired with start() in playbackInterruptEnd; calling only one of the two leaves the
        // watch in the wrong state.
        stopWatch.stop()
        with(EventProperties()) {
            put("event_type", "playback_interrupt_start")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when a video starts playing
     */
    fun playbackStart(videoPosition: Int) {
        stopWatch.start()
        with(EventProperties()) {
            put("event_type", "playback_started")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method to disclose the playback is in progress
     */
    fun progress(videoPosition: Int, bitrate: Double) {
        val elapsedSeconds = stopWatch.getElapsedSeconds()
        with(EventProperties()) {
            put("event_type", "playback_progress")
            put("video_position", videoPosition)
            put("duration_watched", elapsedSeconds)
            put("bitrate", bitrate)
            track(this)
        }
    }

    /**
     * Tracking method to disclose the live playback is in progress
     */
    fun progressLive(bitrate: Double) {
        val elapsedSeconds = stopWatch.getElapsedSeconds()
        with(EventProperties()) {
            put("event_type", "playback_progress_live")
            // A live event always sends -1 as video_position, since progressLive takes no
            // position.
            put("video_position", -1)
            put("duration_watched", elapsedSeconds)
            put("bitrate", bitrate)
            track(this)
        }
    }

    /**
     * Tracking method when the playback of the video continues after pause
     */
    fun resume(videoPosition: Int) {
        stopWatch.start()
        with(EventProperties()) {
            put("event_type", "playback_resume")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Video player seeks a different video position
     */
    fun seek(videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "seek")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when the player resumes playing after a buffering state
     */
    fun stallingEnd(videoPosition: Int) {
        stopWatch.start()
        with(EventProperties()) {
            put("event_type", "stalling_ended")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method when the player goes to buffering state
     */
    fun stallingStart(videoPosition: Int) {
        // Paired with start() in stallingEnd, so buffering time sits between a stop and a start.
        stopWatch.stop()
        with(EventProperties()) {
            put("event_type", "stalling_started")
            put("video_position", videoPosition)
            track(this)
        }
    }

    /**
     * Tracking method disclosing that the video was stopped
     */
    fun stop(videoPosition: Int) {
        // Stopped before the reading, as in pause, so duration_watched is taken from a stopped
        // watch.
        stopWatch.stop()
        val elapsedSeconds = stopWatch.getElapsedSeconds()
        with(EventProperties()) {
            put("event_type", "playback_stop")
            put("video_position", videoPosition)
            put("duration_watched", elapsedSeconds)
            track(this)
        }
    }

    /**
     * Tracking method when a video button is clicked
     */
    fun videoClick(label: String, videoPosition: Int) {
        with(EventProperties()) {
            put("event_type", "video_button")
            put("video_position", videoPosition)
            put("button_text", label)
            track(this)
        }
    }

    /**
     * The copy shares the very same StopWatch object rather than a new one, so start or stop
     * through either event moves the clock for both.
     */
    constructor(videoEvent: VideoEvent) : this(videoEvent.videoId, videoEvent.accessLevel, videoEvent.live) {
        stopWatch = videoEvent.stopWatch
    }
}
