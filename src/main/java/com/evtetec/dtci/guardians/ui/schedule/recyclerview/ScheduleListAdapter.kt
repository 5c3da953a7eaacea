/*
 * Drives a vertical schedule list whose rows are either category titles or horizontal
 * RecyclerViews of timed items, with all row recyclers sharing one view pool. Binding a schedule
 * row builds its item adapter, listens for item clicks, scrolls the row so the current time sits
 * at its leading edge, and only then attaches it to the view's shared scroll listener. A click
 * expands the item through an external expand adapter, either inline in the row's header container
 * or as one modal view added to the ScheduleView; the expand fields hold that single expansion
 * until collapseItem clears them. addItems widens the configured time window backward or forward
 * and notifies either the attached row adapters or the whole row. Three subjects publish expand
 * state, the expanded view after layout, and each added time range; onDestroy must be called to
 * end the dismiss subscription.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtetec.datg.groot.Groot
import com.evtetec.dtci.guardians.ui.schedule.ScheduleCategoryRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleHelper
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItemListRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleLayouts
import com.evtetec.dtci.guardians.ui.schedule.ScheduleView
import com.evtetec.dtci.guardians.ui.schedule.util.getClippedStart
import com.evtetec.dtci.guardians.ui.schedule.view.SlidingChildRecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Parameters: itemAdapterCreator can replace the default ScheduleRecyclerAdapter for each row, and
 * a null result falls back to the default. expandAdapter is optional, and without it clicks never
 * expand anything. expandAsModal picks the modal expansion over the inline one.
 */
