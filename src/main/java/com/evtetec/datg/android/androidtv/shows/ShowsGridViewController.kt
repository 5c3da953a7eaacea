/*
 * Loads the shows layout through ShowService, hands its non-empty tile groups to the View, fills
 * the adapter with the first group, then extends that group page by page as the focus nears the
 * loaded end. showGroup resets the paging state (group, loaded, pageRequest) that onTileSelected
 * reads. Results from both requests reach the View and the adapter on the main thread. onDestroy
 * drops the layout request and any page request still running.
 */
package com.evtetec.datg.android.androidtv.shows

import android.content.Context
import androidx.leanback.widget.ArrayObjectAdapter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.paginationSizeShow
import com.evtetec.datg.android.androidtv.home.service.ShowService
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Fills the shows grid: loads the shows layout, shows one of its tile groups, and asks for the group's next page as
 * the focus nears the end of the loaded shows.
 */
class ShowsGridViewController(context: Context, private val adapter: ArrayObjectAdapter, private val view: View) {

    /** What the shows page shows around its grid. */
    interface View {
        fun showLoading(loading: Boolean)
        fun showChannels(layout: Layout, groups: List<TileGroup>)
        fun showError()
    }

    @Inject lateinit var showService: ShowService
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var authenticationManager: Authentication.Manager
    @Inject lateinit var earlyAuthCheck: EarlyAuthCheck

    /**
     * Holds the layout request so onDestroy can drop it; page requests are kept apart in
     * pageRequest.
     */
    private val disposables = CompositeDisposable()
    /**
     * At most one page request runs at a time: a live one blocks new ones, and switching group or
     * destroying disposes it.
     */
    private var pageRequest: Disposable? = null
    private var group: TileGroup? = null
    /**
     * Count of the current group's tiles in the adapter, which is also the start offset of the
     * next page request.
     */
    private var loaded = 0

    init {
        // Fills the @Inject fields during construction, before any method can read them.
        AndroidTvApplication[context].applicationComponent.inject(this)
    }

    fun load(onLoaded: (Layout) -> Unit) {
        disposables.add(showService.requestShows()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe({ layout ->
                val groups = layout.modules.orEmpty().filterIsInstance<TileGroup>().filter { !it.tiles.isNullOrEmpty() }
                // Only tile groups with at least one tile count; with none, the page shows the
                // error instead of an empty grid.
                if (groups.isEmpty()) {
                    view.showError()
                } else {
                    view.showChannels(layout, groups)
                    showGroup(groups.first())
                    // onLoaded runs only after the grid holds its first group.
                    onLoaded(layout)
                }
            }, { error ->
                Groot.error(TAG, "Error loading the shows", error)
                // On failure onLoaded is never called.
                view.showError()
            }))
    }

    fun showGroup(tileGroup: TileGroup) {
        // Drops a page still loading for the old group, so its tiles cannot land in the new one.
        pageRequest?.dispose()
        group = tileGroup
        val tiles = tileGroup.tiles.orEmpty()
        loaded = tiles.size
        // With no diff callback, the adapter's items are replaced wholesale by the group's first
        // tiles.
        adapter.setItems(tiles, null)
    }

    /** The focus reached show [position]; within a row of the end, the group's next page is asked for. */
    fun onTileSelected(position: Int) {
        // Nothing is paged before showGroup sets a group, or for a group with no resource to page
        // through.
        val group = group ?: return
        val resource = group.resource ?: return
        // With COLUMNS 4 and 20 loaded, positions 16 to 19 ask for more (16 + 4 = 20 is not below
        // 20), while position 15 does not (19 < 20). Nothing is asked once loaded reaches
        // totalNumberOfTiles or while a request is live.
        if (loaded >= group.totalNumberOfTiles || position + ShowsVerticalGridPresenter.COLUMNS < loaded ||
            pageRequest?.isDisposed == false) return
        // start records the offset asked for, so the reply can be checked against the state it was
        // requested in.
        val start = loaded
        pageRequest = showService.requestTileGroupPage(resource, start)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                val tiles = page.tiles.orEmpty()
                // The page is used only if the same group is still shown and nothing was appended
                // since the request; an empty page adds nothing.
                if (this.group === group && loaded == start && tiles.isNotEmpty()) {
                    loaded += tiles.size
                    // Appends after the current items, so the positions already in the grid stay
                    // where they are.
                    adapter.addAll(adapter.size(), tiles)
                }
            }, { Groot.error(TAG, "Error loading more shows of ${group.id}", it) })
    }

    fun onDestroy() {
        pageRequest?.dispose()
        // clear disposes the held requests but leaves the container usable, so load can run again
        // afterwards.
        disposables.clear()
    }

    companion object {
        private const val TAG = "ShowsGridViewController"
    }
}
