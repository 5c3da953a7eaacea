/*
 * Shows one channel's shows as a grid of tiles, driven by a presenter that Dagger injects from a
 * module built with this fragment's arguments. onCreate reads the arguments, injects and restores
 * presenter state. onViewCreated builds the adapter and then starts the presenter. The presenter
 * calls back through the View methods to show progress, the filled list, the empty-state view or
 * fallback text. Scrolling near the end asks the presenter for the next page of tiles for the same
 * channel.
 */
package com.evtetec.datg.android.abc.shows.showscategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.adapter.ItemAdapter
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.withBundle
import com.evtetec.datg.android.abc.common.extensions.getPaginationScrollThresholdShow
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.utils.decoration.SpacingItemDecoration
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject
/**
 * Each access looks the view up again through requireView, so these throw if used before
 * onCreateView returns or after the view is destroyed.
 */
private val ShowsCategoryFragment.progressBarContainer get() = requireView().findViewById<View>(R.id.progressBarContainer)
private val ShowsCategoryFragment.showsList get() = requireView().findViewById<RecyclerView>(R.id.showsList)
private val ShowsCategoryFragment.showsListNoResults get() = requireView().findViewById<View>(R.id.showsListNoResults)
private val ShowsCategoryFragment.showsListFallback get() = requireView().findViewById<android.widget.TextView>(R.id.showsListFallback)

class ShowsCategoryFragment : NavigationItemFragment(), ShowsCategory.View {

    companion object {
        fun newInstance(
                channel: String?,
                videoStartSource: String? = null,
                parentLayout: Layout? = null,
                modulePosition: Int
        ): Fragment {
            // Keys must match those read in onCreate; channel and videoStartSource may be null.
            val bundle = Bundle()
            bundle.putString("channel", channel)
            bundle.putString("video_start_source", videoStartSource)
            bundle.putParcelable("parent_layout", parentLayout)
            bundle.putInt("module_position", modulePosition)
            return ShowsCategoryFragment().withBundle(bundle)
        }
    }

    @Inject lateinit var presenter: ShowsCategory.Presenter
    @Inject lateinit var factory: AdapterItem.Factory

    private var parentLayout: Layout? = null
    var channelResource: String? = null
    // Read from the arguments and exposed as currentPosition; it stays 0 if the key is absent.
    private var modulePosition = 0
    private var videoStartSource: String? = null
    override val currentPosition: Int
        get() = modulePosition
    // onResume resets this and redraws the list whenever it is true.
    override var navigatedAway = false

    private lateinit var adapter: ItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Arguments are read before inject() because the module is built with parentLayout.
        arguments?.let {
            channelResource = it.getString("channel")
            videoStartSource = it.getString("video_start_source")
            modulePosition = it.getInt("module_position")
            parentLayout = it.getParcelable("parent_layout")
        }
        inject()
        presenter.restoreInstanceState(savedInstanceState)
    }

    private fun inject() {
        getApplicationComponent()
                .plus(ShowsCategoryModule(this, parentLayout))
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_shows_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The presenter starts only after setupRecyclerView, so the lateinit adapter exists before
        // callbacks such as onDataSetChanged can touch it.
        presenter.initialize(channelResource, videoStartSource)
    }

    // Rebuilds the whole adapter from presenter.tiles rather than adding only new tiles; noResults
    // true hides the list and shows the empty-state view instead.
    override fun onDataSetChanged(noResults: Boolean) {
        progressBarContainer.setVisible(false)

        adapter.clear()
        adapter.addItems(factory.createAdapterItems(presenter.tiles))
        adapter.notifyDataSetChanged()

        showsList.setVisible(!noResults)
        showsListNoResults.setVisible(noResults)
    }

    override fun onExitNavigationItem() {
        // Keeps the soft keyboard hidden once this item is left.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onExitNavigationItem()
    }

    override fun onLoadError() {
        hideShowList()
        progressBarContainer.setVisible(false)
        showsListFallback.text = getString(R.string.shows_list_fallback)
        showsListFallback.setVisible(true)
    }

    override fun onPause() {
        presenter.cancelPendingNavigation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackPageView()
        // On return, the list is redrawn from the presenter's current tiles with noResults false,
        // so the empty-state view stays hidden even if there are no tiles.
        if (navigatedAway) {
            navigatedAway = false
            onDataSetChanged(false)
        }
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    override fun resetScrollState() {
        showsList?.smoothScrollToPosition(0)
    }

    override fun showGenericErrorDialog() {
        // The explicit super selects the interface's implementation, since Kotlin requires one to
        // be named when more than one supertype provides this method.
        super<ShowsCategory.View>.showGenericErrorDialog()
    }

    override fun showItemProgress(position: Int) {
        adapter.showProgress(position)
    }

    override fun showNoInternetConnectionError() {
        hideShowList()
        progressBarContainer.setVisible(false)
        showsListFallback.text = getString(R.string.no_internet_connection_error_message)
        showsListFallback.setVisible(true)
    }

    override fun showProgress() {
        hideShowList()
        progressBarContainer.setVisible(true)
    }

    // Hides the list and the empty-state view but leaves the fallback text as it is.
    private fun hideShowList() {
        showsList.setVisible(false)
        showsListNoResults.setVisible(false)
    }

    private fun setupRecyclerView() {
        adapter = ItemAdapter(viewHolderFactory = factory.viewHolderFactory)

        showsList.adapter = adapter
        // The column count comes from a resource, so it can differ by device configuration.
        showsList.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.search_grid_column_span), RecyclerView.VERTICAL, false)
        showsList.setVisible(true)
        showsList.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.shows_grid_item_spacing), 2))
        // When scrolling passes the configured threshold, the next page is requested for the
        // current channel; nothing is requested when channelResource is null.
        showsList.addOnScrollListener(InfiniteScrollListener(
                threshold = Guardians.getPaginationScrollThresholdShow(),
                onLoadingMore = {
                    channelResource?.let { presenter.requestNextTiles(it) }
                }
        ))
    }
}
