/*
 * Shows a sunset screen built from the Guardians.sunsetting config. After onCreate inflates the
 * layout, setElements copies the title, subtitle, background, logo, up to four ways-to-watch
 * cards, up to three more-ways logos and a footer into the views. Remote images load through
 * Glide, and a bundled drawable is used when a URL is empty. Each onPostResume schedules a delayed
 * focus on the logo, using plain focus on Fire TV and accessibility focus elsewhere.
 */
package com.evtetec.datg.android.androidtv

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.sunsetting.WaysToWatch
import java.util.Locale

class SunsetMainActivity : BaseActivity() {
    /**
     * Lazy, so the lookups run on first use, which must come after setContentView; the four
     * entries match the four card slots in the layout.
     */
    private val waysToWatchList by lazy {
        listOf(
            WaysToWatchCard(
                findViewById(R.id.waysToWatchCard1),
                findViewById(R.id.waysToWatchTextView1),
                findViewById(R.id.waysToWatchImageView1)),
            WaysToWatchCard(
                findViewById(R.id.waysToWatchCard2),
                findViewById(R.id.waysToWatchTextView2),
                findViewById(R.id.waysToWatchImageView2)),
            WaysToWatchCard(
                findViewById(R.id.waysToWatchCard3),
                findViewById(R.id.waysToWatchTextView3),
                findViewById(R.id.waysToWatchImageView3)),
            WaysToWatchCard(
                findViewById(R.id.waysToWatchCard4),
                findViewById(R.id.waysToWatchTextView4),
                findViewById(R.id.waysToWatchImageView4))
        )
    }

    // Fire TV devices report a model name containing "AFT"
    private val isFTV by lazy {
        Build.MODEL.contains("AFT")
    }

    /**
     * Moves the accessibility cursor to the view and announces it as selected, then returns the
     * same view so a caller can chain on it.
     */
    private fun accessibilityFocus(view: View): View {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        return view
    }

    private fun getRemoteImage(url: String, view: ImageView) {
        Glide.with(this)
            .load(url)
            .into(view)
    }

    private fun setElements() {
        // When there is no sunsetting config, nothing below runs and every view keeps its layout
        // content.
        Guardians.sunsetting?.let { sunsetting ->
            findViewById<TextView>(R.id.sunsetTitle).text = sunsetting.title
            // Screen readers get a lower-cased copy of the title; a null title gives a null
            // description.
            findViewById<TextView>(R.id.sunsetTitle).contentDescription = sunsetting.title?.toLowerCase(Locale.getDefault())
            findViewById<TextView>(R.id.sunsetSubTitle).text = sunsetting.description
            // A null URL leaves the layout background untouched, while an empty URL switches to
            // the bundled drawable.
            sunsetting.backgroundImageUrl?.let {
                setImageFallbackIfNeeded(it, findViewById(R.id.sunsetBackground), R.drawable.ctv_sunset_background)
            }

            findViewById<ImageView>(R.id.sunsetLogo).contentDescription = sunsetting.brandLogo?.contentDescription
            sunsetting.brandLogo?.logoUrl?.let { logoUrl ->
                setImageFallbackIfNeeded(logoUrl, findViewById(R.id.sunsetLogo), R.drawable.img_sunset_logo)
            }

            // zip stops at the shorter list, so only the first four entries get a card, but the
            // spoken count uses the full list size: with six entries the first card reads Item 1
            // of 6.
            waysToWatchList.zip(sunsetting.waysToWatch ?: emptyList()).forEachIndexed { index, (view, json) ->
                setWaysToWatchCard(view, json, index, sunsetting.waysToWatch?.size ?: 0)
            }

            sunsetting.moreWaysToWatch?.let {
                // The more-ways section is revealed only when the config provides it.
                findViewById<LinearLayout>(R.id.sunsetMoreWatch).visibility = View.VISIBLE
                //Fill in the moreWatch card
                val moreWaysToWatchTitle = findViewById<View>(R.id.sunsetMoreWatchInclude).findViewById<TextView>(R.id.moreWaysToWatchTitle)
                moreWaysToWatchTitle.text = it.title
                //Only as many items as there are logo views get shown
                listOf(
                    findViewById<View>(R.id.sunsetMoreWatchInclude).findViewById<ImageView>(R.id.abcImageView),
                    findViewById<View>(R.id.sunsetMoreWatchInclude).findViewById<ImageView>(R.id.disneyPlusImageView),
                    findViewById<View>(R.id.sunsetMoreWatchInclude).findViewById<ImageView>(R.id.espnImageView)
                ).zip( it.items ?: emptyList()).forEachIndexed { index, (view, json) ->
                    Glide.with(this@SunsetMainActivity)
                        .load(json.logoUrl)
                        .into(view)
                    // The spoken position counts over all items, not just the three that have logo
                    // views.
                    view.contentDescription = json.contentDescription + ". Item ${index + 1} of ${it.items?.size}"
                }
            }
            findViewById<TextView>(R.id.sunsetLinkFaq).text = sunsetting.footer?.text
            // Screen readers read the footer URL instead of its visible text.
            findViewById<TextView>(R.id.sunsetLinkFaq).contentDescription = sunsetting.footer?.url
        }
    }


    /**
     * Loads the URL into the view unless it is empty, in which case the bundled fallback drawable
     * is shown.
     */
    private fun setImageFallbackIfNeeded(url: String, view: ImageView, fallbackResId: Int) {
        if (url.isNotEmpty()) {
            getRemoteImage(url, view)
        } else {
            view.setImageResource(fallbackResId)
        }
    }
    private fun setWaysToWatchCard(view: WaysToWatchCard, json: WaysToWatch, index: Int, size: Int) {
        getRemoteImage(json.logoUrl, view.image)
        view.image.contentDescription = json.contentDescription
        view.text.text = json.description
        view.text.contentDescription = json.contentDescription + ". Item ${index + 1} of ${size}"
        // The card is shown only after its logo and text are set, so cards without a config entry
        // keep their layout visibility.
        view.card.visibility = View.VISIBLE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sunset_main)
        // setElements relies on the inflated layout, so it must follow setContentView.
        setElements()
    }
    override fun onPostResume() {
        super.onPostResume()
        // Fire TV waits longer before the logo gets focus
        val delay = if (isFTV) 5000L else 500L
        // Posted on the logo view, so it runs on the main thread after the delay; a new post is
        // queued on every resume.
        findViewById<ImageView>(R.id.sunsetLogo).postDelayed({
            if (isFTV){
                findViewById<ImageView>(R.id.sunsetLogo).requestFocus()
            } else accessibilityFocus(findViewById<ImageView>(R.id.sunsetLogo))
        }, delay)
    }
}
