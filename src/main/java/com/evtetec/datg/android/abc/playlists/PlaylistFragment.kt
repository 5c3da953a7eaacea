/*
 * Fragment that reads a tile group and analytics data from its arguments. It builds its Dagger
 * subgraph with itself as the view and shows the tiles in a RecyclerView. The presenter drives
 * loading: the scroll listener asks it for the next page, and it pushes each batch back through
 * loadVideosBatch, which appends to the adapter. Presenter state travels through the fragment's
 * saved Bundle, and the presenter is destroyed together with the fragment.
 */
package com.evtetec.datg.android.abc.playlists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getPaginationScrollThreshold
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.android.abc.common.ui.playlist.Playlist
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import javax.inject.Inject

/**
 * Lists the videos of one tile group, loading its next page as the list nears its end.
 */
class PlaylistFragment : Fragment(), Playlist.View {

    companion object {
        private const val ARG_PLAYLIST = "com.evtetec.datg.android.abc.playlists.Playlist"
        private const val ARG_ANALYTICS_LAYOUT_DATA = "com.evtetec.datg.android.abc.playlists.AnalyticsLayoutData"

        /**
         * Both values must be Parcelable. onCreate reads them back with non-null assertions, so a
         * fragment created without this factory crashes on creation.
         */
        fun newInstance(playlist: TileGroup, analyticsLayoutData: AnalyticsLayoutData) = PlaylistFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PLAYLIST, playlist)
                putParcelable(ARG_ANALYTICS_LAYOUT_DATA, analyticsLayoutData)
            }
        }
    }

    @Inject
    lateinit var presenter: Playlist.Presenter

    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository

    private lateinit var analyticsLayoutData: AnalyticsLayoutData

    private var adapter: PlaylistAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playlist: TileGroup = requireArguments().getParcelable(ARG_PLAYLIST)!!
        analyticsLayoutData = requireArguments().getParcelable(ARG_ANALYTICS_LAYOUT_DATA)!!
        // Injection happens in onCreate, before onViewCreated reads presenter and
        // geoStatusRepository; these lateinit fields would throw if read earlier.
        getApplicationComponent().plus(PlaylistModule(this, playlist, analyticsLayoutData)).inject(this)
        // Restore runs right after injection, so the presenter holds its saved state before the
        // view is built. On a first start savedInstanceState is null and is passed through as is.
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_playlist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created. The server time is read once here,
        // so the adapter keeps the time from when this view was made.
        val playlistAdapter = PlaylistAdapter(
            requestManager = Glide.with(this),
            presenter = presenter,
            isTablet = requireContext().isTablet,
            serverTime = geoStatusRepository.getServerTime(),
            isSingleShowPlaylist = presenter.isSingleShowPlaylist,
            analyticsLayoutData = analyticsLayoutData
        )
        // This field lets loadVideosBatch reach the adapter. It is null until the first view
        // exists, so a batch delivered before then is dropped by the safe call.
        adapter = playlistAdapter
        view.findViewById<RecyclerView>(R.id.playlistRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = playlistAdapter
            // The listener gets the pagination threshold from Guardians and calls
            // presenter.getNextPage when scrolling reaches it.
            addOnScrollListener(InfiniteScrollListener(Guardians.getPaginationScrollThreshold(), { presenter.getNextPage() }))
        }
    }

    override fun loadVideosBatch(batch: List<Tile>) {
        adapter?.append(batch)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    /**
     * The presenter is destroyed before super.onDestroy, while the fragment still exists.
     */
    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun showGenericErrorDialog() {
        // context is null once the fragment is detached, so an error reported after that shows no
        // dialog. The tapped dialog text is sent to presenter.trackClick.
        context?.showGenericErrorDialog { presenter.trackClick(it) }
    }

    override fun showNoInternetConnectionError() {
        context?.showNoInternetConnectionErrorDialog { presenter.trackClick(it) }
    }
}
