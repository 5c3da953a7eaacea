/*
 * Shows the continue watching row. The row presenter builds and injects a view holder; on bind,
 * the holder makes a fresh injected tile adapter and subscribes to the repository's watched list.
 * Each list the repository emits replaces the adapter's tiles and shows the row only while the
 * list is non-empty. Unbinding disposes the subscription and detaches the adapter.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.continuewatching

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter
import com.evtetec.datg.android.androidtv.content.rowscontent.Row
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.model.TileContent
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/** The title of the row of what was played last. */
data class ContinueWatchingContent(val title: String?)

data class ContinueWatchingRow(override val id: String, override val content: ContinueWatchingContent) : Row<ContinueWatchingContent>

/** The row of what was played last, most recent first; hidden while nothing was. */
class ContinueWatchingRowPresenter(private val componentProvider: ContentComponentProvider) : Presenter() {

    /**
     * Injection runs right after construction, so continueWatchingRepository is set before the
     * first bind reads it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        ContinueWatchingRowViewHolder(parent.inflate(R.layout.tv_row_tile_group), componentProvider)
            .also { componentProvider.contentComponent.inject(it) }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Items of any other type are ignored.
        val row = item as? ContinueWatchingRow ?: return
        (viewHolder as ContinueWatchingRowViewHolder).bind(row)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as ContinueWatchingRowViewHolder).unbind()
    }
}

class ContinueWatchingRowViewHolder(view: View, private val componentProvider: ContentComponentProvider) : Presenter.ViewHolder(view) {

    @Inject lateinit var continueWatchingRepository: ContinueWatchingRepository

    private val title: TextView = view.findViewById(R.id.title)
    private val tiles: HorizontalGridView = view.findViewById(R.id.rowTiles)
    private var contents: Disposable? = null

    fun bind(row: ContinueWatchingRow) {
        title.setTextOrHide(row.content.title)
        // A new adapter is made on each bind and injected before use, so a rebound holder starts
        // without the tiles of its last row.
        val adapter = ContinueWatchingAdapter(row.content.title).also { componentProvider.contentComponent.inject(it) }
        tiles.adapter = adapter
        // Disposes the subscription of a previous bind, so only one list updates this holder.
        contents?.dispose()
        contents = continueWatchingRepository.contentsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ watched ->
                view.setVisible(watched.isNotEmpty())
                // Delivered on the main thread, where the adapter and visibility may be changed.
                adapter.update(watched)
            }, { Groot.error("ContinueWatchingRowViewHolder", "Error listening to continue watching", it) })
    }

    fun unbind() {
        contents?.dispose()
        // The grid has no adapter, and so no tiles, until the next bind sets a new one.
        tiles.adapter = null
    }
}

/** The tiles of the continue watching row. */
class ContinueWatchingAdapter(rowTitle: String?) : ProductTileAdapter(emptyList(), rowTitle) {
    fun update(watched: List<TileContent.Video>) {
        // Replaces the whole list and redraws every tile, with no per-item diff.
        tiles = watched
        notifyDataSetChanged()
    }
}
