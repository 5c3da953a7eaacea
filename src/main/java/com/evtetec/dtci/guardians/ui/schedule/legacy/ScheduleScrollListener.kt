/*
 * Keeps several RecyclerViews scrolling in lockstep. attach registers each view once, and every
 * scroll on one view is passed to an optional delegate and then replayed with the same dx and dy
 * on every other attached view.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.groot.Groot

open class ScheduleScrollListener : RecyclerView.OnScrollListener() {
	private var delegate: RecyclerView.OnScrollListener? = null
	private val attachedRecyclerViews = hashSetOf<RecyclerView>()

	fun attach(recyclerView: RecyclerView) {
		if (attachedRecyclerViews.add(recyclerView)) {
			recyclerView.addOnScrollListener(this)
		}
	}

	fun detach(recyclerView: RecyclerView) {
		recyclerView.removeOnScrollListener(this)
		attachedRecyclerViews.remove(recyclerView)
	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		delegate?.onScrolled(recyclerView, dx, dy)

		attachedRecyclerViews.filter {
			it != recyclerView
		}.forEach {
			// The listener is removed during scrollBy so the replayed scroll does not call back
			// into onScrolled and bounce between views.
			it.removeOnScrollListener(this)

			try {
				it.scrollBy(dx, dy)
			} catch (e: IllegalStateException) {
				Groot.error(
					"ScheduleScrollListener",
					"Unable to scrollBy to dx:$dx, dy:$dy. $e"
				)
			}

			it.addOnScrollListener(this)
		}
	}

	fun setDelegate(delegate: RecyclerView.OnScrollListener?) {
		this.delegate = delegate
	}
}
