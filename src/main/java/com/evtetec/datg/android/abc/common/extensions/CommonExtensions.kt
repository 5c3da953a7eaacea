/*
 * Top-level helpers used across the app: picking modules out of layout lists, formatting and
 * comparing dates and calendars, fuzzy text matching for search, sizing a 16:9 player to the
 * screen, and building colored or clickable spans. Most functions are independent. The date
 * formatters all route through the private Date?.format, which pins Locale.US and turns a null
 * date into an empty string. The similarity checks in search chain isWithinSearch to similarity to
 * editDistance. The player-size functions repeat the same aspect-ratio fit on the current display
 * metrics.
 */
package com.evtetec.datg.android.abc.common.extensions

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.widget.EditText
import com.evtetec.datg.nebula.pluto.model.Button
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Observable
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.MissingResourceException
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Yields the position of the first ABOUT module, or -1 when the list has none.
 */
fun List<LayoutModule>.about(): Int {
    return indexOfFirst {
        LayoutModuleType.ABOUT == it.type
    }
}

/**
 * Returns the first FreeText module whose descriptors include SHOW. Modules of other types, and
 * FreeText modules with null descriptors, are skipped. Returns null when nothing qualifies.
 */
fun List<LayoutModule>.getKeyInformation(): FreeText? {
    this.forEach {
        val freeTextModule = it as? FreeText
        val isShowDescriptor = freeTextModule?.let { modules ->
            modules.descriptors
                    ?.let { descriptors -> descriptors.contains(FreeText.Descriptor.SHOW) }
                    ?: false
        } ?: false

        if (isShowDescriptor) {
            return freeTextModule
        }
    }
    return null
}

/**
 * A null list counts as not containing the item, so this returns true.
 */
fun <T> List<T>?.doesNotContain(item: T): Boolean {
    return !(this?.contains(item) ?: false)
}

/**
 * Builds a calendar in the default time zone, shifts it by offsetDays (negative values move back),
 * then sets hour, minute and second to zero.
 */
fun Date.calculateScheduleStart(offsetDays: Int? = null): Calendar {
    return GregorianCalendar().apply {
        time = this@calculateScheduleStart

        offsetDays?.let {
            // add carries into month and year, so adding one day to the last day of a year lands
            // on the first day of the next.
            add(Calendar.DAY_OF_YEAR, offsetDays)
        }
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }
}

@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned {
    // API 24 and later need an explicit mode flag; older releases only have the one-argument form,
    // which is deprecated, hence the suppression.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun isInt(string: String?): Boolean {
    try {
        // A null string skips parsing through the safe call and so yields true; only a non-numeric
        // or out-of-range string reaches the catch.
        string?.toInt()
        return true
    } catch (e: NumberFormatException) {
        return false
    }
}

fun EditText.clear() {
    this.setText("")
}

//Utilities to enable conversion between millis and seconds
fun toSeconds(millis: Int): Int {
    return TimeUnit.MILLISECONDS.toSeconds(millis.toLong()).toInt()
}
fun toSeconds(millis: Long): Long {
    return TimeUnit.MILLISECONDS.toSeconds(millis)
}
/**
 * Integer division drops the sub-second part: 2750 gives 2000, and -1500 gives -1000, since
 * division truncates toward zero.
 */
fun roundMillisToPreviousSecondInMillis(millis: Int): Int {
    return (millis / 1000) * 1000
}

/**
 * Float division then rounding: 1 of 3 is 33.33, giving 33. With full 0, a zero part gives NaN,
 * which rounds to 0, and a positive part gives infinity, which rounds to Int.MAX_VALUE.
 */
fun percentOf(part: Int, full: Int): Int {
    return Math.round(part.toFloat() / full * 100)
}

/**
 * Folds left, so [a, b, c] becomes concatArrayEager(concatArrayEager(a, b), c). Items come out in
 * list order while all sources are subscribed up front. reduce throws on an empty list.
 */
