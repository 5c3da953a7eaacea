/*
 * Binds one header row at a time; when the header is picked, it records the click and posts the
 * row's action.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.header

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.action.ActionHandler

/** Shows a header row and follows its action when picked. */
class HeaderPresenter(private val actionHandler: ActionHandler, private val analyticsTracker: AnalyticsTracker) : HeaderContract.Presenter {

    private var row: HeaderRow? = null

    override fun bind(view: HeaderContract.View, row: HeaderRow) {
        this.row = row
        view.showHeader(row.content.title, row.content.subtitle, row.content.action != null)
    }

    override fun onClick() {
        // Nothing happens before a bind or for a header without an action; a null title is tracked
        // as an empty string.
        val content = row?.content ?: return
        val action = content.action ?: return
        analyticsTracker.trackClick(content.title.orEmpty(), content.title, shelfTitle = content.title)
        actionHandler.post(action)
    }
}
