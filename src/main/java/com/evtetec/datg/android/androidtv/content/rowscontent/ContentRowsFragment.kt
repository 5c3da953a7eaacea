/*
 * Hosts a page of rows. Subclasses inject the presenter in onCreate and supply the rows adapter.
 * Once the view exists, the vertical grid gets the adapter and reports each selected row position
 * to the presenter, and the presenter is asked to load. The presenter then calls back showRows,
 * showLoading or showPromptDialog. The fragment drops its view references in onDestroyView, after
 * which those calls leave the screen alone.
 */
package com.evtetec.datg.android.androidtv.content.rowscontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.model.ErrorContent
import javax.inject.Inject

/** A page of rows: the rows its presenter loads, in a vertical list, the selected one reported back. */
abstract class ContentRowsFragment : Fragment(), ContentRows.View {

    @Inject lateinit var presenter: ContentRows.Presenter

    private var rowsView: VerticalGridView? = null
    private var progress: ProgressBar? = null
    private var rowsAdapter: ContentRowsAdapter? = null

    abstract fun inject()

    abstract fun createAdapter(): ContentRowsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject runs in onCreate so the presenter is set before onViewCreated calls load.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tv_fragment_content_rows, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.rowsProgress)
        rowsView = view.findViewById<VerticalGridView>(R.id.rows).also { rows ->
            rows.adapter = createAdapter().also { rowsAdapter = it }
            rows.setOnChildSelectedListener(OnChildSelectedListener { _, _, position, _ -> presenter.onRowSelected(position) })
        }
        presenter.load()
    }

    override fun onDestroyView() {
        rowsView?.adapter = null
        rowsView = null
        rowsAdapter = null
        super.onDestroyView()
    }

    override fun showRows(rows: List<Row<*>>, diff: DiffUtil.DiffResult) {
        // The adapter reads its rows from the presenter, so applying the diff is enough to update
        // the list; with no adapter, nothing happens.
        rowsAdapter?.let { diff.dispatchUpdatesTo(it) }
    }

    override fun showLoading(loading: Boolean) {
        progress?.setVisible(loading)
    }

    /**
     * The dialog's closing handler goes to the previous page and returns true.
     */
    override fun showPromptDialog(error: ErrorContent) {
        (activity as? BaseActivity)?.showPromptDialog(error.title, error.message, error.instrumentationCode, error.primary,
            error.primaryAction) { goToPreviousPage(); true }
    }
}
