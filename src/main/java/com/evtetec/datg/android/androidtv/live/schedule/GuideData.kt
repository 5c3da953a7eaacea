/*
 * Pairs a millisecond time window with the schedule rows it covers.
 */
package com.evtetec.datg.android.androidtv.live.schedule

import com.evtetec.dtci.guardians.ui.schedule.ScheduleHelper

data class GuideData(
    val startTimeMs: Long,
    val endTimeMs: Long,
    val rows: List<ScheduleHelper>
)