fun <T> List<Observable<T>>.concatEager(): Observable<T> = reduce { acc, current ->
    Observable.concatArrayEager(acc, current)
}

/**
 * Counts whole days from this to that by comparing their midnights. For example, an evening and a
 * morning two calendar days later give 2, and a later receiver gives a negative count. convert
 * truncates any leftover fraction.
 */
fun Date.daysBefore(that: Date): Int {
    val currentMidnight = this.midnight.time
    val dateMidnight = that.midnight.time

    val diff = dateMidnight - currentMidnight
    val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    return days.toInt()
}

val Date.midnight: Date
    get() {
        // The locale only affects week rules; the time zone is still the device default.
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = this
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
/**
 * The JVM name keeps this function from clashing with the getter generated for the midnight
 * property, which has the same signature.
 */
@JvmName("getMidnightFun") fun Date.getMidnight() = midnight

/**
 * Sets the last millisecond of the same day in the default time zone, the counterpart of midnight.
 */
val Date.endOfDay: Date
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.time
    }
@JvmName("getEndOfDayFun") fun Date.getEndOfDay() = endOfDay

fun Date.getTimeBoundaries(): Pair<String, String> {
    // Produces a pair shaped like "yyyyMMdd-0000" and "yyyyMMdd-2359" for the receiver's day.
    return getScheduleFormatWithMins(midnight) to getScheduleFormatWithMins(endOfDay)
}

/**
 * "M/dd" leaves the month unpadded but pads the day.
 */
fun getScheduleTabFormattedDate(date: Date?): String {
    return date.format("M/dd")
}

fun getScheduleFormatWithMins(date: Date?): String {
    return date.format("yyyyMMdd-HHmm")
}

fun getWeekDay(date: Date?): String {
    return date.format("EEE")
}

fun getWeekDayWithFullDate(date: Date?): String {
    // The month text is wrapped in single quotes, so SimpleDateFormat prints it literally instead
    // of reading its letters as pattern codes. The result is the full weekday name, the custom
    // month abbreviation, the day and the year.
    return date.format("EEEE, '" + date.getAbbreviateMonth() + "' d, yyyy")
}

fun getWeekDayWithShortDate(date: Date?): String {
    return date.format("EEE M/dd")
}

fun getShortDateWithFullYear(date: Date?): String {
    return date.format("MM/dd/yyyy")
}

fun getYearOnly(date: Date?): String {
    return date.format("yyyy")
}

fun getShortDate(date: Date?): String {
    return date.format("MM/dd/yy")
}
/**
 * These JVM names keep the extension versions from clashing with the top-level functions of the
 * same name, which compile to identical static signatures.
 */
@JvmName("weekDay") fun Date?.getWeekDay() = getWeekDay(this)
@JvmName("weekDayWithFullDate") fun Date?.getWeekDayWithFullDate() = getWeekDayWithFullDate(this)
@JvmName("weekDayWithShortDate") fun Date?.getWeekDayWithShortDate() = getWeekDayWithShortDate(this)
@JvmName("yearOnly") fun Date?.getYearOnly() = getYearOnly(this)
@JvmName("shortDate") fun Date?.getShortDate() = getShortDate(this)

fun getTimeFormat(date: Date?): String {
    // 12-hour clock with a zero-padded hour and an AM/PM marker, always in US form.
    return date.format("hh:mm aaa")
}

fun Date.timeFormatLocale(locale: Locale, context: Context): String {
    // Follows the device's 24-hour setting; the locale only controls the AM/PM text.
    val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    return SimpleDateFormat(timeFormat, locale).format(this)
}

/**
 * "Z" gives the numeric zone offset of the default time zone, such as "-0500".
 */
fun Date.getOffset(): String = format("Z")

/**
 * A new formatter is built on each call with Locale.US, so output does not change with the device
 * language.
 */
private fun Date?.format(format: String): String {
    return this?.let {
        SimpleDateFormat(format, Locale.US).format(it)
    } ?: ""
}

