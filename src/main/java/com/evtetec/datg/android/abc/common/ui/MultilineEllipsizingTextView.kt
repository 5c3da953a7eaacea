package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/**
 * This class extends [androidx.appcompat.widget.AppCompatTextView] to add the capability to ellipsize multiline text.
 * You can limit the number of lines by using the 'android:maxLines' attribute in XML or [maxLines]
 * in code. The number of lines is also limited by the height of the view.
 * It works by generating a working [android.text.StaticLayout] to analyze the text, then generate a
 * new, ellipsized string that is set via [setText].
 */
class MultilineEllipsizingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Extra spacing added to each line.
     */
    private var lineAddVertPad = 0f

    /**
     * Line spacing multiplier.
     */
    private var lineSpacingMult = 1.0f

    /**
     * Set by changes to text, maxLines or size. It is cleared in onDraw, where ellipsizing runs
     * once the view has been measured.
     */
    private var isStale = false

    private var fullText: CharSequence = text ?: ""

    /**
     * Matches any run of trailing . ! ? , ; : or … so the added ellipsis never follows
     * punctuation. For example, "world." ends up as "world…".
     */
    private val endPunctuationPattern = Pattern.compile("[.!?,;:\u2026]*$", Pattern.DOTALL)

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines),
                defStyleAttr, 0)
        // MAX_VALUE means unlimited, and hasSpaceLimitation treats only that value as no limit.
        maxLines = ta.getInt(0, Integer.MAX_VALUE)
        ta.recycle()
    }

    /**
     * Returns an ellipsized version of [display], containing as much of the beginning of [display]
     * as will fit within this view.
     * **NOTE:** This always appends an ellipsis (…).
     */
    private fun createEllipsizedText(display: CharSequence): CharSequence {
        // Offset just past the last allowed line. chunkLen is at least 1, so at least one
        // character is dropped. For example, a length of 120 with the line ending at 90 keeps the
        // first 90 characters.
        val end = createWorkingLayout(display).getLineEnd(getLineCountToDisplay() - 1)
        val chunkLen = Math.max(display.length - end, 1)

        var chunked = fullText.subSequence(0, display.length - chunkLen).toString()
        chunked = chunked.trim()

        var noEndPunct = stripEndPunctuation(chunked)

        // Remove one whitespace delimited chunk at a time while it doesn't fit.
        do {
            val lastSpace = chunked.lastIndexOf(' ')
            if (lastSpace == -1) {
                break
            }
            chunked = chunked.substring(0, lastSpace)
            chunked = chunked.trim()
            noEndPunct = stripEndPunctuation(chunked)
        } while (!fitsInLayout("$noEndPunct\u2026"))

        // Keep the spans of the original text.
        val ellipsized = SpannableStringBuilder("$noEndPunct\u2026")
        if (fullText is Spanned) {
            // Copies spans by offset from the start of fullText over the ellipsized length.
            TextUtils.copySpansFrom(fullText as Spanned, 0, ellipsized.length, null,
                    ellipsized, 0)
        }

        return ellipsized
    }

    /**
     * Creates a [android.text.StaticLayout] used for studying the text to be ellipsized.
     * @param fullText The complete text to be laid out
     */
    private fun createWorkingLayout(fullText: CharSequence): Layout {
        // Width excludes horizontal padding and relies on measuredWidth, so results are meaningful
        // only after measuring. includePad is false.
        return StaticLayout(fullText, paint,
                measuredWidth - paddingStart - paddingEnd,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMult, lineAddVertPad, false)
    }

    /**
     * Returns whether [text] fits within this view given the current text size and view bounds.
     */
    private fun fitsInLayout(text: CharSequence): Boolean {
        return createWorkingLayout(text).lineCount <= getLineCountToDisplay()
    }

    /**
     * Returns the number of lines that can be displayed within the current view height.
     * This accounts for limitations of the text view size when set in layout files as 'dp' i.e.:
     * android:maxLines="3"
     * android:layout_height="50dp"
     */
    private val fullyVisibleLinesCount: Int
        get() {
            // An empty layout still has one line, whose bottom gives the line height.
            val workingLayout = createWorkingLayout("")
            val linesFullyDisplayed = (height.toDouble()
                    - compoundPaddingTop
                    - compoundPaddingBottom) /
                    workingLayout.getLineBottom(0)

            // For example, a height of 100, vertical padding of 20 and line height of 30 give 80 /
            // 30 = 2.67, which rounds down to 2. A partly visible line does not count.
            return Math.floor(linesFullyDisplayed).toInt()
        }

    /**
     * Returns whether a maximum line count is set.
     */
    private fun hasSpaceLimitation(): Boolean {
        return maxLines != Integer.MAX_VALUE
    }

    /**
     * Returns the number of lines that this view will attempt to display given the current view
     * bounds.
     */
    private fun getLineCountToDisplay(): Int {
        // When limited, the smaller of maxLines and the height-based count (never below 1) is used.
        return if (!hasSpaceLimitation()) maxLines else Math.min(maxLines,
                Math.max(DEF_LINE_COUNT_TO_DISPLAY, fullyVisibleLinesCount))
    }

    /**
     * Restores the original text, then re-ellipsizes.
     */
    private fun resetText() {
        var workingText: CharSequence? = fullText
        // Only a limited view whose full text overflows is ellipsized. Otherwise the full text is
        // restored.
        if (hasSpaceLimitation() && !fitsInLayout(fullText)) {
            workingText = createEllipsizedText(fullText)
        }
        // Skips setText when the displayed text would not change.
        if (workingText != text) {
            val original = fullText
            super.setText(workingText)
            fullText = original
        }

        isStale = false
    }

    /**
     * Returns the given text with its trailing punctuation removed.
     *
     * @return a string with end punctuation trimmed
     */
    private fun stripEndPunctuation(sourceText: CharSequence): String {
        return endPunctuationPattern.matcher(sourceText.toString()).replaceFirst("")
    }

    override fun onDraw(canvas: Canvas?) {
        // Ellipsizing is deferred to drawing, when width and height are known.
        if (isStale) {
            resetText()
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Do not ellipsize text when no space limitations.
        if (hasSpaceLimitation()) {
            isStale = true
        }
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        // Kept so the working layouts use the same spacing as the view.
        this.lineAddVertPad = add
        this.lineSpacingMult = mult
        super.setLineSpacing(add, mult)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)

        isStale = true
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)

        if (hasSpaceLimitation()) {
            isStale = true
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null is stored as empty. fullText stays the source for every later re-ellipsizing.
        fullText = text ?: ""
        isStale = true
        super.setText(text, type)
    }

    companion object {
        /**
         * Minimum number of lines to display when the view height allows fewer.
         */
        private val DEF_LINE_COUNT_TO_DISPLAY = 1
    }
}
