/*
 * Shows My List tiles in a RecyclerView. swapItems diffs the old and new lists so only changed
 * rows are updated, and each bind fills a recycled ShowHolder with the tile's title, network logo
 * overlay and artwork through Glide. Tapping the artwork of a ShowTile shows the progress
 * indicator and subscribes to the presenter's navigation. The indicator is hidden again on success
 * or on error. All navigation subscriptions share one CompositeDisposable, which is cleared
 * whenever any holder detaches from the window.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.overlayUrl
import com.evtetec.datg.android.abc.common.extensions.image
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.tileNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.rows.TileType
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import io.reactivex.disposables.CompositeDisposable

class MyListPopulatedAdapter(
    private val presenter: MyListPopulated.Presenter
): RecyclerView.Adapter<MyListPopulatedAdapter.ShowHolder>() {
    /**
     * Holds the navigation subscriptions of every holder. clear() on any detach cancels all
     * pending ones, not only those of the detached holder.
     */
    private val compositeDisposable = CompositeDisposable()

    private var tiles: List<Tile> = emptyList()

    /**
     * The diff must be computed before tiles is replaced. tiles must hold the new list before
     * dispatchUpdatesTo, because the resulting notifications make RecyclerView read the count and
     * bind rows from tiles.
     */
    fun swapItems(newItems: List<Tile>) {
        val diffResult = DiffUtil.calculateDiff(DiffCalculator(tiles, newItems))
        tiles = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Views are recycled, so each bind resets what the previous tile left behind. The fallback
     * text is shown again, any earlier logo request is cancelled, and the logo and gradient stay
     * hidden until a new logo has loaded.
     */
    private fun loadTileAvatar(holder: ShowHolder, tile: Tile) {
        holder.showFallbackTextView?.let {
            it.text = tile.title
            it.setVisible(true)
        }
        holder.titleTextView?.let {
            it.text = tile.title
        }
        Glide.with(holder.itemView.context).clear(holder.brandImageView)
        holder.brandImageView.setVisible(false)
        holder.gradientImage.setVisible(false)
        // The logo is requested only when the tile has an overlay URL and tileNetworkLogoEnabled
        // is on. Otherwise the logo and gradient stay hidden.
        tile.overlayUrl?.let { overlayUrl ->
            if (Guardians.tileNetworkLogoEnabled) {
                Glide.with(holder.itemView.context)
                    .load(overlayUrl)
                    .into(object : DrawableImageViewTarget(holder.brandImageView) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            holder.brandImageView.setVisible(true)
                            holder.gradientImage.setVisible(true)
                        }
                    })
            }
        }
        // A null asset URL or a failed load shows tile_fallback_background and leaves the fallback
        // title visible. DATA caches the downloaded source data on disk.
        Glide.with(holder.itemView.context)
            .load(tile.image?.assetUrl)
            .placeholder(R.drawable.tile_fallback_background)
            .error(R.drawable.tile_fallback_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : DrawableImageViewTarget(holder.showImageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    // Hide the fallback text once the image has loaded
                    holder.showFallbackTextView?.setVisible(false)
                }
            })
    }

    private fun showLoadingAndNavigate(holder: ShowHolder, tile: Tile, adapterIndex: Int) {
        // Taps on tiles that are not ShowTile do nothing.
        if (tile is ShowTile) {
            holder.progressIndicator.setVisible(true)
            compositeDisposable += presenter.navigateToShowDetails(tile, adapterIndex).subscribe(
                { _ ->
                    presenter.trackPageExit()
                    holder.progressIndicator.setVisible(false)
                },
                {
                    Groot.error("MyListPopulatedAdapter", "Error while navigating to Show Details for tile with id ${tile.id}", it)
                    holder.progressIndicator.setVisible(false)
                    presenter.handlePageLoadingError(it)
                }
            )
        }
    }

    override fun getItemCount() = tiles.size

    override fun getItemViewType(position: Int) = TileType.MYLIST_TILE.viewType

    override fun onBindViewHolder(holder: ShowHolder, position: Int) {
        val tile = tiles[position]
        loadTileAvatar(holder, tile)
        // The listener keeps the position from bind time and passes it to the presenter as the
        // adapter index.
        holder.showImageView.setOnClickListener {
            showLoadingAndNavigate(holder, tile, position)
        }
        // Clears any listener left on the recycled indicator view.
        holder.progressIndicator.setOnClickListener(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_row_show, parent, false)
        return ShowHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: ShowHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels every pending navigation in the adapter, including any started from holders
        // still on screen.
        compositeDisposable.clear()
    }

    class DiffCalculator(
        private val old: List<Tile>,
        private val new: List<Tile>
    ) : DiffUtil.Callback() {
        /**
         * Only titles are compared. A tile whose id and title stay the same is not rebound, even
         * if its image or overlay changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldTile = old[oldItemPosition]
            val newTile = new[newItemPosition]
            return oldTile.title == newTile.title
        }

        /**
         * Tiles count as the same item when their ids match, so a changed title on the same id is
         * shown as an update, not as a move.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldTile = old[oldItemPosition]
            val newTile = new[newItemPosition]
            return oldTile.id == newTile.id
        }

        override fun getNewListSize() = new.size

        override fun getOldListSize() = old.size
    }

    inner class ShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val showImageView: ImageView = itemView.findViewById(R.id.showImageView)
        /**
         * These two views are nullable because the inflated layout may lack them. loadTileAvatar
         * skips them when they are absent.
         */
        val titleTextView: TextView? = itemView.findViewById(R.id.showTitleTextView)
        val showFallbackTextView: TextView? = itemView.findViewById(R.id.showFallbackTextView)
        val progressIndicator: View = itemView.findViewById(R.id.showProgressIndicator)
        val brandImageView: ImageView = itemView.findViewById(R.id.brandImageView)
        val gradientImage: View = itemView.findViewById(R.id.gradientImageOverlay)
    }
}
