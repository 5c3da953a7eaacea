/*
 * Turns a category click into a scroll. Invoking it with a CategoryItem scrolls the held
 * ScheduleView to that item's categoryId.
 */
package com.evtetec.datg.android.androidtv.live.view

import com.evtetec.dtci.guardians.ui.schedule.CategoryItem
import com.evtetec.dtci.guardians.ui.schedule.ScheduleView

/**
 * As a Function1, it can be passed wherever a (CategoryItem) -> Unit lambda is expected.
 */
internal class ScheduleCategoryClickListener (private val scheduleView: ScheduleView) : Function1<CategoryItem, Unit> {
    override fun invoke(category: CategoryItem) {
        scheduleView.scrollToCategory(category.categoryId)
    }
}
