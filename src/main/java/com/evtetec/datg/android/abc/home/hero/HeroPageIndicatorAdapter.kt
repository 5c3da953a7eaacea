/*
 * Feeds a row of page-indicator items for the hero carousel. size sets how many items exist, and
 * selectedItem marks the one whose view is selected.
 */
package com.evtetec.datg.android.abc.home.hero

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.inflate

class HeroPageIndicatorAdapter : RecyclerView.Adapter<HeroPageIndicatorAdapter.ViewHolder>() {
    var selectedItem: Int = 0
        set(value) {
            field = value
            // Each change rebinds every item, so the previously selected item loses its selected
            // state. A selectedItem outside 0 until size leaves no item selected.
            notifyDataSetChanged()
        }

    var size: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.isSelected = selectedItem == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        parent.inflate(R.layout.hero_page_indicator_item)
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
