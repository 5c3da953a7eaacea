/*
 * Shows a content page as leanback rows. onCreate injects the presenter and attaches rowsAdapter,
 * onViewCreated starts loadLayout, and the presenter then changes rowsAdapter through the
 * Content.View callbacks. The selector picks a row presenter for each kind of item, building it at
 * first need and reusing it after. The first layout that arrives marks the page loaded, so later
 * resumes refresh the changing rows without touching the theme. The layout request lives as long
 * as the view, while the presenter lives as long as the fragment.
 */
package com.evtetec.datg.android.androidtv.content

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.isEmptyMyList
import com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter
import com.evtetec.datg.android.androidtv.content.event.EventTilePresenter
import com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter
import com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter
import com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter
import com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter
import com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleFullPresenter
import com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter
import com.evtetec.datg.android.androidtv.home.HomeModule
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LinkTile
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * A page of a layout's modules as rows, each module shown by the presenter of its kind. As the home page it loads the
 * home layout; a page that shows again re-reads the rows that change meanwhile (My List, Continue Watching).
 */
open class ContentFragment : RowsSupportFragment(), Content.View {

    /**
     * Set by inject() in onCreate; as a lateinit field, reading it before then throws.
     */
    @Inject lateinit var presenter: Content.Presenter

    private val rowsAdapter = ArrayObjectAdapter(ModuleItemPresenterSelector())
    /**
     * The pending layout request, disposed before a new one starts and when the view goes.
     */
    private var loadDisposable: Disposable? = null
    /**
     * False until the first layout arrives, so onResume refreshes nothing while the initial load,
     * which refreshes with the theme, is still running.
     */
    private var loaded = false

    override val rowSelectedPosition: Int get() = selectedPosition

    /** Builds the page's presenter; the home page's unless a subclass shows another page. */
    protected open fun inject() {
        val activity = requireActivity()
        // The module gets the activity, this view, and the activity as navigation when it
        // implements MainView.Navigation, otherwise null.
        AndroidTvApplication[activity].applicationComponent
            .plus(HomeModule(activity, this, activity as? MainView.Navigation))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the adapter is attached, so every later callback finds presenter set.
        inject()
        adapter = rowsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each new view, so a rebuilt view loads its layout again.
        loadLayout()
    }

    /** Asks the presenter for the page's layout and shows it. */
    protected open fun loadLayout() {
        // Dropping the older request keeps a stale layout from arriving after a newer one.
        loadDisposable?.dispose()
        // Results come back on the main thread because they change the adapter and the views.
        loadDisposable = presenter.loadLayout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                loaded = true
                presenter.updateLayout(layout)
                // The first show of a layout also applies the page's colours.
                presenter.refreshItems(true)
                presenter.trackPageAppeared(layout.title)
            }, { Groot.error(TAG, "Error loading the page's layout", it) })
    }

    override fun onResume() {
        super.onResume()
        // Later resumes re-read only the rows that change, keeping the theme as it is.
        if (loaded) presenter.refreshItems(false)
    }

    override fun onDestroyView() {
        // Disposed before the view goes, so a late layout does not reach a page without a view.
        loadDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter outlives view rebuilds and is only destroyed with the fragment.
        presenter.destroy()
        super.onDestroy()
    }

    override fun loadBackgroundColor(color: Int) {
        // With no view the colour is dropped.
        view?.setBackgroundColor(color)
    }

    override fun loadBackgroundImage(url: String) {
        val view = view ?: return
        // The target is tied to the page's view; a failed or cleared load leaves the current
        // background as it was.
        Glide.with(this).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                getView().background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) = Unit

            override fun onResourceCleared(placeholder: Drawable?) = Unit
        })
    }

    override fun refreshData(start: Int, count: Int) {
        // Replaces the whole row list with the presenter's current items; with no DiffCallback the
        // adapter rebinds everything.
        rowsAdapter.setItems(presenter.getModuleItems(), null)
    }

    override fun refreshRow(position: Int) {
        // Rebinds just the one row at position with its current item.
        rowsAdapter.notifyArrayItemRangeChanged(position, 1)
    }

    override fun refreshHero(position: Int) = refreshRow(position)

    override fun removeItem(position: Int) {
        rowsAdapter.removeItems(position, 1)
    }

    override fun insertItem(position: Int) {
        // Adds the presenter's item at position; when the presenter has none there, nothing
        // changes.
        presenter.getModuleItemAtPosition(position)?.let { rowsAdapter.add(position, it) }
    }

    /** The presenter of each kind of row, made when a row of that kind is first shown. */
    private inner class ModuleItemPresenterSelector : PresenterSelector() {
        /**
         * One presenter per presenter class, shared by every row of that kind.
         */
        private val presenters = HashMap<Class<*>, Presenter>()

        /**
         * Keyed by the reified class, so all plain tile rows, for example, share a single
         * TileGroupPresenter.
         */
        private inline fun <reified T : Presenter> cached(create: () -> T): Presenter =
            presenters.getOrPut(T::class.java) { create() }

        override fun getPresenter(item: Any?): Presenter {
            val activity = requireActivity()
            return when (item) {
                is TileGroupItem -> when {
                    // Checks run in order: hero before marketing, marketing before event lists,
                    // then link tiles, then the plain row.
                    ContentUtils.isHero(item.tileGroup) -> cached { HeroRowPresenter(activity) }
                    item.tileGroup.isMarketing() -> cached { MarketingModuleFullPresenter(activity, this@ContentFragment) }
                    item.type == LayoutModuleType.EVENT_LIST -> cached { EventTilePresenter(activity) }
                    // The isNotEmpty check sends a group with no tiles to TileGroupPresenter,
                    // since all() on an empty list is true.
                    item.tileGroup.tiles.orEmpty().let { it.isNotEmpty() && it.all { tile -> tile is LinkTile } } ->
                        cached { LinkTilePresenter(activity, this@ContentFragment) }
                    else -> cached { TileGroupPresenter(activity, presenter) }
                }
                is FreeTextItem -> when {
                    // The empty My List text is checked before the SHOW descriptor, so it wins
                    // when both apply.
                    item.freeText.isEmptyMyList() -> cached { FreeTextPresenter.EmptyMyListPresenter(activity, presenter) }
                    item.freeText.descriptors?.contains(FreeText.Descriptor.SHOW) == true ->
                        cached { KeyInformationPresenter(activity, presenter) }
                    else -> cached { FreeTextPresenter(activity, presenter) }
                }
                is GuideItem -> if (item.guide.type == LayoutModuleType.CHANNEL_GUIDE) {
                    // CHANNEL_GUIDE shows featured channels; any other guide type shows on-now.
                    cached { FeaturedChannelsPresenter(activity) }
                } else {
                    cached { OnNowPresenter(activity) }
                }
                is ModuleErrorItem -> cached { ModuleErrorPresenter(activity) }
                else -> throw IllegalArgumentException("No row for $item")
            }
        }

        /**
         * Returns only the presenters made so far, that is, those already picked for rows.
         */
        override fun getPresenters(): Array<Presenter> = presenters.values.toTypedArray()
    }

    /**
     * Either marketing descriptor counts; a null descriptor list counts as not marketing.
     */
    private fun TileGroup.isMarketing() =
        descriptors?.any { it == TileGroup.Descriptor.MARKETING || it == TileGroup.Descriptor.SLIM_MARKETING } == true

    companion object {
        private const val TAG = "ContentFragment"
    }
}
