/*
 * Wires a leanback grid, its adapter and two controllers together for the shows page.
 * onViewCreated builds the grid by hand from the injected ShowsVerticalGridPresenter and hands the
 * shared adapter, with this fragment as view, to ShowsGridViewController. It routes channel picks
 * and tile selection to that controller before starting the load. The grid controller then reports
 * back through showLoading, showChannels and showError.
 */
package com.evtetec.datg.android.androidtv.shows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewSelectedListener
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import javax.inject.Inject

/** The shows page of the main menu: the shows of the app's channels in a grid; picking one opens its details. */
class ShowsGridFragment : Fragment(), ShowsGridViewController.View {

    /**
     * Serves both as the grid's presenter and to report the page view.
     */
    @Inject lateinit var showsPresenter: ShowsVerticalGridPresenter
    @Inject lateinit var activationRouter: ActivationRouter

    private lateinit var gridController: ShowsGridViewController
    private lateinit var channelsController: ShowsChannelsViewController
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidTvApplication[requireContext()].applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View =
        inflater.inflate(R.layout.tv_fragment_shows, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.showsProgress)
        message = view.findViewById(R.id.showsMessage)
        // One adapter, shared by the grid and the grid controller.
        val adapter = ArrayObjectAdapter(ShowTilePresenter(requireActivity(), null))
        val gridContainer = view.findViewById<FrameLayout>(R.id.showsGrid)
        val gridViewHolder = showsPresenter.onCreateViewHolder(gridContainer)
        gridContainer.addView(gridViewHolder.view)
        showsPresenter.onBindViewHolder(gridViewHolder, adapter)
        gridController = ShowsGridViewController(requireContext(), adapter, this)
        // Picking a channel button asks the grid controller to show that group.
        channelsController = ShowsChannelsViewController(requireContext(), view.findViewById<LinearLayout>(R.id.showsChannels)) {
            gridController.showGroup(it)
        }
        showsPresenter.onItemViewSelectedListener = OnItemViewSelectedListener { _, item, _, _ ->
            gridController.onTileSelected(adapter.indexOf(item))
        }
        // Runs last, once every listener and controller is in place; the callback's value goes on
        // to trackPageAppeared.
        gridController.load { showsPresenter.trackPageAppeared(it) }
    }

    override fun onDestroyView() {
        // The grid controller is torn down before the view goes.
        gridController.onDestroy()
        super.onDestroyView()
    }

    override fun showLoading(loading: Boolean) = progress.setVisible(loading)

    override fun showChannels(layout: Layout, groups: List<TileGroup>) {
        // Hides any earlier error message before the channels are set.
        message.setVisible(false)
        channelsController.setChannels(layout, groups)
    }

    override fun showError() {
        // The error text comes from the channels controller's messageHandler.
        message.text = channelsController.errorMessage()
        message.setVisible(true)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShowsGridFragment()
    }
}
