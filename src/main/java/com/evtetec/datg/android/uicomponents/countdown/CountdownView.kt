/*
 * Shows a countdown as a ConstraintLayout that inflates four number and four label text views and
 * styles them from two theme attributes. It forwards start and clear requests to a
 * CountdownPresenter it owns. The presenter calls back into updateView with formatted strings.
 * Detaching from the window or being set to GONE stops the ticking.
 */
package com.evtetec.datg.android.uicomponents.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.evtetec.datg.android.uicomponents.R
import io.reactivex.Single
/**
 * Each access runs findViewById again rather than caching, and these resolve only after the init
 * block inflates the layout into this view.
 */
private val CountdownView.countdownDaysTextView get() = findViewById<android.widget.TextView>(R.id.countdownDaysTextView)
private val CountdownView.countdownHoursTextView get() = findViewById<android.widget.TextView>(R.id.countdownHoursTextView)
private val CountdownView.countdownMinutesTextView get() = findViewById<android.widget.TextView>(R.id.countdownMinutesTextView)
private val CountdownView.countdownSecondsTextView get() = findViewById<android.widget.TextView>(R.id.countdownSecondsTextView)
private val CountdownView.countdownLabelDaysTextView get() = findViewById<android.widget.TextView>(R.id.countdownLabelDaysTextView)
private val CountdownView.countdownLabelHoursTextView get() = findViewById<android.widget.TextView>(R.id.countdownLabelHoursTextView)
private val CountdownView.countdownLabelMinutesTextView get() = findViewById<android.widget.TextView>(R.id.countdownLabelMinutesTextView)
private val CountdownView.countdownLabelSecondsTextView get() = findViewById<android.widget.TextView>(R.id.countdownLabelSecondsTextView)

class CountdownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Countdown.View {

    // Created during field initialisation, before the layout is inflated; its constructor reads
    // only a string from the context, not the text views.
    private val presenter: Countdown.Presenter = CountdownPresenter(this)

    init {
        // Attaches the inflated layout to this view so the findViewById lookups of the countdown
        // text views resolve.
        LayoutInflater.from(context).inflate(R.layout.countdown_layout, this, true)

        // Passes 0 for both the default style attribute and the default style resource, so the
        // constructor's defStyleAttr is not used here.
        val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CountdownView,
                0, 0
        )

        try {
            // A missing attribute gives resource id 0, which is passed on to setTextAppearance
            // unchanged.
            val numberTextAppearance = ta.getResourceId(R.styleable.CountdownView_numberTextAppearance, 0)
            val labelTextAppearance = ta.getResourceId(R.styleable.CountdownView_labelTextAppearance, 0)
            setTextStyle(numberTextAppearance, labelTextAppearance)
        } finally {
            // Runs in finally so the TypedArray is recycled even if styling throws.
            ta.recycle()
        }
    }

    private fun setTextStyle(numberTextAppearance: Int, labelTextAppearance: Int) {
        TextViewCompat.setTextAppearance(countdownDaysTextView, numberTextAppearance)
        TextViewCompat.setTextAppearance(countdownHoursTextView, numberTextAppearance)
        TextViewCompat.setTextAppearance(countdownMinutesTextView, numberTextAppearance)
        TextViewCompat.setTextAppearance(countdownSecondsTextView, numberTextAppearance)

        TextViewCompat.setTextAppearance(countdownLabelDaysTextView, labelTextAppearance)
        TextViewCompat.setTextAppearance(countdownLabelHoursTextView, labelTextAppearance)
        TextViewCompat.setTextAppearance(countdownLabelMinutesTextView, labelTextAppearance)
        TextViewCompat.setTextAppearance(countdownLabelSecondsTextView, labelTextAppearance)
    }

    // Disposes the interval before the view leaves the window, so ticks stop updating the text
    // views.
    override fun onDetachedFromWindow() {
        presenter.onDestroy()
        super.onDetachedFromWindow()
    }

    // Only GONE stops ticking and INVISIBLE keeps it running; becoming visible again does not
    // restart it, so startCounter must be called again.
    override fun setVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            presenter.onDestroy()
        }
        super.setVisibility(visibility)
    }

    // Called by the presenter on the main thread on each tick, on clear and once when a countdown
    // starts.
    override fun updateView(days: String, hours: String, minutes: String, seconds: String) {
        countdownDaysTextView.text = days
        countdownHoursTextView.text = hours
        countdownMinutesTextView.text = minutes
        countdownSecondsTextView.text = seconds

        invalidate()
    }

    // Stops ticking and shows the unset placeholder in all four number fields.
    fun clear() {
        presenter.clear()
    }

    /**
     * For starting the countdown. Subscribe to this Single for the time-out event
     *
     * @param eventStartEpoch Epoch seconds when event starts
     * @return Single that signals when ends
     */
    fun startCounter(eventStartEpoch: Long): Single<Unit>
        = presenter.startCounter(eventStartEpoch)
}
