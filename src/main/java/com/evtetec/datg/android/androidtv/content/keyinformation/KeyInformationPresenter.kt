/*
 * Presents a show page's key information row on top of the text row presenter. The show's title
 * and a "genre | rating" line replace the text. When the module names a resource, the first loaded
 * line replaces that subtitle. Each row's pending load is tracked per view holder and cancelled on
 * rebind and unbind. The button keeps the parent's tracking and link handling, then adds the show
 * to My List, with a toast on failure.
 */
package com.evtetec.datg.android.androidtv.content.keyinformation

import android.app.Activity
import android.widget.Toast
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.FreeTextItem
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextViewHolder
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/** The key information of a show's page: its description, with a button that adds the show to My List. */
class KeyInformationPresenter(activity: Activity, contentPresenter: Content.Presenter) : FreeTextPresenter(activity, contentPresenter) {

    @Inject lateinit var messageHandler: MessageHandler
    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var favoriteRepository: FavoriteRepository
    @Inject lateinit var oneIdManager: OneIdManager
    @Inject lateinit var geoStatusRepository: GeoStatusRepository

    private val disposables = CompositeDisposable()
    /**
     * Each view holder's in-flight subtitle load, also held in disposables.
     */
    private val subtitleRequests = mutableMapOf<RowPresenter.ViewHolder, Disposable>()

    /**
     * Called from the parent's init, before this class's own property initializers run; it injects
     * this subclass, including the inherited analyticsTracker.
     */
    override fun inject() {
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        // Removing from a CompositeDisposable also disposes it, so a recycled holder cannot
        // receive the previous item's subtitle. This runs before the type check, so any rebind
        // clears it.
        subtitleRequests.remove(vh)?.let { disposables.remove(it) }
        val freeTextItem = item as? FreeTextItem ?: return
        val holder = vh as FreeTextViewHolder
        freeTextItem.layout?.show?.let { show ->
            holder.title.text = show.title
            // Example: Drama and TV-14 give "Drama | TV-14". A null value is dropped, and with
            // both null the subtitle is empty.
            holder.subtitle.text = listOfNotNull(show.genre, show.tvRating).joinToString(" | ")
        }
        // A text module that names its own resource carries its lines there.
        freeTextItem.freeText.resource?.let { resource ->
            subtitleRequests[vh] = apiProxy.requestFreeText(resource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded ->
                    loaded.lines?.firstOrNull()?.text?.let { holder.subtitle.text = it }
                }, { Groot.error(TAG, "Error loading key information", it) })
                .also { disposables.add(it) }
        }
    }

    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        subtitleRequests.remove(vh)?.let { disposables.remove(it) }
        super.onUnbindRowViewHolder(vh)
    }

    override fun onPrimaryButtonClicked(item: FreeTextItem) {
        super.onPrimaryButtonClicked(item)
        // Without a show on the layout, only the parent's click handling runs.
        val showId = item.layout?.show?.id ?: return
        disposables.add(favoriteRepository.addFavorite(showId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Groot.debug(TAG, "Added $showId to My List")
            }, {
                Groot.error(TAG, "Error adding $showId to My List", it)
                // A failure reaches the user as a toast on the main thread; success is only
                // logged.
                Toast.makeText(activity, messageHandler.myListUpdateErrorMessage, Toast.LENGTH_LONG).show()
            }))
    }

    companion object {
        private const val TAG = "KeyInformationPresenter"
    }
}
