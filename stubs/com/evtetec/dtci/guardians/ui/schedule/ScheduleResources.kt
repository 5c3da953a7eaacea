// Stand-in for the schedule library's resource holders: the R ids its views, layouts, drawables and strings use
package com.evtetec.dtci.guardians.ui.schedule

object ScheduleIdResources {
    val timelineTime = R.id.scheduleTimelineTime
    val clockIndicator = R.id.scheduleClockIndicator
    val title = R.id.scheduleItemTitle
    val background = R.id.scheduleItemBackground
    val infoText = R.id.scheduleItemInfo
    val slotContainer = R.id.scheduleItemSlots
    val scheduleViewTitle = R.id.scheduleViewTitle
    val scheduleViewButton = R.id.scheduleViewButton
    val scheduleViewRowLogo = R.id.scheduleViewRowLogo
    val scheduleViewRowTitle = R.id.scheduleViewRowTitle
    val scheduleViewRowDivider = R.id.scheduleViewRowDivider
    val scheduleViewRowChevron = R.id.scheduleViewRowChevron
    val scheduleViewRowRecycler = R.id.scheduleViewRowRecycler
    val scheduleViewRowHeader = R.id.scheduleViewRowHeader
    val expandTitle = R.id.scheduleExpandTitle
    val expandSubtitle = R.id.scheduleExpandSubtitle
    val expandDescription = R.id.scheduleExpandDescription
    val expandInfo = R.id.scheduleExpandInfo
    val expandImage = R.id.scheduleExpandImage
    val expandButtonContainer = R.id.scheduleExpandButtons
    val expandButton = R.id.scheduleExpandButton
    val expandLogo = R.id.scheduleExpandLogo
    val expandLogoFallback = R.id.scheduleExpandLogoFallback
    val expandTime = R.id.scheduleExpandTime
    val expandClose = R.id.scheduleExpandClose
}

object ScheduleLayouts {
    val categoryRow = R.layout.schedule_category_row
    val scheduleRow = R.layout.schedule_row
    val scheduleItem = R.layout.schedule_item
    val timelineItem = R.layout.schedule_timeline_item
    val ITEM_SCHEDULE_EXPANDED = R.layout.schedule_expanded_item
    val BUTTON_SCHEDULE = R.layout.schedule_button
}

object ScheduleDrawables {
    val scheduleRowDivider = R.drawable.schedule_row_divider
    val focusedBackground = R.drawable.schedule_item_focused
    val selectedBackground = R.drawable.schedule_item_selected
    val SCHEDULE_EXPAND_BUTTON_BACKGROUND_WHITE = R.drawable.schedule_button_white
    val SCHEDULE_EXPAND_BUTTON_BACKGROUND_TRANSPARENT = R.drawable.schedule_button_transparent
    val SCHEDULE_EXPAND_BUTTON_WATCHED = R.drawable.schedule_button_watched
    val SCHEDULE_EXPAND_BUTTON_WATCHLIST = R.drawable.schedule_button_watchlist
}

object ScheduleStrings {
    val slotClickLabel = R.string.schedule_slot_click_label
    val timeAnnouncement = R.string.schedule_time_announcement
    val upcomingAnnouncement = R.string.schedule_upcoming_announcement
    val rowHeaderAnnouncement = R.string.schedule_row_header_announcement
    val durationHoursMinutes = R.string.schedule_duration_hours_minutes
    val durationMinutes = R.string.schedule_duration_minutes
    val episodeInfo = R.string.schedule_episode_info
    val spokenEpisodeInfo = R.string.schedule_spoken_episode_info
    val timeRemaining = R.string.schedule_time_remaining
    val spokenTimeRemaining = R.string.schedule_spoken_time_remaining
}
