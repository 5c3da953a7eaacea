/*
 * Adapts the page presenter's rows to a RecyclerView by delegating to leanback presenters. Each
 * distinct presenter that getPresenter returns gets a view type equal to its index in a growing
 * list, so onCreateViewHolder can find it again. The holder keeps that presenter, which binds,
 * rebinds with payloads, and unbinds on recycle.
 */
package com.evtetec.datg.android.androidtv.content.rowscontent

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView

/** The rows of a page, each shown by the presenter [getPresenter] picks for its kind. */
abstract class ContentRowsAdapter(private val presenter: ContentRows.Presenter) : RecyclerView.Adapter<ContentRowsAdapter.ViewHolder>() {

    class ViewHolder(val presenter: Presenter, val holder: Presenter.ViewHolder) : RecyclerView.ViewHolder(holder.view)

    private val presenters = mutableListOf<Presenter>()

    abstract fun getPresenter(item: Row<*>): Presenter

    override fun getItemCount() = presenter.rows.size

    /**
     * For example, rows whose presenters are A, B, A get view types 0, 1, 0; presenters are
     * matched with equals.
     */
    override fun getItemViewType(position: Int): Int {
        val rowPresenter = getPresenter(presenter.rows[position])
        val index = presenters.indexOf(rowPresenter)
        if (index >= 0) return index
        presenters += rowPresenter
        return presenters.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowPresenter = presenters[viewType]
        return ViewHolder(rowPresenter, rowPresenter.onCreateViewHolder(parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.presenter.onBindViewHolder(holder.holder, presenter.rows[position])
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.presenter.onBindViewHolder(holder.holder, presenter.rows[position], payloads)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.presenter.onUnbindViewHolder(holder.holder)
    }
}