/**
 * Returns an empty string for null. June, July and Sept are spelled longer than the three-letter
 * forms used for the other months.
 */
private fun Date?.getAbbreviateMonth(): String {
    var monthStr = ""
    this ?: return monthStr
    val cal = Calendar.getInstance()
    cal.time = this

    monthStr = when (cal.get(Calendar.MONTH)) {
        Calendar.JANUARY -> "Jan"

        Calendar.FEBRUARY -> "Feb"

        Calendar.MARCH -> "Mar"

        Calendar.APRIL -> "Apr"

        Calendar.MAY -> "May"

        Calendar.JUNE -> "June"

        Calendar.JULY -> "July"

        Calendar.AUGUST -> "Aug"

        Calendar.SEPTEMBER -> "Sept"

        Calendar.OCTOBER -> "Oct"

        Calendar.NOVEMBER -> "Nov"

        Calendar.DECEMBER -> "Dec"

        else -> ""
    }

    return monthStr
}

/**
 * Each calendar's fields are read in its own time zone, so the two calendars should share a zone
 * for the comparison to mean the same day.
 */
fun Calendar.isSameDay(calendarCompare: Calendar): Boolean {
    return (this.get(Calendar.YEAR) == calendarCompare.get(Calendar.YEAR) &&
            this.get(Calendar.DAY_OF_YEAR) == calendarCompare.get(Calendar.DAY_OF_YEAR))
}

/**
 * Both bounds are inclusive.
 */
fun Calendar.isInBetween(startDate: Calendar, endDate: Calendar): Boolean {
    return ((startDate.timeInMillis <= this.timeInMillis) && (this.timeInMillis <= endDate.timeInMillis))
}

fun Calendar.isTomorrow(calendarCompare: Calendar): Boolean {
    // Works on a copy so the caller's calendar is not moved back.
    val calendarThatIsSubjectToBeTomorrow = calendarCompare.clone() as Calendar
    calendarThatIsSubjectToBeTomorrow.add(Calendar.DAY_OF_MONTH, -1)

    val dayOfMonthCurrent = this.get(Calendar.DAY_OF_MONTH)
    val dayOfMonthCompare = calendarThatIsSubjectToBeTomorrow.get(Calendar.DAY_OF_MONTH)
    val isConsecutiveDay = (dayOfMonthCurrent == dayOfMonthCompare)
    val monthCurrent = this.get(Calendar.MONTH)
    val monthCompare = calendarThatIsSubjectToBeTomorrow.get(Calendar.MONTH)
    // Only day of month and month are compared. When this falls on the last day of a month and the
    // argument on the first of the next, the copy rolls back into the earlier month, so both
    // fields match.
    val isLastDayOfTheMonthTransition = (monthCurrent == monthCompare)

    return isConsecutiveDay && isLastDayOfTheMonthTransition
}

/**
 * "en-US" becomes language and country, and a three-part tag adds a variant. Null or any other
 * part count gives an empty locale. The inner return exits parseLocale directly.
 */
private fun parseLocale(language: String?): Locale {
    return language?.split("-")?.let {
        return when (it.size) {
            2 -> Locale(it[0], it[1])
            3 -> Locale(it[0], it[1], it[2])
            else -> Locale("", "")
        }
    } ?: Locale("", "")
}

fun isLocale(language: String?): Boolean {
        val languageSymbolic = parseLocale(language)
        var isValidLocale = false
        try {
            // The ISO 3 lookups throw MissingResourceException for codes without a three-letter
            // form. An empty locale, including one parsed from a bare language such as "en",
            // yields empty codes and so is rejected.
            if (languageSymbolic.isO3Language != "" && languageSymbolic.isO3Country != "") {
                isValidLocale = true
            }
        } catch (mrex: MissingResourceException) {
            // no ISO 3 code available, so this is not a valid locale
        }
        return isValidLocale
}

/**
 * Hashes the UTF-8 bytes and prints each byte as two lowercase hex digits, giving 64 characters.
 * Negative bytes are formatted unsigned. Null input returns null.
 */
