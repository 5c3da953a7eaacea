/*
 * Shows a two-line day header for the schedule guide, with the weekday over a numeric date ordered
 * for the locale. It also gives the parent view a spoken full date and marks it as an
 * accessibility heading.
 */
package com.evtetec.datg.android.abc.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setIsAccessibilityHeading
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HeaderScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.guide_header_text_view, this)
    }

    fun setDate(date: Date, locale: Locale) {

        // English puts the month before the day and other languages put the day first; the newline
        // places the short weekday above the date.
        val dayFormat = SimpleDateFormat(if (locale.language == "en") "EE\nMM/dd" else "EE\ndd/MM", locale)
        val accessibilityFormat = SimpleDateFormat(if (locale.language == "en") "EEEE MMMM d" else "EEEE d MMMM", locale)
        val dateString = dayFormat.format(date)

        val scheduleHeaderView = findViewById<View>(R.id.guideHeaderTextView) as TextView
        scheduleHeaderView.text = dateString

        // The description goes on the parent, not this view. If the header has no parent yet, or
        // the parent is not a View, only the visible text is set.
        val parent = parent

        // describe the schedule header's parent and mark it as an accessibility heading
        if (parent is View) {
            val headerDateString = accessibilityFormat.format(date)
            parent.contentDescription = context.getString(R.string.live_schedule_content_description, headerDateString)
            parent.setIsAccessibilityHeading(true)
        }
    }

}
