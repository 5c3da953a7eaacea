/*
 * Search screen that implements Search.View. In onCreate it injects its presenter with itself as
 * the view, and in onViewCreated it builds a four-column leanback grid by hand. Text changes, grid
 * selection and tile clicks all go to the presenter. The presenter calls back into the view
 * methods to show the prompt, the unavailable message or progress, to append pages of tiles to the
 * one shared resultsAdapter, and to open a tile's details. The views are looked up in
 * onViewCreated, and the view methods that touch them throw if called before it.
 */
package com.evtetec.datg.android.androidtv.search.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.VerticalGridPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity
import com.evtetec.datg.android.androidtv.search.Search
import com.evtetec.datg.android.androidtv.search.SearchModuleAbc
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.VideoTile
import javax.inject.Inject

/** The search page: the typed text searches as it changes, and the result tiles page in as the focus goes down. */
open class BaseSearchFragment : Fragment(), Search.View {

    @Inject lateinit var presenter: Search.Presenter

    /**
     * Lazy because requireActivity works only once the fragment is attached; clicks pass the tile
     * and its position to the presenter.
     */
    private val resultsAdapter by lazy {
        ArrayObjectAdapter(ShowTilePresenter(requireActivity(), null) { tile, position -> presenter.onItemClicked(tile, position) })
    }
    /**
     * Small zoom on focus, no focus dimmer and no shadows.
     */
    private val gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false).apply {
        numberOfColumns = COLUMNS
        shadowEnabled = false
    }
    private lateinit var input: EditText
    private lateinit var header: TextView
    private lateinit var message: TextView
    private lateinit var progress: ProgressBar
    /**
     * Kept from initializeViews for showErrorView; null until then.
     */
    private var unavailableHeader: String? = null
    private var unavailableMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected in onCreate, so presenter is set before onViewCreated uses it.
        AndroidTvApplication[requireContext()].applicationComponent.plus(SearchModuleAbc(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tv_fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        input = view.findViewById(R.id.searchInput)
        header = view.findViewById(R.id.title)
        message = view.findViewById(R.id.searchMessage)
        progress = view.findViewById(R.id.searchProgress)
        val results = view.findViewById<FrameLayout>(R.id.searchResults)
        // The grid is built by hand: create the holder, add its view to the FrameLayout, then bind
        // the holder to the adapter.
        val gridViewHolder = gridPresenter.onCreateViewHolder(results)
        results.addView(gridViewHolder.view)
        gridPresenter.onBindViewHolder(gridViewHolder, resultsAdapter)
        // Passes the selected tile's adapter position to onScrollForward, or -1 when indexOf finds
        // no match.
        gridPresenter.onItemViewSelectedListener = OnItemViewSelectedListener { _, item, _, _ ->
            presenter.onScrollForward(resultsAdapter.indexOf(item))
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit, including clearing the field, searches with the whole current text; a
            // null Editable searches with an empty string.
            override fun afterTextChanged(s: Editable?) = presenter.doSearch(s?.toString().orEmpty())
        })
        presenter.trackPageAppeared()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun initializeViews(lbHeaderTitle: String?, unavailableMessageText: String?, promptText: String?) {
        unavailableHeader = lbHeaderTitle
        unavailableMessage = unavailableMessageText
        header.setVisible(false)
        // The prompt shows only when no tiles are listed; with 8 tiles already shown, running this
        // again keeps them.
        if (resultsAdapter.size() == 0) showPromptView(promptText)
    }

    override fun showErrorView() {
        // Results are cleared so the error message stands alone.
        resultsAdapter.clear()
        header.setTextOrHide(unavailableHeader)
        message.text = unavailableMessage
        message.setVisible(true)
    }

    /** The prompt (or "no results") shows alone: no earlier query's tile stays. */
    override fun showPromptView(promptTitleText: String?) {
        resultsAdapter.clear()
        header.setVisible(false)
        message.setTextOrHide(promptTitleText)
    }

    override fun addItems(shows: List<Tile>?) {
        // A null or empty page changes nothing, so the prompt or error stays on screen.
        if (shows.isNullOrEmpty()) return
        header.setVisible(false)
        message.setVisible(false)
        // Appends at the end: a first page of 4 tiles fills positions 0 to 3, and the next page
        // starts at 4.
        resultsAdapter.addAll(resultsAdapter.size(), shows)
    }

    override fun clearAdapter() {
        resultsAdapter.clear()
    }

    override fun startShowDetailsActivity(tile: Tile) {
        // Collection tiles open the collection, falling back to the tile's own id when there is no
        // collection. Show and video tiles open their show, and any other tile opens its own id as
        // a show.
        val (id, type) = when (tile) {
            is CollectionTile -> (tile.collection?.id ?: tile.id) to LayoutType.COLLECTION
            is ShowTile -> tile.show.id to LayoutType.SHOW
            is VideoTile -> tile.video.show.id to LayoutType.SHOW
            else -> tile.id to LayoutType.SHOW
        }
        // A null or empty id opens nothing.
        if (!id.isNullOrEmpty()) startActivity(ContentDetailsActivity.newIntent(requireContext(), id, type))
    }

    override fun showProgressIndicator() = progress.setVisible(true)

    override fun hideProgressIndicator() = progress.setVisible(false)

    companion object {
        // Tiles per row of the results grid.
        private const val COLUMNS = 4
    }
}
