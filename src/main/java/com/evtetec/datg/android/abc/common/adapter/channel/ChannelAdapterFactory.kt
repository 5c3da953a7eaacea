/*
 * Turns Channel objects into ChannelAdapterItem rows and builds their view holders; any other item
 * returns null from createAdapterItem.
 */
package com.evtetec.datg.android.abc.common.adapter.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.adapter.AdapterItem

class ChannelAdapterFactory(private val layoutResId: Int) : AdapterItem.Factory {

    /**
     * The getter builds a new map on every read. Its only entry is keyed by R.layout.item_channel.
     * It inflates whatever layout id it is handed, without attaching the view to the parent.
     */
    override val viewHolderFactory: MutableMap<Int, (ViewGroup, Int) -> RecyclerView.ViewHolder>
        get() = mutableMapOf<Int, (ViewGroup, Int) -> RecyclerView.ViewHolder>(
                R.layout.item_channel to { parent: ViewGroup, layoutId: Int ->
                    ChannelViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
                })

    override fun createAdapterItem(item: Any): AdapterItem? {
        return if (item is Channel) ChannelAdapterItem(layoutResId, item) else null
    }
}
