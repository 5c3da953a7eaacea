package com.evtetec.datg.android.androidtv.live.featuredchannels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.evtetec.datg.android.androidtv.R

/**
 * The tiles of the featured channels row, in the live layout or the default one; a click hands the tile and its
 * position to [onItemClick].
 */
class FeaturedChannelsAdapter(
    private val isLive: Boolean,
    private val onItemClick: (FeaturedChannelTile, Int) -> Unit
) : ListAdapter<FeaturedChannelTile, FeaturedChannelViewHolder>(DIFF) {

    private var nextFocusUpId = View.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedChannelViewHolder {
        val layout = if (isLive) R.layout.tv_featured_channel_live_tile else R.layout.tv_featured_channel_tile
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return FeaturedChannelViewHolder(view, isLive, onItemClick)
    }

    override fun onBindViewHolder(holder: FeaturedChannelViewHolder, position: Int) {
        holder.itemView.nextFocusUpId = nextFocusUpId
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: FeaturedChannelViewHolder) = holder.onAttached()

    override fun onViewDetachedFromWindow(holder: FeaturedChannelViewHolder) = holder.onDetached()

    /** The view that focus moves to when the viewer presses up on a tile. */
    fun updateNextFocusUpView(focusIdRes: Int) {
        nextFocusUpId = focusIdRes
        notifyItemRangeChanged(0, itemCount)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FeaturedChannelTile>() {
            override fun areItemsTheSame(oldItem: FeaturedChannelTile, newItem: FeaturedChannelTile) = oldItem.channelId == newItem.channelId
            override fun areContentsTheSame(oldItem: FeaturedChannelTile, newItem: FeaturedChannelTile) = oldItem == newItem
        }
    }
}
