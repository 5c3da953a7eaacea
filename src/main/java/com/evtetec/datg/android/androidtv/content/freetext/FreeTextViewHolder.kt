/*
 * Fills a text row's views from a FreeTextItem, preferring the item's first two lines over its own
 * title and subtitle. A button click is passed back to the presenter given at construction, which
 * decides what happens.
 */
package com.evtetec.datg.android.androidtv.content.freetext

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.FreeTextItem

/** Shows a text module's section title, title, subtitle and first button. */
open class FreeTextViewHolder(view: View, private val presenter: FreeText.Presenter) : RowPresenter.ViewHolder(view) {
    /**
     * Nullable because findViewById returns null when the inflated layout lacks this id; every use
     * goes through ?.
     */
    val sectionTitle: TextView? = view.findViewById(R.id.freeTextSectionTitle)
    val title: TextView = view.findViewById(R.id.title)
    val subtitle: TextView = view.findViewById(R.id.subtitle)
    val primaryButton: Button? = view.findViewById(R.id.freeTextPrimaryButton)

    open fun bind(freeTextItem: FreeTextItem) {
        val freeText = freeTextItem.freeText
        sectionTitle?.setTextOrHide(freeText.title)
        // Example: lines ["A", "B"] put A in title and B in subtitle. With no lines, both come
        // from the module's own title and subtitle.
        title.text = freeText.lines?.firstOrNull()?.text ?: freeText.title
        subtitle.text = freeText.lines?.getOrNull(1)?.text ?: freeText.subtitle.orEmpty()
        primaryButton?.let { button ->
            val label = freeText.buttons?.firstOrNull()?.title
            button.text = label
            // A button with no label is hidden, but its click listener is still set below.
            button.setVisible(label != null)
            button.setOnClickListener { presenter.onPrimaryButtonClicked(freeTextItem) }
        }
    }
}
