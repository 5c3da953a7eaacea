/*
 * Loads one product page and turns its rows into the typed rows the rows view shows. load fetches
 * the page off the main thread. On success, showPage filters live rows by the stored station
 * codes, maps each remaining row by its type, diffs the result against the rows shown before and
 * hands both to the view. The selected row index is kept here and forwarded to viewRowHandler on
 * each selection, after each page is shown and on hide or show. A failed load shows an error
 * prompt whose retry calls load again.
 */
package com.evtetec.datg.android.androidtv.content.product.ui

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.action.ContentAction
import com.evtetec.datg.android.androidtv.content.action.ShowPageAction
import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingContent
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRow
import com.evtetec.datg.android.androidtv.content.product.ui.epg.EpgItem
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgContent
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRow
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderContent
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderRow
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverContent
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverRow
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesContent
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesGridRow
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.row.TilesRow
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows
import com.evtetec.datg.android.androidtv.content.rowscontent.Row
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.model.ErrorType
import com.evtetec.datg.android.androidtv.model.TileContent
import com.evtetec.datg.groot.Groot
import com.evtetec.dtci.product.models.page.Page
import com.evtetec.dtci.product.models.page.PageRow
import com.evtetec.dtci.product.models.page.PageTile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The rows of a product page: the page at [resource] (the home page without one) as header, tile, grid, takeover,
 * continue watching and live rows. Live rows are those of the viewer's local stations when any are kept. The selected
 * row is passed on, so the live row plays only while it or a row above it is selected.
 */
class ProductRowsPresenter(
    private val view: ContentRows.View,
    private val context: Context,
    private val resource: String?,
    private val isInteriorPage: Boolean,
    private val parentLayoutTitle: String?,
    private val isDeepLink: Boolean,
    private val analyticsTracker: AnalyticsTracker,
    private val productService: ProductService,
    private val actionHandler: ActionHandler,
    private val errorHandler: ErrorHandler,
    private val localStationRepository: LocalStation.Repository,
    private val continueWatchingRepository: ContinueWatchingRepository,
    private val viewRowHandler: ViewRowHandler
) : ContentRows.Presenter {

    /**
     * Holds every page request, so onDestroyView can cancel one that is still running; clear
     * leaves it usable for a later load.
     */
    private val disposables = CompositeDisposable()
    /**
     * Last position from onRowSelected; it is 0 until the view reports one.
     */
    private var selectedRow = 0

    /**
     * Becomes true once a page has been shown; a failed load leaves it unchanged.
     */
    override var isLoaded = false
        private set

    override var rows: List<Row<*>> = emptyList()
        private set

    override fun load() {
        // Requests on the io scheduler and delivers on the main thread, where the view is touched.
        // doFinally hides the spinner after success, error or disposal alike.
        disposables.add(productService.requestPage(resource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe({ page -> showPage(page) }, { error ->
                Groot.error(TAG, "Error loading the product page ${resource ?: "home"}", error)
                // Retry runs load again, which adds a new request to disposables and shows the
                // spinner again.
                errorHandler.showErrorState(view, error, { load() }, ErrorType.GENERIC_VOD_ERROR)
            }))
    }

    private fun showPage(page: Page) {
        // Null station codes count as none stored.
        val stations = localStationRepository.storedStationCodes.orEmpty()
        // Keeps every non-live row. It keeps live rows only when no station is stored or when
        // their id is a stored code. With codes [A], live rows A and B leave only A; with no
        // codes, both stay.
        val pageRows = page.rows.orEmpty().filter {
            it.type != ClientSegmentService.LIVE_ROW || stations.isEmpty() || it.id in stations
        }
        // index is the row's place in the filtered list. It feeds the fallback ids and the
        // takeover and live positions.
        val newRows = pageRows.mapIndexedNotNull { index, row -> row.toRow(index, page.title) }
        // The diff must be taken against the previous rows before they are replaced; otherwise it
        // would compare the new rows with themselves.
        val diff = DiffUtil.calculateDiff(ProductRowsAdapter.RowsDiffUtil(rows, newRows))
        rows = newRows
        isLoaded = true
        view.showRows(newRows, diff)
        // Re-sends the kept selection so the rows handler matches the new rows, for example after
        // a reload.
        viewRowHandler.onSelectedRowChanged(selectedRow)
    }

    private fun PageRow.toRow(index: Int, pageTitle: String?): Row<*>? {
        // A row without an id gets one from its type and index: a tiles row at index 3 becomes
        // tiles-3.
        val rowId = id ?: "$type-$index"
        return when (type) {
            "header" -> HeaderRow(rowId, HeaderContent(title, subtitle, centered, linkAction(pageTitle)))
            "tiles" -> TilesRow(rowId, TilesContent(title, tiles.orEmpty().map { it.toTileContent() }))
            "grid" -> TilesGridRow(rowId, TilesContent(title, tiles.orEmpty().map { it.toTileContent() }))
            "takeover" -> TakeOverRow(rowId, TakeOverContent(index, title, subtitle, image,
                linkAction(pageTitle) ?: resource?.let { ShowVideoAction(resource = it) }))
            "continuewatching" -> ContinueWatchingRow(rowId, ContinueWatchingContent(title))
            // Guide times join start and end with a dash and skip a null: start 8:00 with end 9:00
            // gives 8:00 - 9:00, start alone gives 8:00, and neither gives an empty string.
            ClientSegmentService.LIVE_ROW -> LiveEpgRow(rowId, LiveEpgContent(index, title, image to title,
                epg.orEmpty().map { EpgItem(it.title, listOfNotNull(it.start, it.end).joinToString(" - ")) },
                resource, resource?.let { ShowVideoAction(resource = it) }))
            else -> {
                // An unknown type returns null, which mapIndexedNotNull leaves out of the rows.
                Groot.warn(TAG, "Unknown row type $type, left out")
                null
            }
        }
    }

    /**
     * A row with a link opens that page under the current page's title; a row without a link has
     * no action.
     */
    private fun PageRow.linkAction(pageTitle: String?): ContentAction? = link?.let { ShowPageAction(it, pageTitle) }

    /**
     * Every tile plays as a video, and its subtitle falls back to an empty string.
     */
    private fun PageTile.toTileContent() = TileContent.Video(
        title to title,
        image,
        subtitle to subtitle.orEmpty(),
        description,
        id,
        ShowVideoAction(id = id, resource = resource)
    )

    override fun onRowSelected(position: Int) {
        // Stored so a reload or an unhide can re-send the same position.
        selectedRow = position
        viewRowHandler.onSelectedRowChanged(position)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // A hidden page counts as scrolled past every row, which stops its live row.
        viewRowHandler.onSelectedRowChanged(if (hidden) Int.MAX_VALUE else selectedRow)
    }

    override fun onDestroyView() {
        // clear cancels a pending request, and that request's doFinally then hides the spinner.
        disposables.clear()
        viewRowHandler.onDestroyView()
    }

    companion object {
        private const val TAG = "ProductRowsPresenter"
    }
}
