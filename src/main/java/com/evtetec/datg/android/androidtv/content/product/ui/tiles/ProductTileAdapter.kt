/*
 * Binds the video tiles of one product-page row into a recycler list. Each tile shows its title,
 * an optional subtitle and its poster. A progress bar appears for a tile whose id is in the
 * continue-watching list, filled, or for the video now playing, empty. Clicks go to the injected
 * tile presenter with the row title and the tile's adapter position. Both injected fields must be
 * set before the first bind.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.tiles

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.model.TileContent
import javax.inject.Inject

/** The video tiles of a row of a product page; a tile already watched shows so. */
open class ProductTileAdapter(protected var tiles: List<TileContent.Video>, private val rowTitle: String?) :
    RecyclerView.Adapter<ProductTileAdapter.TileViewHolder>() {

    @Inject lateinit var tilePresenter: TilePresenter
    @Inject lateinit var continueWatchingRepository: ContinueWatchingRepository

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.thumb)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val progress: ProgressBar = view.findViewById(R.id.progress)
        val lock: ImageView = view.findViewById(R.id.lock_icon)
    }

    override fun getItemCount() = tiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TileViewHolder(parent.inflate(R.layout.tv_tile))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val tile = tiles[position]
        holder.title.text = tile.title.first
        holder.subtitle.setTextOrHide(tile.subtitle.first)
        // The spoken description uses the title's second value, falling back to its first, then
        // adds the subtitle's second value. For example, ("Ep 1", null) and ("S1", "Season one")
        // give "Ep 1. Season one".
        holder.itemView.contentDescription = listOfNotNull(tile.title.second ?: tile.title.first, tile.subtitle.second).joinToString(". ")
        // Waits for the repository's first emitted list of watched contents, so the bind blocks
        // until that observable has a value.
        val watched = continueWatchingRepository.contentsObservable.blockingFirst().any { it.id == tile.id }
        holder.progress.setVisible(watched || tilePresenter.isPlaying(tile))
        holder.progress.max = 1
        holder.progress.progress = if (watched) 1 else 0
        holder.lock.setVisible(false)
        Glide.with(holder.itemView).load(tile.posterUrl).centerCrop().into(holder.thumb)
        holder.itemView.setOnClickListener { tilePresenter.onTileClicked(tile, rowTitle, holder.adapterPosition) }
    }
}
