// Stand-in for the legacy schedule grid's resource holders: its styleables, default layout and view ids
package com.evtetec.dtci.guardians.ui.schedule.legacy

import com.evtetec.dtci.guardians.ui.schedule.R

object LegacyStyleableResources {
    val ScheduleView = R.styleable.ScheduleView
    val ScheduleView_layout = R.styleable.ScheduleView_layout
    val SlidingConstraintLayout = R.styleable.SlidingConstraintLayout
    val SlidingConstraintLayout_minViewWidth = R.styleable.SlidingConstraintLayout_minViewWidth
    val SlidingConstraintLayout_slidingGuideline = R.styleable.SlidingConstraintLayout_slidingGuideline
}
