/*
 * Draws the row that stands in for a failed module. The injected MessageHandler supplies a header
 * and a message chosen by the module's type, and the row has no leanback header. The two texts are
 * also joined into the row's content description.
 */
package com.evtetec.datg.android.androidtv.content.error

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.ModuleErrorItem
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import javax.inject.Inject

/** A row in place of a My List or Continue Watching module that failed to load, saying so. */
class ModuleErrorPresenter(activity: Activity) : RowPresenter() {

    @Inject lateinit var messageHandler: MessageHandler

    init {
        // With no header presenter, the row shows only its own layout.
        headerPresenter = null
        // Injection runs in the constructor, so messageHandler is set before any row binds.
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.title)
        val message: TextView = view.findViewById(R.id.subtitle)
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder =
        ViewHolder(parent.inflate(R.layout.tv_row_module_error))

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        // An item that is not a ModuleErrorItem leaves the row unchanged.
        val module = (item as? ModuleErrorItem)?.module ?: return
        val holder = vh as ViewHolder
        // HISTORY_LIST modules get the Continue Watching texts; every other type gets the My List
        // texts.
        val (header, message) = if (module.type == LayoutModuleType.HISTORY_LIST) {
            messageHandler.continueWatchingUnavailableHeader to messageHandler.continueWatchingUnavailableMessage
        } else {
            messageHandler.myListModuleUnavailableHeader to messageHandler.myListModuleUnavailableMessage
        }
        holder.header.text = header
        holder.message.text = message
        // Accessibility services read the header, a full stop, then the message.
        holder.view.contentDescription = "${holder.header.text}. $message"
    }
}
