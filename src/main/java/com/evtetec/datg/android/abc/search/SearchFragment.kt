/*
 * Runs a search screen: a SearchView, a results grid, a spinner and info/empty-text views, driven
 * by an injected Search.Presenter through the Search.View callbacks. Typing or submitting calls
 * presenter.filter. The presenter calls back into showProgressBar, onDataSetChanged,
 * updateComponentsVisibility and the error methods to switch which views show. Injection has to
 * happen in onViewCreated before the presenter is touched. The query, keyboard state and page-view
 * flag pass through onSaveInstanceState and come back in onViewCreated.
 */
package com.evtetec.datg.android.abc.search

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.adapter.ItemAdapter
import com.evtetec.datg.android.abc.common.extensions.addAllCapsTextFilter
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.getPaginationScrollThresholdShow
import com.evtetec.datg.android.abc.common.extensions.getVisible
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.setTypeRampStyle
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.extensions.withBundle
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.utils.decoration.SpacingItemDecoration
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Tile


import javax.inject.Inject
/**
 * Each access does a fresh findViewById through requireView, so these throw IllegalStateException
 * when read before onCreateView or after onDestroyView.
 */
private val SearchFragment.infoContainer get() = requireView().findViewById<View>(R.id.infoContainer)
private val SearchFragment.searchView get() = requireView().findViewById<SearchView>(R.id.searchView)
private val SearchFragment.searchResultList get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchResultList)
private val SearchFragment.loadingProgressBar get() = requireView().findViewById<View>(R.id.loadingProgressBar)
private val SearchFragment.searchToolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.searchToolbar)
private val SearchFragment.emptyListTextView get() = requireView().findViewById<android.widget.TextView>(R.id.emptyListTextView)
private val SearchFragment.infoTextView get() = requireView().findViewById<android.widget.TextView>(R.id.infoTextView)

class SearchFragment : NavigationItemFragment(), Search.View, SearchView.OnQueryTextListener {
    companion object {
        private const val ARG_QUERY = "query"
        private const val KEY_QUERY = "KEY_QUERY"
        private const val KEY_KEYBOARD_UP = "KEY_KEYBOARD_UP"
        private const val KEY_SHOULD_TRACK_PAGE_VIEW = "shouldTrackPageView"

        /**
         * A null or empty query puts no argument in the bundle, so arguments?.getString(ARG_QUERY)
         * later yields null and the screen opens with no query.
         */
        fun newInstance(query: String? = null): Fragment = SearchFragment().withBundle(Bundle().apply {
            query?.takeIf(String::isNotEmpty)?.let { putString(ARG_QUERY, it) }
        })
    }

    // Resolved on first use; null when there is no activity or the service is not an
    // InputMethodManager, and showKeyboard then does nothing.
    private val inputMethodManager by lazy { activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager }

    @Inject
    lateinit var presenter: Search.Presenter

    @Inject
    lateinit var factory: AdapterItem.Factory

    @Inject
    lateinit var suggestions: SearchRecentSuggestions

    private lateinit var adapter: ItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the saved-state block below, which writes presenter.shouldTrackPageView;
        // the lateinit presenter would throw if read earlier.
        inject()

        // A restored state yields its saved query; a fresh launch falls back to the argument query.
        val query = savedInstanceState
            ?.also { presenter.shouldTrackPageView = it.getBoolean(KEY_SHOULD_TRACK_PAGE_VIEW) }
            ?.getString(KEY_QUERY)
            ?: arguments?.getString(ARG_QUERY)

        infoContainer.setOnClickListener { showKeyboard(false) }

        // setupAppBar registers the text listener and setupRecyclerView creates the adapter before
        // handleNativeSearch calls setQuery, because a text change can reach presenter.filter and
        // callbacks that use the adapter.
        styleSearchView()
        setupAppBar(query != null)
        setupRecyclerView()
        handleNativeSearch()

        // Show the keyboard if it was up before or there is no query yet
        val shouldShowKeyboard =
            savedInstanceState?.getBoolean(KEY_KEYBOARD_UP) ?: false ||
                searchView?.query.isNullOrBlank()