fun sha256(inputString: String?): String? = inputString?.let {
        return MessageDigest
                .getInstance("SHA-256")
                .digest(it.toByteArray())
                .fold(StringBuilder()) { sb, it -> sb.append("%02x".format(it)) }
                .toString()
}

/**
 * Locale.US avoids language-specific case rules such as the Turkish dotted and dotless i.
 */
val String.lowerCase: String
    get() = toLowerCase(Locale.US)

/**
 * Result is 1 minus the edit distance divided by the longer length, in the range 0 to 1, and
 * case-insensitive. For "kitten" and "sitting", the distance is 3 over length 7, giving about
 * 0.571.
 */
fun String.similarity(other: String): Double {
    val longer = this
    val shorter = other
    if (longer.length < shorter.length) { // longer should always have greater length
        return shorter.similarity(longer)
    }
    val longerLength = longer.length
    if (longerLength == 0) {
        return 1.0
    } /* both strings are zero length */
    return (longerLength - editDistance(longer, shorter)) / longerLength.toDouble()
}

/**
 * Single-row Levenshtein distance after lowercasing with the default locale. Each step uses three
 * cells: costs[i2 - 1], still holding the previous row, gives the diagonal; costs[i2] gives the
 * cell above; lastValue gives the current row's left cell. The left cell is written back one
 * position behind.
 */
private fun editDistance(first: String, second: String): Int {
    val arg1 = first.toLowerCase()
    val arg2 = second.toLowerCase()
    val costs = IntArray(arg2.length + 1)
    var i1 = 0
    while (i1 <= arg1.length) {
        var lastValue = i1
        var i2 = 0
        while (i2 <= arg2.length) {
            if (i1 == 0) {
                // The first row is the cost of inserting i2 characters into an empty prefix.
                costs[i2] = i2
            } else {
                if (i2 > 0) {
                    var newValue = costs[i2 - 1]
                    if (arg1[i1 - 1] != arg2[i2 - 1]) newValue = min(min(newValue, lastValue), costs[i2]) + 1
                    costs[i2 - 1] = lastValue
                    lastValue = newValue
                }
            }
            i2++
        }
        // Stores the row's final cell, which the inner loop never writes back itself.
        if (i1 > 0) costs[arg2.length] = lastValue
        i1++
    }
    return costs[arg2.length]
}

fun <T : Any> List<Any>.hasItemType(itemType: Class<T>): Boolean {
    // Matches the exact runtime class only, so subclasses of itemType do not count.
    return filter {
        it.javaClass == itemType
    }.isNotEmpty()
}

/**
 * Only the receiver is lowercased and trimmed; searchText is used as given. For "the batman" and
 * "batmn", the substring test fails and the whole text scores 0.5. The word "batman" scores 5/6,
 * which passes the 0.65 default.
 */
fun String.isWithinSearch(searchText: String, offset: Double = 0.65): Boolean {
    val normalizedText = this.toLowerCase().trim()
    if (normalizedText.contains(searchText) || normalizedText.similarity(searchText) >= offset) {
        return true
    }

    // Splits on single spaces, so repeated spaces leave empty words, which score 0 against a
    // non-empty search.
    val wordsInText = normalizedText.split(" ")
    wordsInText.forEach { word ->
        if (word.similarity(searchText) >= offset) {
            return true
        }
    }

    return false
}

fun List<Button>?.containsType(buttonPressType: String): Boolean {
    // A null list gives false. Each button's onPress value is compared with the given type string.
    return (this.orEmpty().map {
        it.onPress
    }.contains(buttonPressType))
}

fun String.findLastUrl(): String? {
    val urlMatcher = Patterns.WEB_URL.matcher(this);
    var lastUrl: String? = null

    // Walks every web URL match and keeps the last one; null when there is none.
    while (urlMatcher.find()) {
        lastUrl = urlMatcher.group()
    }

    return lastUrl
}

