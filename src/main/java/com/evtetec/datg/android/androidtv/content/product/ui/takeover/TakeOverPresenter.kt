/*
 * Drives a takeover banner row. bind shows the row's title, subtitle and image and subscribes to
 * the page's selected-row changes. It highlights the view whenever the selected position equals
 * the row's content position. onClick reports the click and posts the row's action if it has one.
 * After unbind drops the row, onClick does nothing.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.takeover

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler
import com.evtetec.datg.groot.Groot
import io.reactivex.disposables.Disposable

/** Shows a takeover banner, highlighted while its row is selected, and follows its action when picked. */
class TakeOverPresenter(
    private val actionHandler: ActionHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val viewRowHandler: ViewRowHandler
) : TakeOverContract.Presenter {

    private var row: TakeOverRow? = null
    private var selection: Disposable? = null

    override fun bind(view: TakeOverContract.View, row: TakeOverRow) {
        this.row = row
        view.showTakeOver(row.content.title, row.content.subtitle, row.content.imageUrl)
        // Drops the subscription from an earlier bind so only the newest row drives the highlight.
        selection?.dispose()
        selection = viewRowHandler.registerForSelectedRowChanges()
            .subscribe({ view.setHighlighted(it == row.content.position) }, { Groot.error("TakeOverPresenter", "Error listening to row selection", it) })
    }

    override fun onClick() {
        val content = row?.content ?: return
        analyticsTracker.trackClick(content.title.orEmpty(), content.title, shelfTitle = content.title)
        content.action?.let { actionHandler.post(it) }
    }

    override fun unbind() {
        selection?.dispose()
        row = null
    }
}