open class ScheduleListAdapter(

        private val scheduleView: ScheduleView,
        private val rows: MutableList<ScheduleHelper>,
        private val configuration: ScheduleConfiguration,
        private val requestManager: RequestManager,

        private val itemAdapterCreator: ((row: ScheduleHelper, configuration: ScheduleConfiguration) -> RecyclerView.Adapter<*>?)? = null,

        @LayoutRes private val categoryLayout : Int = ScheduleLayouts.categoryRow,
        @LayoutRes private val rowLayout : Int = ScheduleLayouts.scheduleRow,
        @LayoutRes private val itemLayout : Int = ScheduleLayouts.scheduleItem,

        private val expandAdapter: ScheduleAdapterCallbacks? = null,
        private val expandAsModal: Boolean = false

) : RecyclerView.Adapter<BaseRowViewHolder>() {
    /**
     * Subscription to expandAdapter's dismiss stream; null when there is no expandAdapter. It is
     * disposed in onDestroy.
     */
    private val dismissDisposable: Disposable?
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Pixels per millisecond of schedule time, computed in floating point. For example, 1800 px
     * over 180 minutes (10,800,000 ms) gives about 0.000167 px/ms, which is 10 px per minute.
     */
    private val msWidth: Float = configuration.pixelWidth /
            TimeUnit.MINUTES.toMillis(configuration.durationMinutes)
    /**
     * Item currently expanded, or null. onItemClick compares against it so that a second click on
     * the same item collapses it.
     */
    private var expandItem: ScheduleItem? = null
    /**
     * View focused before the expansion; collapseItem(true) gives it focus back.
     */
    private var preExpandFocus: View? = null
    /**
     * Clicked item view. It is deselected on collapse.
     */
    private var preExpandRoot: View? = null
    /**
     * Either the modal holder's itemView or the row's headerContainer. collapseItem hides
     * whichever one it is.
     */
    private var expandRoot: View? = null
    /**
     * Emits (previousEndTime, currentEndTime) once addItems passes both checks, even when the
     * range fits neither the past nor the future branch.
     */
    private val itemsAddedSubject: PublishSubject<Pair<Long, Long>> = PublishSubject.create()
    /**
     * Emits true when an expansion starts and false when the expanded item is clicked again or
     * dismissed. A bare collapseItem call emits nothing.
     */
    private val expandSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val expandRootHeightSubject: PublishSubject<View> = PublishSubject.create()

    /** View holder used when items expand as a modal on top of the schedule */
    private var expandModalViewHolder : ExpandModalViewHolder? = null

    init {
        // Caps the shared pool for view type 0 at 15 views. Other view types keep the pool's
        // default cap.
        viewPool.setMaxRecycledViews(0, MAX_RECYCLED_VIEWS)
        // Results are observed on the main thread because the handler changes views. A dismiss
        // collapses the expansion and reports false; errors are only logged.
        dismissDisposable = expandAdapter?.dismissObservable()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer<Unit> {
            collapseItem()
            expandSubject.onNext(false)
        }, Consumer { e ->
            Groot.warn(TAG, "Error on expanded item dismiss", e)
        })
    }

    /**
     * newRows must match rows index for index, because each new row is merged into the existing
     * row at the same position. For example, with a window of 10:00–13:00, the range 13:00–16:00
     * goes to the future branch, 07:00–10:00 goes to the past branch, and 12:00–15:00 fits neither
     * and is only logged.
     */
    fun addItems(newRows : List<ScheduleHelper>, previousEndTime : Long, currentEndTime : Long) {
        if (newRows.size != this.rows.size) {
            Groot.error(TAG, "Can't add rows. Row counts differ: ${ this.rows.size} vs. ${newRows.size}")
            return
        }
        // Equal times are rejected too, so the range must be non-empty.
        if (previousEndTime >= currentEndTime) {
            Groot.error(TAG, "Can't add rows. End (${Date(currentEndTime)}) is before start (${Date(previousEndTime)}).")
            return
        }

        when {
            currentEndTime <= configuration.startTime -> addPastItems(newRows, previousEndTime, currentEndTime)
            previousEndTime >= configuration.endTime -> addFutureItems(newRows, previousEndTime, currentEndTime)
            else -> Groot.error(TAG, "Unable to determine where to add items")
        }

        itemsAddedSubject.onNext(Pair(previousEndTime, currentEndTime))
    }

    /**
     * endTime is moved before the rows are merged, so any rebind triggered below already sees the
     * wider window. Pairs where either side is not a ScheduleItemListRow are skipped.
     */
    private fun addFutureItems(rows: List<ScheduleHelper>, previousEndTime: Long, currentEndTime : Long) {
        configuration.endTime = currentEndTime
        val scheduleRecycler = scheduleView.scheduleRecyclerView

        rows.forEachIndexed { index, _row ->
            val newRow = _row as? ScheduleItemListRow ?: return@forEachIndexed

            val existingRow = this.rows[index]
        val scheduleRow  =(existingRow as? ScheduleItemListRow ?: return@forEachIndexed)
            val previousSize = scheduleRow.items.size
            scheduleRow.addFutureItems(newRow.items, previousEndTime, currentEndTime)
            val row = scheduleRecycler.findViewHolderForAdapterPosition(index) as? ScheduleRowViewHolder

            val rowRecycler = row?.rowRecycler

            if (rowRecycler != null) {
                // Rebinds the former last item, which sits at the boundary with the newly appended
                // range.
                if (previousSize > 0) {
                    rowRecycler.adapter?.notifyItemChanged(previousSize-1)
                }
                // Appended items go after the old ones. For example, 5 items growing to 8 inserts
                // positions 5 to 7.
                val toAdd = scheduleRow.items.size - previousSize
                rowRecycler.adapter?.notifyItemRangeInserted(previousSize, toAdd)
            } else {
                // There is no easy way to find out if we don't have the row attached
                // on the screen, so sadly, we have to reload all of the data
                notifyItemChanged(index)
            }
        }
    }

    /**
     * In the past branch the new range ends at or before the old start, so previousEndTime becomes
     * the new window start. For example, a start of 10:00 with a range of 07:00–10:00 moves
     * startTime to 07:00.
     */
    private fun addPastItems(rows : List<ScheduleHelper>, previousEndTime : Long, currentEndTime : Long) {
        configuration.startTime = previousEndTime

        val scheduleRecycler = scheduleView.scheduleRecyclerView

        rows.forEachIndexed { index, _row ->
            val newRow = _row as? ScheduleItemListRow ?: return@forEachIndexed

            val existingRow = this.rows[index]
            val scheduleRow = (existingRow as? ScheduleItemListRow ?: return@forEachIndexed)
            val previousSize = scheduleRow.items.size
            scheduleRow.addPastItems(newRow.items, previousEndTime, currentEndTime)
            val row = scheduleRecycler.findViewHolderForAdapterPosition(index) as? ScheduleRowViewHolder

            val rowRecycler = row?.rowRecycler

            if (rowRecycler != null) {
                val toAdd = scheduleRow.items.size - previousSize
                // New past items are prepended. For example, 5 items growing to 8 gives toAdd 3:
                // positions 0 to 2 are inserted and the old first item moves to 3.
                rowRecycler.adapter?.notifyItemRangeInserted(0, toAdd)
                // The size check makes sure position toAdd exists before it is rebound.
                if (previousSize > 0 && scheduleRow.items.size > toAdd) {
                    // The old first item, now at position toAdd, may have new timestamps.
                    // Notify a change to rebind it
                    rowRecycler.adapter?.notifyItemChanged(toAdd)
                }
                // Prepending shifts the row's content, so the row is scrolled back to the current
                // time after the insert has been processed.
                rowRecycler.post {
                    scrollRowIntoPosition(rowRecycler, scheduleRow, index)
                }

            } else {
                // There is no easy way to find out if we don't have the row attached
                // on the screen, so sadly, we have to reload all of the data
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Detaching keeps a reused row out of the shared scroll listener until its next bind attaches
     * it again. Clearing the Glide request stops a pending logo load from landing on the reused
     * view.
     */
    override fun onViewRecycled(holder: BaseRowViewHolder) {
        // Always call super
        if(holder is ScheduleRowViewHolder) {
            // Detach the row from the scroll listener
            scheduleView.scrollListener.detach(holder.rowRecycler)

            holder.logoImage?.let {
                requestManager.clear(it)
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * updateNowPlaying sends this payload so that only the header is rebound and the row's item
     * adapter is kept. Only the first payload is checked, and any other payload falls back to a
     * full bind.
     */
    override fun onBindViewHolder(holder: BaseRowViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.firstOrNull() == ROW_HEADER_CHANGE_PAYLOAD
                && holder is ScheduleRowViewHolder) {
            val scheduleRow = rows[position] as ScheduleItemListRow
            onBindHeader(holder, scheduleRow)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * getItemViewType picks the holder from the row's type, so the casts below match the holder.
     */
    override fun onBindViewHolder(holder: BaseRowViewHolder, position: Int) {
        val row = rows[position]

        when (holder) {
            is TitleViewHolder -> bindCategoryRow(holder, row as ScheduleCategoryRow)
            is ScheduleRowViewHolder -> bindScheduleListRow(holder, row as ScheduleItemListRow, position)
        }
    }

    private fun bindCategoryRow(holder: TitleViewHolder, row: ScheduleCategoryRow) {
        holder.titleView?.apply {
            text = row.title
        }
    }

    /**
     * Each full bind builds a new item adapter, and the bind-time position is what clicks report
     * as rowIndex.
     */
    private fun bindScheduleListRow(holder: ScheduleRowViewHolder, row: ScheduleItemListRow, position: Int) {
        onBindHeader(holder, row)

        val rowRecycler = holder.rowRecycler
        // Allow passed in adapter creator to override default instantiation
        val adapter = itemAdapterCreator?.invoke(row, configuration) ?: ScheduleRecyclerAdapter(row, configuration, itemLayout)

        // Only adapters that implement ScheduleClickSource produce clicks; rows with other
        // adapters cannot expand items.
        val itemClicks = (adapter as? ScheduleClickSource)?.getClicks()

        itemClicks?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer<Triple<ScheduleItem, View, Int>> { (item, view, it) ->
                    onItemClick(holder, item, position, it)
                    // Set after onItemClick, so the collapse inside an expansion deselects the
                    // previously clicked view, not this one.
                    preExpandRoot = view
                }, Consumer { e ->
                    Groot.warn(TAG, "Error on schedule item click", e)
                })

        // Set row position
        rowRecycler.post {
            // Runs after the adapter assigned below has been set. The scroll listener is attached
            // one post later, once the positioning scroll is queued.
            scrollRowIntoPosition(rowRecycler, row, position)

            rowRecycler.post {
                scheduleView.scrollListener.attach(rowRecycler)
            }

        }
        rowRecycler.adapter = adapter
    }

    /**
     * For example, at 12:10 with items starting at 11:00, 12:00 and 12:30 and 10 px per minute,
     * the backward scan skips 12:30 (delta +20 min) and picks 12:00 (delta −600,000 ms). That
     * gives an offset of −100 px, so item 1 starts 100 px before the leading edge and 12:10 sits
     * on that edge.
     */
    private fun scrollRowIntoPosition(rowRecycler : RecyclerView, row: ScheduleItemListRow, position: Int) {
        // Finds the last item that starts at or before the current time and calculates the scroll
        // offset that places that item's start time at the current time
        var itemIndex = -1
        var offset = 0
        for (i in row.items.size - 1 downTo 0) {
            // Every row item must be a ScheduleItem; otherwise the cast throws.
            val item = row.items[i] as ScheduleItem
            val deltaTimeMs = item.getClippedStart(configuration) - scheduleView.currentTime
            if (deltaTimeMs <= 0) {
                itemIndex = i
                offset = deltaTimeMs.times(msWidth).roundToInt()
                break
            }
        }

        val rowPosition = rowRecycler.layoutManager

        when {
            // Reached when the row is empty or every item starts after the current time; the row
            // is then left unscrolled.
            itemIndex < 0 -> Groot.error(TAG, "Unable to calculate scroll position for row index $position")
            rowPosition !is LinearLayoutManager -> Groot.warn(TAG, "Cannot scroll newly bound row: LinearLayoutManager required")
            else -> {
                rowPosition.scrollToPositionWithOffset(itemIndex, offset)

                // Reset slideable position and overscroll values
                rowRecycler.post {
                    (rowRecycler as? SlidingChildRecyclerView)?.resetSlidingState()
                }

                // The sliding state is reset once on the next frame and again 500 ms later. Rows
                // that are not SlidingChildRecyclerView are left alone.
                rowRecycler.postDelayed({
                    (rowRecycler as? SlidingChildRecyclerView)?.resetSlidingState()
                }, 500)
            }
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Returns the adapter's own mutable list behind a read-only type, so it reflects later changes
     * such as reset.
     */
    val items : List<ScheduleHelper>
        get() = rows

    fun isCategoryHeader(position: Int): Boolean {
        return rows[position] is ScheduleCategoryRow
    }

    /**
     * Scans backward, including itemPosition itself, and returns -1 if no category row comes
     * first. For example, with rows [category, row, row, category, row], position 2 gives 0 and
     * position 3 gives 3.
     */
    fun getHeaderPositionForItem(itemPosition: Int): Int {
        var pos = -1
        for (i in itemPosition downTo 0) {
            if (isCategoryHeader(i)) {
                pos = i
                break
            }
        }
        return pos
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, which Kotlin only accepts if ScheduleHelper is sealed and
        // these two classes cover all of its subtypes.
        return when (rows[position]) {
            is ScheduleCategoryRow -> VIEW_TYPE_CATEGORY
            is ScheduleItemListRow -> VIEW_TYPE_SCHEDULE_ITEM_LIST
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowViewHolder {
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> {
                val view = LayoutInflater.from(parent.context).inflate(categoryLayout, parent, false)
                TitleViewHolder(view)
            }
            VIEW_TYPE_SCHEDULE_ITEM_LIST -> {
                val view = LayoutInflater.from(parent.context).inflate(rowLayout, parent, false)
                // The lambda reads scheduleView.expanded each time it is called, so it follows the
                // current expand state rather than the state when the holder was created.
                ScheduleRowViewHolder(view, viewPool, {
                    !scheduleView.expanded
                })
            }
            else -> throw IllegalArgumentException()
        }

    }

    // Headers
    open fun onBindHeader(holder: ScheduleRowViewHolder,
                                     row: ScheduleItemListRow) {
        // The logo is shown and the text title hidden up front. RowImageListener swaps them back
        // if the load fails.
        holder.logoImage?.let {logoImage ->
            logoImage.visibility = View.VISIBLE
            logoImage.alpha = row.alpha

            holder.titleText?.visibility = View.GONE

            val s = row.logoUrl
            requestManager.load(s)
                    .listener(RowImageListener(logoImage, holder, row))
                    .into(logoImage)
        }

        val divider = holder.divider
        if(divider != null) {
            // The divider appears only for a now-playing row that cannot collapse, while the
            // chevron below appears for every collapsible row. Both take the row's alpha.
            if (row.isNowPlaying && !row.isCollapsible) {
                divider.alpha = row.alpha
                divider.visibility = View.VISIBLE
            } else {
                divider.visibility = View.GONE
            }
        }

        val chevron = holder.chevronImage
        if (chevron != null) {
            if (row.isCollapsible) {
                chevron.alpha = row.alpha
                chevron.visibility = View.VISIBLE
            } else {
                chevron.visibility = View.GONE
            }
        }
    }


    /**
     * Three outcomes: clicking the expanded item again collapses it, otherwise expandAsModal
     * chooses between the modal and the inline expansion.
     */
    open fun onItemClick(rowHolder: ScheduleRowViewHolder,
                            scheduleItem: ScheduleItem,
                            rowIndex: Int,
                            adapterIndex: Int) {
        when {
            scheduleItem == expandItem -> {
                collapseItem()
                expandSubject.onNext(false)
            }
            expandAsModal -> expandItemAsModal(scheduleItem, rowIndex, adapterIndex)
            else -> expandItemInline(rowHolder, scheduleItem, rowIndex, adapterIndex)
        }
    }

    /**
     * Does nothing without an expandAdapter. Any previous expansion is collapsed after true is
     * emitted but before focus is captured, so that capture is not cleared by the collapse. Unlike
     * the inline case, it passes no focus view and an empty image list.
     */
    open fun expandItemAsModal(scheduleItem: ScheduleItem, rowIndex: Int, adapterIndex: Int) {
        if(expandAdapter == null) return
        expandSubject.onNext(true)

        collapseItem()

        preExpandFocus = scheduleView.findFocus()

        scheduleView.expanded = true

        // The modal holder is created and added to scheduleView only once, then reused for every
        // later modal expansion.
        val viewHolder = expandModalViewHolder ?: expandAdapter.onCreateViewHolder(scheduleView).also{
            scheduleView.addView(it.itemView)
            expandModalViewHolder = it
        }

        val row = rows[rowIndex] as ScheduleItemListRow

        expandAdapter.onBindViewHolder(
                viewHolder,
                scheduleItem,
                rowIndex,
                itemCount,
                adapterIndex,
                null, row.logoUrl,
                row.title,
                row.subtitle,
                getGenericDescription(row, scheduleItem), emptyList()
        )

        viewHolder.itemView.visibility = View.VISIBLE

        expandRoot = viewHolder.itemView

        setExpandRootViewTreeObserver()

        expandItem = scheduleItem
    }

    /**
     * Needs both an expandAdapter and a header container in the row. The expanded view lives in
     * that container and is created once per row holder, then kept in rowData.
     */
    open fun expandItemInline(rowHolder: ScheduleRowViewHolder,
                           scheduleItem: ScheduleItem,
                           rowIndex: Int,
                           adapterIndex: Int) {
        if(expandAdapter == null || rowHolder.headerContainer == null) return

        expandSubject.onNext(true)

        collapseItem()

        preExpandFocus = rowHolder.rowRecycler.findFocus()

        scheduleView.expanded = true

        val viewHolder = rowHolder.rowData ?: expandAdapter.onCreateViewHolder(rowHolder.headerContainer)
                .also {
                    rowHolder.headerContainer.addView(it.itemView)
                    rowHolder.rowData = it
                }

        val row = rows[rowIndex] as ScheduleItemListRow

        expandAdapter.onBindViewHolder(
                viewHolder,
                scheduleItem,
                rowIndex,
                itemCount,
                adapterIndex,
                preExpandFocus,
                row.logoUrl,
                row.title,
                row.subtitle,
                getGenericDescription(row, scheduleItem),
                row.imageBundle?.images ?: null
        )

        rowHolder.headerContainer.visibility = View.VISIBLE

        // Scroll to show expanded item by scrolling vertically so that the top of the item's
        // row is at the top of the view
        val parent = rowHolder.itemView.parent
        val recyclerView = parent as? RecyclerView
        // Posted so that the vertical scroll runs after the header container has been made
        // visible. It brings the row's top to the top of the list.
        recyclerView?.post {
            val manager = recyclerView.layoutManager
            (manager as? LinearLayoutManager)?.scrollToPosition(rowHolder.adapterPosition)
        }

        expandRoot = rowHolder.headerContainer

        setExpandRootViewTreeObserver()

        expandItem = scheduleItem
    }

    /**
     * After the next post, a one-shot global layout listener removes itself and emits the expanded
     * view, so subscribers receive it with its laid-out size. Removing the listener first makes it
     * fire only once per expansion.
     */
    private fun setExpandRootViewTreeObserver() {
        expandRoot?.apply {
            post {
                val vto = viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@apply.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        expandRootHeightSubject.onNext(this@apply)
                    }
                })
            }
        }
    }

    /**
     * Both callbacks return false, so Glide still delivers the result to the ImageView target
     * itself.
     */
    private class RowImageListener(private val imageView: View,
                                   private val viewHolder: ScheduleRowViewHolder,
                                   private val row: ScheduleItemListRow) : RequestListener<Drawable> {

        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean): Boolean {
            // When the logo fails, the row falls back to the text title.
            viewHolder.logoImage?.let {
                it.visibility = View.GONE
                viewHolder.titleText?.visibility = View.VISIBLE
            }
            return false
        }

        override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean):Boolean {

            // Scales the drawable's minimum size against the title's text size when a title view
            // exists, and otherwise uses the helper's default. The layout change is posted to the
            // view.
            resource?.let{
                val w = resource.minimumWidth
                val h = resource.minimumHeight

                // Size the logo relative to the row's title text
                val imageAttributes =  viewHolder.titleText?.let {
                    ScheduleLayoutUtils.getTransformationValuesForTitle(w, h, it.textSize)
                } ?: ScheduleLayoutUtils.getTransformationValuesForTitle(w, h)

                imageView.post {
                    imageView.layoutParams = imageView.layoutParams.apply {
                        this.width = imageAttributes.newWidth
                        this.height = imageAttributes.newHeight
                    }
                }
            }

            return false
        }
    }

    /**
     * Only rows that are now playing, or that should become so, are touched. For example, moving
     * from row 2 to row 5 clears row 2 and sets row 5, each with a header-only rebind. An index
     * matching no row clears all of them.
     */
    open fun updateNowPlaying(nowPlayingIndex: Int) {
        for(rowIndex in rows.indices) {
            val indexRow = rows[rowIndex]
            if (indexRow is ScheduleItemListRow && (indexRow.isNowPlaying || rowIndex == nowPlayingIndex)) {
                indexRow.isNowPlaying = rowIndex == nowPlayingIndex
                notifyItemChanged(rowIndex, ROW_HEADER_CHANGE_PAYLOAD)
            }
        }
    }

    /**
     * Every row shifts to the new start and the whole list is rebound.
     */
    fun updateStartTime(startTime: Long) {
        configuration.startTime = startTime
        rows.filterIsInstance<ScheduleItemListRow>()
                .forEach{ row ->
                    row.updateStartTime(startTime)
                }
        notifyDataSetChanged()
    }

    /**
     * Collapses first so that expand references into the old rows are released. The same list
     * instance is refilled, so items stays current.
     */
    fun reset(rows: List<ScheduleHelper>) {
        collapseItem()
        this.rows.clear()
        this.rows.addAll(rows)
        notifyDataSetChanged()
    }

    /**
     * Can be called when nothing is expanded; it still sets expanded to false and calls
     * onCollapse. It does not emit on expandSubject.
     */
    open fun collapseItem(requestFocusOnPreexpand: Boolean = false) {
        if (requestFocusOnPreexpand) {
            preExpandFocus?.requestFocus()
        }
        preExpandFocus = null

        preExpandRoot?.isSelected = false
        preExpandRoot = null

        expandRoot?.visibility = View.GONE
        scheduleView.expanded = false
        expandRoot = null

        expandItem = null

        expandAdapter?.onCollapse()
    }

    fun expandObservable(): Observable<Boolean> = expandSubject.hide()

    fun expandRootHeightObservable(): Observable<View> = expandRootHeightSubject.hide()

    fun onDestroy() {
        dismissDisposable?.dispose()
    }

    /**
     * Returns the index of the first category row with this id, or -1 if none matches.
     */
    fun findCategoryPosition(categoryId: String): Int {
        rows.forEachIndexed { index, row ->
            if(row is ScheduleCategoryRow && row.categoryId == categoryId) {
                return index
            }
        }
        return -1
    }

    open fun updateClockTime(date: Date) {
        expandAdapter?.updateClockTime(date)
    }

    fun itemsAddedObservable(): Observable<Pair<Long, Long>> = itemsAddedSubject.hide()

    companion object {
        private const val MAX_RECYCLED_VIEWS = 15
        private const val TAG = "ScheduleListAdapter"
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_SCHEDULE_ITEM_LIST = 2
        private const val ROW_HEADER_CHANGE_PAYLOAD = "rowHeaderChangePayload"
    }

    /**
     * Uses the row's description when it is non-empty, otherwise the item's description, otherwise
     * an empty string.
     */
    private fun getGenericDescription(row: ScheduleItemListRow, scheduleItem: ScheduleItem) =
            row.description?.takeIf { it.isNotEmpty() } ?: scheduleItem.description ?: ""

}