fun Context.getPlayerWidth(): Int {
    val displayMetrics = resources.displayMetrics

    val height = displayMetrics.heightPixels
    val width = displayMetrics.widthPixels

    // Fits a 16:9 box inside the screen. On a 2400x1080 display the ratio 2.22 exceeds 1.78, so
    // the width is limited to 1080*16/9 = 1920; otherwise the full width is used.
    return if (width / height.toDouble() > (16 / 9.toDouble())) Math.round((height * 16 / 9.toDouble())).toInt() else width
}

fun Context.getPlayerHeight(): Int {
    val displayMetrics = resources.displayMetrics

    val height = displayMetrics.heightPixels
    val width = displayMetrics.widthPixels

    // Mirrors getPlayerWidth. On a 1080x2400 portrait screen the height is 1080*9/16 = 607.5,
    // which rounds to 608.
    return if (width / height.toDouble() > (16 / 9.toDouble())) height else Math.round((width * 9 / 16.toDouble())).toInt()
}

val Context.playerWidth @JvmName("playerWidth") get() = getPlayerWidth()
val Context.playerHeight @JvmName("playerHeight") get() = getPlayerHeight()

fun Context.playerSize(): String {
    var width = 0
    var height = 0

    val displayMetrics = resources.displayMetrics

    height = displayMetrics.heightPixels
    width = displayMetrics.widthPixels

    // Same fit as the two functions above; for example, 2400x1080 returns "1920x1080".
    if (width / height.toDouble() > (16 / 9.0)) {
        width = Math.round((height * 16 / 9.0)).toInt()
    } else {
        height = Math.round((width * 9 / 16.0)).toInt()
    }

    return "${width}x${height}"
}

/**
 * The plain text comes first, followed by a space, then the receiver in the given color. colorId
 * is passed straight to ForegroundColorSpan as a color value.
 */
fun String.spannableBuilderForColor(nonColoredText: String, colorId: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val nonColoredString = SpannableString("$nonColoredText ")
    val coloredString = SpannableString(this).apply {
        setSpan(ForegroundColorSpan(colorId), 0, this.length, 0)
    }
    builder.append(nonColoredString)
    builder.append(coloredString)

    return builder
}

fun String.stripBuildNumber(): String {
    return this.split('.').subList(0, 3).joinToString(".")
}

fun String.replaceLinksWithUrl(mapOfLinks: Map<ClickableSpan, String>, linkColor: Int? = null, flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableString? {
    return if(mapOfLinks.isNotEmpty()) {
        // The [[ and ]] markers are removed before searching. So "Read our [[Terms]]" with the
        // value "Terms" spans positions 9 to 14 of "Read our Terms".
        val modifiedText = this.replace("[[", "").replace("]]", "")
        val spannableString = SpannableString(modifiedText)

        mapOfLinks.forEach {
            val entry = it.value
            // Only the first occurrence of each link text is spanned; any text not found makes the
            // whole call return null.
            val start = modifiedText.indexOf(entry)
            val end = start + entry.length

            if(start < 0 || end > this.length) {
                return null
            }

            spannableString.setSpan(it.key, start, end, flag)
            linkColor?.let { link ->
                spannableString.setSpan(ForegroundColorSpan(link), start, end, flag)
            }
        }

        spannableString
    } else {
        null
    }
}

fun <E> isNullOrEmpty(list: List<E>?): Boolean {
    return list == null || list.isEmpty()
}

fun <E> isNotNullOrEmpty(myList: List<E>?): Boolean {
    return !isNullOrEmpty(myList)
}
/**
 * The JVM name avoids clashing with the top-level isNotNullOrEmpty, which has the same static
 * signature.
 */
@JvmName("isNotNullOrEmptyExt") fun <E> List<E>?.isNotNullOrEmpty() = isNotNullOrEmpty(this)

/**
 * Runs block with both values smart-cast to non-null only when neither is null. The result can
 * still be null if block returns null.
 */
inline fun <T1: Any, T2: Any, R: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}
