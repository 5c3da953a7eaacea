/*
 * Shows a row of video tiles, or with another layout a grid of them, under the row's title. Each
 * bind builds a fresh ProductTileAdapter for the row's tiles and injects it from the content
 * component. It also tags the row's view with the row's index in the page presenter's rows; unbind
 * removes the adapter. TilesGridRowPresenter differs only in the layout it inflates.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.tiles.row

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.Presenter
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter

/** A row of video tiles under its title. */
open class TilesRowPresenter(
    private val presenter: ProductRowsPresenter,
    private val componentProvider: ContentComponentProvider,
    private val layout: Int = R.layout.tv_row_tile_group
) : Presenter() {

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val tiles: BaseGridView = view.findViewById(R.id.rowTiles)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder = ViewHolder(parent.inflate(layout))

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Both row kinds share TilesContent, so either is accepted; any other item leaves the
        // holder untouched.
        val content = (item as? TilesRow)?.content ?: (item as? TilesGridRow)?.content ?: return
        val holder = viewHolder as ViewHolder
        holder.title.setTextOrHide(content.title)
        // Injection comes before the adapter is set on the grid, because the adapter's binds read
        // its lateinit fields.
        holder.tiles.adapter = ProductTileAdapter(content.tiles, content.title).also { componentProvider.contentComponent.inject(it) }
        // indexOf gives -1 when the item is not among the presenter's rows.
        holder.view.tag = presenter.rows.indexOf(item)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as ViewHolder).tiles.adapter = null
    }
}

/** Video tiles in a grid under its title. */
class TilesGridRowPresenter(presenter: ProductRowsPresenter, componentProvider: ContentComponentProvider) :
    TilesRowPresenter(presenter, componentProvider, R.layout.tv_row_tiles_grid)
