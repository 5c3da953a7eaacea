/*
 * Holds the container, label and logo views of one ways-to-watch card.
 */
package com.evtetec.datg.android.androidtv

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

data class WaysToWatchCard(
    val card: LinearLayout,
    val text: TextView,
    val image : ImageView
)
