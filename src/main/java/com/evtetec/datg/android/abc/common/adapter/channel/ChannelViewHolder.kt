/*
 * Finds a channel cell's logo, fallback text and state icon once per holder; the non-null
 * assertions make a layout without one of these ids fail when the holder is created.
 */
package com.evtetec.datg.android.abc.common.adapter.channel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R

class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val logo = itemView.findViewById<ImageView>(R.id.channelLogo)!!
    val channelFallback = itemView.findViewById<TextView>(R.id.channelFallback)!!
    val channelState = itemView.findViewById<ImageView>(R.id.channelState)!!
}
