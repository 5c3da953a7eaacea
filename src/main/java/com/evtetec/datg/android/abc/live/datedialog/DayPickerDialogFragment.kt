/*
 * Shows a single-choice dialog of consecutive days around today and reports the confirmed day
 * through selectionAction. The day range comes from the configured backward and forward schedule
 * counts. newInstance stores the initially selected date in the arguments. onCreateDialog reads it
 * back, builds the date list and preselects the matching day. The list's click listener keeps
 * selectedIndex current, and the positive button passes that entry to selectionAction before
 * dismissing.
 */
package com.evtetec.datg.android.abc.live.datedialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getMidnight
import com.evtetec.datg.android.abc.common.extensions.getScheduleDaysBackward
import com.evtetec.datg.android.abc.common.extensions.getScheduleDaysForward
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.dtci.guardians.ui.schedule.setToStartOfDay
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Instrumented
class DayPickerDialogFragment : DialogFragment() {

    companion object {
        private const val SELECTED_DATE_KEY = "com.evtetec.datg.android.abc.live.datedialog.selecteddate"

        /**
         * A null date is stored as is; onCreateDialog then falls back to the start of today.
         */
        fun newInstance(selectedDate: Date?): DayPickerDialogFragment {
            val dlg = DayPickerDialogFragment()

            dlg.arguments = Bundle().also { args -> args.putSerializable(SELECTED_DATE_KEY, selectedDate) }
            return dlg
        }
    }

    private var selectedDate: Date? = null
    /**
     * Index into availableDates: set from the preselected date, changed on every list click and
     * read by the positive button.
     */
    private var selectedIndex: Int = 0
    private var availableDates: List<Date> = listOf()
    /**
     * Receives the day confirmed with the positive button; the default does nothing, so the caller
     * assigns it after newInstance.
     */
    var selectionAction: (Date) -> Unit = {}

    /**
     * Builds one date per day from numberDaysBehind days ago through numberDaysAhead days ahead;
     * for example startDaysBack 2 and numberDaysAhead 3 give the range -2..3, six dates starting
     * two days before today.
     */
    private fun createListAvailableDate(startDaysBack: Int, numberDaysAhead: Int): List<Date> {
        val cal = Calendar.getInstance()
        cal.setToStartOfDay()

        var startInPast = true
        // A negative backward count is clamped to zero, so the list then starts today and
        // startInPast stays true.
        val numberDaysBehind = Math.max(0, startDaysBack)

        if (startDaysBack >= 0) {
            startInPast = false
        }

        cal.add(Calendar.DAY_OF_YEAR, -numberDaysBehind)

        // The lambda reads the calendar before advancing it one day, so each date relies on map
        // visiting the range in order; index is the day offset from today, not a list position.
        return (-numberDaysBehind..numberDaysAhead).map(fun(index: Int): Date {
            // today keeps the reference calendar's own time instead of being reduced to midnight
            val resultDate = if (index == 0 && startInPast) {
                cal.time
            } else cal.time.getMidnight()

            cal.add(Calendar.DAY_OF_YEAR, 1)

            return resultDate
        })
    }

    private fun getSelectedIndex(dates: List<Date>, selectedDate: Date?): Int {
        // Compares at midnight so the time of day is ignored; a null selectedDate never matches.
        val guess = dates.indexOfFirst {
            val selectedDay = selectedDate?.getMidnight()
            val currentDay = it.getMidnight()

            selectedDay == currentDay
        }

        // indexOfFirst gives -1 when no day matches, which is clamped so the first entry is
        // preselected.
        return Math.max(0, guess)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the start of today when the argument is missing or is not a Date.
        selectedDate = if ((arguments?.getSerializable(SELECTED_DATE_KEY)) as? Date == null) {
            Calendar.getInstance()
                    .apply { setToStartOfDay() }
                    .time
        } else (arguments?.getSerializable(SELECTED_DATE_KEY)) as Date

        val app = getApplicationComponent()
        val currentLocale = Locale(app.geoStatusRepository().defaultLanguageLocale)
        // English shows month before day; every other language shows day before month.
        val dateFormat = if (currentLocale.language.equals("en")) "EEEE, MM/dd" else "EEEE, dd/MM"
        val dateFormatter = SimpleDateFormat(dateFormat, currentLocale)

        val prevDaysToShowList = Guardians.getScheduleDaysBackward()
        val nextDaysToShowList = Guardians.getScheduleDaysForward()

        availableDates = createListAvailableDate(prevDaysToShowList, nextDaysToShowList)
        selectedIndex = getSelectedIndex(availableDates, selectedDate)

        val builder = AlertDialog.Builder(requireContext())
                .setPositiveButton(resources.getString(R.string.day_picker_positive_button)) { _, _ ->
                    selectionAction(availableDates[selectedIndex])

                    dismiss()
                }
                .setNegativeButton(resources.getString(R.string.day_picker_negative_button)) { _, _ ->
                    dismiss()
                }

        // Labels are formatted in the same order as availableDates, so the checked position maps
        // directly onto that list.
        builder.setSingleChoiceItems(availableDates.map { dateFormatter.format(it) }.toTypedArray(), selectedIndex) { _, i ->
            selectedIndex = i
        }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
