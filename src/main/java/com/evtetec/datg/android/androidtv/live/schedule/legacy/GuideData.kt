package com.evtetec.datg.android.androidtv.live.schedule.legacy

import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow

/** The legacy guide: its channels, the window in milliseconds, and one row per channel. */
data class GuideData(
    val channels: List<Channel>,
    val timeStart: Long,
    val timeEnd: Long,
    val rows: List<ScheduleRow>
)
