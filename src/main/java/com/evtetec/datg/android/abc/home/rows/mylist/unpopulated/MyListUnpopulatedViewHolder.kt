/*
 * Finds the empty My List row's views once, when the holder is built.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.unpopulated

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R

class MyListUnpopulatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Title and empty layout are optional and are null when absent.
     */
    val rowTitle: TextView? = itemView.findViewById(R.id.rowTitle)
    val emptyLayout: View? = itemView.findViewById(R.id.emptyLayout)
    /**
     * Subtitle, subject and add button are required: construction throws if the layout lacks any
     * of them.
     */
    val subtitle = itemView.findViewById<TextView>(R.id.subtitle)!!
    val subject = itemView.findViewById<TextView>(R.id.subject)!!
    val addButton = itemView.findViewById<Button>(R.id.addButton)!!
    /**
     * The three poster strips are optional and stay null when the layout has no such view.
     */
    val firstPosterStrip: LinearLayout? = itemView.findViewById(R.id.firstPosterStrip)
    val secondPosterStrip: LinearLayout? = itemView.findViewById(R.id.secondPosterStrip)
    val thirdPosterStrip: LinearLayout? = itemView.findViewById(R.id.thirdPosterStrip)
}
