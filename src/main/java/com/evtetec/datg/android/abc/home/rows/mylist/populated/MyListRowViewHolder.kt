/*
 * Holds a populated My List row's views, found once when the holder is built.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R

class MyListRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rowRecyclerView = itemView.findViewById<RecyclerView>(R.id.tilesRecyclerView)!!
    /**
     * These are null when the inflated layout lacks them, whereas a missing tile list throws at
     * construction.
     */
    val rowTitle: TextView? = itemView.findViewById(R.id.rowTitle)
    val errorLayout: View? = itemView.findViewById(R.id.errorLayout)
}
