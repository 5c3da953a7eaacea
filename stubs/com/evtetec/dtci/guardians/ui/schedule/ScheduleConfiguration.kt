// Stand-in for the schedule library's grid configuration: the time window shown and the width of one time segment
package com.evtetec.dtci.guardians.ui.schedule

class ScheduleConfiguration(
    var startTime: Long,
    var endTime: Long,
    /** Width in pixels of one time segment. */
    val pixelWidth: Float,
    val timeSegmentMinutes: Int,
    val focusAlignmentEnabled: Boolean,
    val slotsEnabled: Boolean = false,
    private val accessibilityEnabled: Boolean = false
) {
    val durationMinutes get() = timeSegmentMinutes.toLong()
    val slotWidth get() = pixelWidth
    val slotDurationMinutes get() = timeSegmentMinutes
    val currentTime get() = System.currentTimeMillis()

    fun isAccessibilityEnabled() = accessibilityEnabled
}
