// Stand-in for the legacy schedule grid's resource holders: its styleables, default layout, view ids and strings
package com.evtetec.dtci.guardians.ui.schedule.legacy

import com.evtetec.dtci.guardians.ui.schedule.R

object LegacyStyleableResources {
    val ScheduleView = R.styleable.ScheduleView
    val ScheduleView_layout = R.styleable.ScheduleView_layout
    val SlidingConstraintLayout = R.styleable.SlidingConstraintLayout
    val SlidingConstraintLayout_minViewWidth = R.styleable.SlidingConstraintLayout_minViewWidth
    val SlidingConstraintLayout_slidingGuideline = R.styleable.SlidingConstraintLayout_slidingGuideline
}

object ResourceDefaults {
    val scheduleViewLayout = R.layout.schedule_view
}

object ResourceIds {
    val scheduleViewLegacyHeader = R.id.scheduleTitleContainer
    val scheduleViewLegacyColumnHeaderRecycler = R.id.columnHeaderRecycler
    val scheduleViewLegacyRecycler = R.id.scheduleViewRecycler
}

object ScheduleStrings {
    val timeSlotAnnouncement = R.string.schedule_time_announcement
    val startTimeAnnouncement = R.string.schedule_upcoming_announcement
    val headerImageFallback = R.string.schedule_row_header_announcement
    val slotDescription = R.string.schedule_slot_click_label
}
