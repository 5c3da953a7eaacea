package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import androidx.annotation.IdRes
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources

/**
 * View ids supplied from the layout of an expanded schedule item
 */
data class ScheduleExpandViewIds(
    @IdRes val title: Int = ScheduleIdResources.expandTitle,
    @IdRes val subtitle: Int = ScheduleIdResources.expandSubtitle,
    @IdRes val description: Int = ScheduleIdResources.expandDescription,
    @IdRes val info: Int = ScheduleIdResources.expandInfo,
    @IdRes val image: Int = ScheduleIdResources.expandImage,
    @IdRes val buttonContainer: Int = ScheduleIdResources.expandButtonContainer,
    @IdRes val button: Int = ScheduleIdResources.expandButton,
    @IdRes val logo: Int = ScheduleIdResources.expandLogo,
    @IdRes val logoFallback: Int = ScheduleIdResources.expandLogoFallback,
    @IdRes val time: Int = ScheduleIdResources.expandTime,
    @IdRes val close: Int = ScheduleIdResources.expandClose,
)
