// Stand-in for the schedule library's item types, metadata text builder and accessibility helpers
package com.evtetec.dtci.guardians.ui.schedule.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

enum class ScheduleItemType { DAILY_SHOW, STANDARD_EPISODE, MOVIE_OR_SPECIAL, GENERIC_PROGRAMMING }

/** Joins text portions, and their spoken forms, with [separator]; [newLine] starts a new line. */
open class ScheduleItemTextBuilder(private val context: Context, private val separator: CharSequence) {
    private val text = StringBuilder()
    private val description = StringBuilder()

    private fun StringBuilder.appendPortion(portion: CharSequence?) {
        if (portion.isNullOrBlank()) return
        if (isNotEmpty() && last() != '\n') append(separator)
        append(portion)
    }

    fun appendText(portion: CharSequence?) = text.appendPortion(portion)

    fun appendContentDescription(portion: CharSequence?) = description.appendPortion(portion)

    fun formatText(@StringRes resId: Int, vararg args: Any): String = context.getString(resId, *args)

    internal fun breakLine() {
        if (text.isNotEmpty()) text.append('\n')
    }

    fun build() = text.toString().trim() to description.toString()
}

fun <T : ScheduleItemTextBuilder> T.newLine() = apply { breakLine() }

/** Appends the title, and the episode info for items of [types]. */
fun ScheduleItemMetadataBuilder.includeType(vararg types: ScheduleItemType) = appendTitle("").appendEpisodeInfo(*types)

/** Appends the original air date for items not of [types]. */
fun ScheduleItemMetadataBuilder.excludeType(vararg types: ScheduleItemType) =
    appendAirDate(*ScheduleItemType.values().filterNot { it in types }.toTypedArray())

/** Appends the rating for items of [types] (all when empty). */
fun ScheduleItemMetadataBuilder.displayOptions(types: Array<ScheduleItemType>) = appendSubtitle(*types)

object AccessibilityUtil {
    /** Has screen readers announce [clickLabel] as the view's click action. */
    fun applyAccessibility(view: View, clickLabel: CharSequence) =
        ViewCompat.replaceAccessibilityAction(view, AccessibilityActionCompat.ACTION_CLICK, clickLabel, null)

    fun announce(view: View, text: CharSequence? = view.contentDescription) = view.announceForAccessibility(text)
}

object ScheduleAccessibilityUtil {
    fun isScreenReaderEnabled(context: Context) =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true
}
