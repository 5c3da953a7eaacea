package com.evtetec.datg.android.androidtv.content.freetext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.isEmptyMyList
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.FreeTextItem
import com.evtetec.datg.android.androidtv.content.mylist.empty.EmptyMyListViewHolder
import javax.inject.Inject

/** Rows of text modules; the empty My List prompt gets its poster wall. A module's button follows its link into the app. */
open class FreeTextPresenter(
    protected val activity: Activity,
    private val contentPresenter: Content.Presenter
) : RowPresenter(), FreeText.Presenter {

    @Inject lateinit var analyticsTracker: AnalyticsTracker

    init {
        headerPresenter = null
        inject()
    }

    protected open fun inject() {
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder =
        FreeTextViewHolder(parent.inflate(R.layout.tv_row_free_text), this)

    override fun onBindRowViewHolder(vh: ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        val freeTextItem = item as? FreeTextItem ?: return
        (vh as FreeTextViewHolder).bind(freeTextItem)
        if (freeTextItem.freeText.isEmptyMyList()) contentPresenter.trackEmptyMyListShown()
    }

    override fun onPrimaryButtonClicked(item: FreeTextItem) {
        val button = item.freeText.buttons?.firstOrNull() ?: return
        analyticsTracker.trackClick(button.title.orEmpty(), item.freeText.name.orEmpty(), shelfTitle = item.layout?.title)
        // The button's link is a link into the app (e.g. the shows page), which the app's deep link handling opens.
        button.link?.urlValue?.takeIf { it.isNotEmpty() }?.let {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(activity.packageName))
        }
    }

    /** The poster wall of the empty My List prompt, in the same row layout. */
    class EmptyMyListPresenter(activity: Activity, contentPresenter: Content.Presenter) : FreeTextPresenter(activity, contentPresenter) {
        override fun createRowViewHolder(parent: ViewGroup): ViewHolder =
            EmptyMyListViewHolder(parent.inflate(R.layout.tv_row_free_text), this)
    }
}
