/*
 * Chooses which Leanback presenter renders each kind of product row and supplies a diff callback
 * for row lists. Most row presenters are created once per adapter and shared by every row of their
 * type. Header rows are the exception and get a new presenter on each call. The optional pause
 * stream is passed only to the live EPG presenter.
 */
package com.evtetec.datg.android.androidtv.content.product.ui

import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRow
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRow
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderRow
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderRowPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverRow
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverRowPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesGridRow
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesGridRowPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesRow
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesRowPresenter
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsAdapter
import com.evtetec.datg.android.androidtv.content.rowscontent.Row
import io.reactivex.Observable

/**
 * Adapter that picks the presenter for each type of product row
 */
class ProductRowsAdapter(
    presenter: ProductRowsPresenter,
    private val componentProvider: ContentComponentProvider,
    pauseFlowable: Observable<Boolean>? = null
) : ContentRowsAdapter(presenter) {
    /**
     * Both tile presenters also take the rows presenter, apparently so they can report back to it.
     * The other presenters get only the component provider.
     */
    private val gridRowPresenter = TilesGridRowPresenter(presenter, componentProvider)
    private val tilesRowPresenter = TilesRowPresenter(presenter, componentProvider)
    /**
     * pauseFlowable may be null when the caller supplies none.
     */
    private val liveEpgRowPresenter = LiveEpgRowPresenter(componentProvider, pauseFlowable)
    private val takeOverRowPresenter = TakeOverRowPresenter(componentProvider)
    private val continueWatchingPresenter = ContinueWatchingRowPresenter(componentProvider)

    /**
     * Order of the type checks matters only if a row matches more than one of these types; the
     * first match wins.
     */
    override fun getPresenter(item: Row<*>): Presenter {
        // A header presenter is built fresh for each call because it is configured by that row's
        // isCentered flag.
        return when (item) {
            is TilesRow -> tilesRowPresenter
            is LiveEpgRow -> liveEpgRowPresenter
            is HeaderRow -> HeaderRowPresenter(item.content.isCentered, componentProvider)
            is TilesGridRow -> gridRowPresenter
            is TakeOverRow -> takeOverRowPresenter
            is ContinueWatchingRow -> continueWatchingPresenter
            else -> throw IllegalArgumentException("Unrecognized row type $item")
        }
    }

    /**
     * Rows count as the same item when their ids match. They count as unchanged only when they are
     * equal as a whole, so a row keeping its id but changing content is treated as a change, not a
     * move.
     */
    class RowsDiffUtil(private val oldList: List<Row<*>>, private val newList: List<Row<*>>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize() = newList.size

        override fun getOldListSize() = oldList.size

        /**
         * The change payload is the whole new row, not a field-level delta. Binders that accept
         * payloads receive the new row directly.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = newList[newItemPosition]

    }
}
