/*
 * Binds show, collection and other tiles of a tile group as cards with a title, a show's genre as
 * subtitle, and a 16x9 image. A click passes the tile and its position to the optional onClick
 * callback. Without a callback, the click is tracked, and a show or collection opens its details
 * activity while any other tile follows its link through the navigator. The initializer fills the
 * injected fields from the application component, so the presenter is ready once constructed.
 */
package com.evtetec.datg.android.androidtv.content.show

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import javax.inject.Inject

/** A show or collection tile; picking it opens its details, unless [onClick] handles it. Any other tile follows its link. */
class ShowTilePresenter(
    private val activity: Activity,
    private val tileGroupItem: TileGroupItem?,
    private val onClick: ((Tile, Int) -> Unit)? = null
) : Presenter() {

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var navigator: Navigator

    init {
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    class TileViewHolder(view: View) : Presenter.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.thumb)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        TileViewHolder(parent.inflate(R.layout.tv_tile))

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val tile = item as? Tile ?: return
        val holder = viewHolder as TileViewHolder
        holder.title.text = tile.title
        holder.subtitle.setTextOrHide((tile as? ShowTile)?.show?.genre)
        Glide.with(holder.view).load(ContentUtils.getImageUrl(tile.images, "16x9")).centerCrop().into(holder.thumb)
        holder.view.setOnClickListener {
            // The tile's adapter position in its parent list, or 0 when the parent is not a
            // RecyclerView.
            val position = (holder.view.parent as? RecyclerView)?.getChildAdapterPosition(holder.view) ?: 0
            // invoke returns Unit, so the elvis falls through to onTileClicked only when onClick
            // is null; a set callback handles the click alone.
            onClick?.invoke(tile, position) ?: onTileClicked(tile)
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // Clearing the listener stops a recycled view from acting on the tile it used to show.
        viewHolder.view.setOnClickListener(null)
    }

    private fun onTileClicked(tile: Tile) {
        analyticsTracker.trackClick(tile.title.orEmpty(), tileGroupItem?.tileGroup?.title.orEmpty(),
            shelfTitle = tileGroupItem?.layout?.title, showPrefix = (tile as? ShowTile)?.show?.showPrefix)
        val (id, type) = when (tile) {
            is ShowTile -> tile.show.id to LayoutType.SHOW
            is CollectionTile -> (tile.collection?.id ?: tile.id) to LayoutType.COLLECTION
            else -> {
                // Any other tile follows its link: an event's opens the event's page.
                navigator.goToLink(activity, tile, shouldRefocusTile = false)
                    .subscribe({}, { Groot.error("ShowTilePresenter", "Error while following the link of ${tile.id}", it) })
                return
            }
        }
        // With a null id the click is only tracked and nothing opens.
        id?.let {
            activity.startActivity(ContentDetailsActivity.newIntent(activity, it, type,
                tileGroupItem?.videoSource, tileGroupItem?.contentPageCategoryFilter))
        }
    }
}
