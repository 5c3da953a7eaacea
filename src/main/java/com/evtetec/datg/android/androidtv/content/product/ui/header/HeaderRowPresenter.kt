/*
 * Builds header view holders whose alignment is fixed by this presenter's isCentered, injects each
 * holder's presenter and, on bind, hands the row to it. The holder forwards clicks to that
 * presenter.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.header

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import javax.inject.Inject

/** A header row, its texts centred or at the start. */
class HeaderRowPresenter(private val isCentered: Boolean, private val componentProvider: ContentComponentProvider) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        HeaderViewHolder(parent.inflate(R.layout.tv_row_header), isCentered).also { componentProvider.contentComponent.inject(it) }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val row = item as? HeaderRow ?: return
        (viewHolder as HeaderViewHolder).presenter.bind(viewHolder, row)
    }

    /**
     * Nothing to release, because the holder keeps no subscription.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) = Unit
}

class HeaderViewHolder(view: View, isCentered: Boolean) : Presenter.ViewHolder(view), HeaderContract.View {

    @Inject lateinit var presenter: HeaderContract.Presenter

    private val title: TextView = view.findViewById(R.id.title)
    private val subtitle: TextView = view.findViewById(R.id.subtitle)

    init {
        // Set once at creation, so every holder from this presenter keeps the same alignment,
        // whatever row it later shows.
        val gravity = if (isCentered) Gravity.CENTER_HORIZONTAL else Gravity.START
        title.gravity = gravity
        subtitle.gravity = gravity
        // The listener reads presenter only when clicked, which comes after injection, so it can
        // be set before the inject call.
        view.setOnClickListener { presenter.onClick() }
    }

    override fun showHeader(title: String?, subtitle: String?, clickable: Boolean) {
        this.title.text = title
        this.subtitle.setTextOrHide(subtitle)
        // Headers without an action cannot take focus, so D-pad navigation skips them.
        view.isFocusable = clickable
    }
}
