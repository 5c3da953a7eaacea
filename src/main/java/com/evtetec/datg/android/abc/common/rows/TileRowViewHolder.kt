/*
 * Holds one tile row's nested RecyclerView for its tiles and its title TextView, both looked up
 * once at creation.
 */
package com.evtetec.datg.android.abc.common.rows

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R

class TileRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rowRecyclerView: RecyclerView = itemView.findViewById(R.id.tilesRecyclerView)
    val rowTitle: TextView = itemView.findViewById(R.id.rowTitle)
}