        // Elvis binds tighter than ||, so this is (saved flag or false) || blank query; a fresh
        // launch with argument "news" gives false || false, so the keyboard stays hidden.
        showKeyboard(shouldShowKeyboard)
    }

    // Leaves infoContainer and the empty-list text in whatever state they already had.
    override fun onLoadError() {
        loadingProgressBar.setVisible(false)
        searchResultList.setVisible(false)
    }

    // Null-safe lookups of appcompat's internal ids; the magnifier is shrunk to 0x0 and hidden,
    // and the plate and submit backgrounds go transparent.
    private fun styleSearchView() {
        searchView.setIconifiedByDefault(false)
        searchView.findViewById<View>(androidx.appcompat.R.id.search_mag_icon)?.apply {
            layoutParams = LinearLayout.LayoutParams(0, 0)
            setVisible(false)
        }
        searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.run {
            // Phones get the smaller Headline5 ramp; other devices get Headline4, and the all-caps
            // filter follows the same style.
            val textAppearance = if (context.isPhone) {
                R.style.AppTextAppearance_Headline5
            } else {
                R.style.AppTextAppearance_Headline4
            }
            setTypeRampStyle(textAppearance)
            addAllCapsTextFilter(textAppearance)
        }
        searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)?.setBackgroundResource(android.R.color.transparent)
        searchView.findViewById<View>(androidx.appcompat.R.id.submit_area)?.setBackgroundResource(android.R.color.transparent)
    }

    // The list starts hidden and is only shown by updateComponentsVisibility once results arrive.
    private fun setupRecyclerView() {
        adapter = ItemAdapter(viewHolderFactory = factory.viewHolderFactory)
        searchResultList.apply {
            adapter = this@SearchFragment.adapter
            layoutManager =
                GridLayoutManager(this@SearchFragment.context, this@SearchFragment.resources.getInteger(R.integer.search_grid_column_span), GridLayoutManager.VERTICAL, false)
            setVisible(false)
        }
        searchResultList.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.shows_grid_item_spacing), 2)
        )

        // Returning false hides the keyboard on any touch without consuming the event, so
        // scrolling still works.
        searchResultList.setOnTouchListener { _, _ -> showKeyboard(false); false }
    }

    // launchedFromShortCat is true whenever onViewCreated found a query; focus then goes to the
    // list instead of the search field.
    private fun setupAppBar(launchedFromShortCat: Boolean) {
        setupCustomActionBar(searchToolbar, false)
        searchView.apply {
            setOnQueryTextListener(this@SearchFragment)
            setIconifiedByDefault(false)
            val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // SearchableInfo is read for the hosting activity's component, which links the view to
            // that activity's searchable configuration.
            setSearchableInfo(searchManager.getSearchableInfo(ComponentName(context, requireActivity().javaClass)))
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            inputType = InputType.TYPE_CLASS_TEXT

            // Logs "dismiss" on finger-up and returns false so the close button still handles its
            // own click.
            findViewById<ImageView>(R.id.search_close_btn).setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> presenter.trackClick("dismiss")
                }
                false
            }
        }

        if (launchedFromShortCat) {
            searchResultList.requestFocus()
        }
    }

    // Builds a SearchModule around this fragment on every view creation and fills the @Inject
    // fields.
    private fun inject() {
        applicationComponent
            .plus(SearchModule(this))
            .inject(this)
    }

    // A blank query resets the screen to the info panel, yet filter is still called so the
    // presenter sees the cleared text too.
    override fun onQueryTextChange(query: String): Boolean {
        if (query.isBlank()) {
            infoContainer?.setVisible(true)
            loadingProgressBar?.setVisible(false)
            searchResultList?.setVisible(false)
            emptyListTextView?.setVisible(false)
        }
        presenter.filter(query)
        return true
    }

    // Blank submissions are ignored; a real one shows the spinner, drops focus to close the
    // keyboard and stores the query in recent suggestions with no second line.
    override fun onQueryTextSubmit(query: String): Boolean {
        if (query.isNotBlank()) {
            infoContainer?.setVisible(false)
            loadingProgressBar?.setVisible(true)
            presenter.filter(query)
            searchView?.clearFocus()
            suggestions.saveRecentQuery(query, null)
        }
        return true
    }

    override fun bindMessages(placeholderText: String, backgroundText: String, noResultsText: String) {
        searchView.queryHint = placeholderText
        infoTextView.text = backgroundText
        emptyListTextView.text = noResultsText
    }

    // The list becomes visible even when empty; the no-results text then shows on top when the
    // flag is true.
    override fun updateComponentsVisibility(isEmptyListMessageVisible: Boolean) {
        loadingProgressBar.setVisible(false)
        searchResultList.setVisible(true)
        infoContainer.setVisible(false)
        emptyListTextView.setVisible(isEmptyListMessageVisible)
    }

    // Only the argument query is used here; setQuery with submit=false fills the box without
    // triggering onQueryTextSubmit.
    private fun handleNativeSearch() {
        val query = arguments?.getString(ARG_QUERY)
        presenter.initialize(query)
        searchView.setQuery(query, false)
        loadingProgressBar.setVisible(false)
        infoContainer.setVisible(true)
    }

    // The view is looked up nullably because state can be saved when no view exists, where the
    // extension properties would throw.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val searchView = view?.findViewById<SearchView>(R.id.searchView)

        outState.apply {
            putBoolean(KEY_SHOULD_TRACK_PAGE_VIEW, presenter.shouldTrackPageView)
            putBoolean(KEY_KEYBOARD_UP, searchView?.hasFocus() ?: false)
            // Any existing query is saved, even an empty one, so on restore query is "" rather
            // than null and setupAppBar gets true.
            searchView?.query?.apply { putString(KEY_QUERY, toString()) }
        }
    }

    // submit=true routes through onQueryTextSubmit, so the spinner, filter and recent-suggestion
    // save all happen.
    override fun changeQuery(query: String) {
        searchView.setQuery(query, true)
    }

    override fun close() {
        onBackPressed()
    }

    // Showing toggles with SHOW_FORCED and focuses the field; hiding uses the current focus's
    // window token, and does nothing useful when nothing holds focus.
    private fun showKeyboard(shouldBeShown: Boolean) {
        if (shouldBeShown) {
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            searchView.requestFocus()
        } else {
            inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
    }

    // Hides the keyboard before pausing so it is not left open over the next screen.
    override fun onPause() {
        showKeyboard(false)
        super.onPause()
    }

    // Tears down the presenter while the view still exists, before the base class destroys it.
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    // Appends rather than replaces; clearAdapter empties the list when a new query starts.
    override fun onDataSetChanged(tiles: List<Tile>) {
        adapter.addItems(factory.createAdapterItems(tiles))
    }

    override fun showProgressBar() {
        loadingProgressBar.setVisible(true)
        searchResultList.setVisible(false)
        infoContainer.setVisible(false)
        emptyListTextView.setVisible(false)
    }

    // The info panel returns only when the result list is hidden.
    override fun hideProgressBar() {
        loadingProgressBar.setVisible(false)
        infoContainer.setVisible(!searchResultList.getVisible())
    }

    override fun hideListItemProgress() {
        adapter.hideShowingProgress()
    }

    override fun showProgressAtIndex(position: Int) {
        adapter.showProgress(position)
    }

    // Scrolls back to the first result; the elvis keeps the return type Unit.
    override fun resetScrollState() = searchResultList?.smoothScrollToPosition(0) ?: Unit

    // Old listeners are removed so only one pager, bound to this query, is active; its threshold
    // comes from Guardians config.
    override fun setRequestMoreTilesListener(query: String) {
        searchResultList.clearOnScrollListeners()
        searchResultList.addOnScrollListener(InfiniteScrollListener(
            Guardians.getPaginationScrollThresholdShow(),
            { presenter.requestNextTiles(query) },
            { searchView.clearFocus() }
        ))
    }

    override fun clearAdapter() = adapter.clear()

    // Does nothing when detached; items clicked in the dialog are reported to the presenter.
    override fun showGenericErrorDialog() = context?.let {
        it.showGenericErrorDialog { item -> presenter.trackClick(item) }
    } ?: Unit

    override fun showNoInternetConnectionError() = context?.let {
        it.showNoInternetConnectionErrorDialog { item -> presenter.trackClick(item) }
    } ?: Unit
}
