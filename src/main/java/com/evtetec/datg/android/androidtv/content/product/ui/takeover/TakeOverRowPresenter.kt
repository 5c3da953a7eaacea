/*
 * Connects a leanback row of the page to a takeover presenter. Each view holder inflates the
 * takeover layout, gets its own presenter injected from the content component, and acts as that
 * presenter's view. Binding hands the row to the holder's presenter, and unbinding tells the
 * presenter to let it go. Clicks on the holder's view also go to the presenter.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.takeover

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import javax.inject.Inject

/** A takeover banner row. */
class TakeOverRowPresenter(private val componentProvider: ContentComponentProvider) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        TakeOverViewHolder(parent.inflate(R.layout.tv_row_takeover)).also { componentProvider.contentComponent.inject(it) }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // An item that is not a takeover row leaves the holder as it was.
        val row = item as? TakeOverRow ?: return
        (viewHolder as TakeOverViewHolder).presenter.bind(viewHolder, row)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as TakeOverViewHolder).presenter.unbind()
    }
}

class TakeOverViewHolder(view: View) : Presenter.ViewHolder(view), TakeOverContract.View {

    @Inject lateinit var presenter: TakeOverContract.Presenter

    private val image: ImageView = view.findViewById(R.id.thumb)
    private val title: TextView = view.findViewById(R.id.title)
    private val subtitle: TextView = view.findViewById(R.id.subtitle)

    init {
        view.setOnClickListener { presenter.onClick() }
    }

    override fun showTakeOver(title: String?, subtitle: String?, imageUrl: String?) {
        this.title.text = title
        this.subtitle.setTextOrHide(subtitle)
        Glide.with(view).load(imageUrl).centerCrop().into(image)
    }

    override fun setHighlighted(highlighted: Boolean) {
        view.isActivated = highlighted
    }
}
