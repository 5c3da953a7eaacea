/*
 * Shows watch-history video tiles in a RecyclerView: each row gets an image, metadata and
 * progress, and a tap starts navigation through the presenter. swapItems computes a diff from the
 * current list to the new one. It sends that diff to an update callback that exists only between
 * attach and detach, so a swap while detached changes the data without any notification.
 * VideoHolder.setupMetadata fills each row's text and icons, picking the description and date
 * layout from the video's category. Navigation subscriptions build up in compositeDisposable until
 * clear() cancels them and empties the list.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.VideoCategory
import com.evtetec.datg.android.abc.common.extensions.formattedEpisodeTitle
import com.evtetec.datg.android.abc.common.extensions.getCategory
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.getOverlayUrl
import com.evtetec.datg.android.abc.common.extensions.getTileNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.extensions.getWeekDayWithFullDate
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.rows.TileType
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class HistoryListAdapter(val presenter: HistoryListPresenter) : RecyclerView.Adapter<HistoryListAdapter.VideoHolder>() {
    /**
     * Built from this adapter and the RecyclerView on attach and set to null on detach; swapItems
     * sends diffs only while it is set.
     */
    private var listUpdateCallback: HistoryListAdapterUpdateCallback? = null
    internal val compositeDisposable = CompositeDisposable()

    private var items: List<HistoryItem> = listOf()

    /**
     * Every position returns the same type, so onCreateViewHolder ignores viewType and always
     * inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return TileType.HISTORY_TILE.viewType
    }

    /**
     * Cancels pending navigation subscriptions and drops the data, but sends nothing to the update
     * callback.
     */
    fun clear() {
        compositeDisposable.clear()
        items = listOf()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        listUpdateCallback = HistoryListAdapterUpdateCallback(this, recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listUpdateCallback = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun swapItems(newItems: List<HistoryItem>) {
        // The diff must be computed against the old list before it is replaced. Assigning items
        // before dispatching means any callback that reads the adapter sees the new list.
        val diffResult = DiffUtil.calculateDiff(DiffCalculator(items, newItems))
        items = newItems
        listUpdateCallback?.let {
            diffResult.dispatchUpdatesTo(it)
        }
    }

    /**
     * Recycled holders are rebound here, so every view that setupMetadata touches is set in both
     * branches and no state from a previous item is left behind.
     */
    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val item = items[position]

        holder.setupMetadata(item)

        // The fallback drawable shows while loading and on failure, including when the tile has no
        // image URL. DATA caches the source bytes on disk rather than resized results.
        Glide
            .with(holder.itemView.context)
            .load(item.tile.getImage()?.assetUrl)
            .placeholder(R.drawable.tile_fallback_background)
            .error(R.drawable.tile_fallback_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.videoImageView)

        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this holder.
        holder.videoImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The indicator stays visible until the navigation stream completes or fails; both
                // handlers below hide it.
                holder.loadingIndicator.setVisible(true)

                // The holder's current adapter position is passed to the presenter, and the
                // subscription is kept so clear() can cancel it.
                compositeDisposable += presenter.navigate(
                    item.tile.video,
                    holder.adapterPosition
                ).subscribe(
                    {
                        holder.loadingIndicator.setVisible(false)
                    },
                    {
                        holder.loadingIndicator.setVisible(false)
                    }
                )
            }
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_home_history, parent, false)
        return VideoHolder(view)
    }

    /**
     * The rating/time view is nullable because findViewById returns null when the inflated layout
     * has no such view; setupProgress skips it in that case.
     */
    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context

        val videoImageView: ImageView = itemView.findViewById(R.id.videoImageView)
        val loadingIndicator: FrameLayout = itemView.findViewById(R.id.loadingIndicator)

        private val lockIcon: ImageView = itemView.findViewById(R.id.lockIcon)
        private val ratingTimeRemaining: TextView? = itemView.findViewById(R.id.ratingTimeRemaining)

        private val videoTitleTextView: TextView = itemView.findViewById(R.id.videoTitleTextView)
        private val videoDescriptionTextView: TextView = itemView.findViewById(R.id.videoDescriptionTextView)
        private val videoDateTextView: TextView = itemView.findViewById(R.id.videoDateTextView)
        private val videoProgress: ProgressBar = itemView.findViewById(R.id.videoProgress)

        internal val brandImageView: ImageView = itemView.findViewById(R.id.brandImageView)
        internal val gradientImage: View = itemView.findViewById(R.id.gradientImageOverlay)

        private fun setupLockIcon(item: HistoryItem) {
            if (item.isLocked) {
                lockIcon.setVisible(true)
            } else {
                lockIcon.setVisible(false)
            }
        }

        /**
         * Hides the logo and gradient and cancels any earlier Glide request first, so a recycled
         * row never shows a previous item's logo. Both reappear only when a new logo finishes
         * loading, and only if the guardian flag is on and a URL exists.
         */
        private fun setupBrandLogo(logoImageUrl: String?) {
            brandImageView.setVisible(false)
            gradientImage.setVisible(false)
            Glide.with(itemView.context).clear(brandImageView)

            if (Guardians.getTileNetworkLogoEnabled() && logoImageUrl != null) {

                Glide.with(itemView.context)
                    .load(logoImageUrl)
                    .into(object : DrawableImageViewTarget(brandImageView) {
                        // Visibility changes only after a successful load, so a failed or pending
                        // load leaves the logo and gradient hidden.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            brandImageView.setVisible(true)
                            gradientImage.setVisible(true)
                        }
                    })
            }
        }

        /**
         * The bar's maximum is the video duration, so progress fills it proportionally. For
         * example, a duration of 1,800,000 and progress of 600,000 show one third.
         */
        private fun setupProgress(item: HistoryItem) {
            videoProgress.apply {
                max = item.tile.video.duration
                progress = item.progress
            }

            ratingTimeRemaining?.let { textView->
                val timeRemaining = item.tile.video.duration - item.progress
                // The values are treated as milliseconds, and toMinutes truncates. For example,
                // 1,200,000 ms remaining gives 20, and 59,999 ms gives 0.
                val resultInMins = TimeUnit.MILLISECONDS.toMinutes(timeRemaining.toLong())

                textView.text = "${item.tile.video.rating.value} | ${context.getString(R.string.time_remaining_in_minutes, resultInMins)}"
            }

        }

        private fun setupTitle(item: HistoryItem) {
            if (item.shouldDisplayTitle) {
                // A missing show or show title leaves the text empty while the view stays visible.
                videoTitleTextView.text = item.tile.video?.show?.title ?: ""
                videoTitleTextView.setVisible(true)
            } else {
                videoTitleTextView.setVisible(false)
            }
        }

        private fun setupDescription(description: CharSequence?) {
            // Null and empty both hide the view, so no blank line is shown.
            if (description.isNullOrEmpty()) {
                videoDescriptionTextView.setVisible(false)
            } else {
                videoDescriptionTextView.text = description
                videoDescriptionTextView.setVisible(true)
            }
        }

        // Without a description, the air date takes the description's place
        private fun setupDailyShowDateAndDescription(item: HistoryItem) {
            val description = item.tile.video.description

            // Without a description, the air date goes into the description view and the date view
            // is hidden. With one, the date gets its own view.
            if (description.isNullOrEmpty()) {
                val displayAirTime = item.tile.video.displayAirTime
                // If there is no air time, the description view's text is null but the view is
                // still made visible below.
                videoDescriptionTextView.text = if (displayAirTime != null) displayAirTime.getWeekDayWithFullDate() else null
                videoDateTextView.setVisible(false)
            } else {
                videoDescriptionTextView.text = item.tile.video.description
                val displayAirTime = item.tile.video.displayAirTime
                videoDateTextView.text = if (displayAirTime != null) displayAirTime.getWeekDayWithFullDate() else null
                videoDateTextView.setVisible(true)
            }
            // In this category the description view is always shown, whichever branch ran.
            videoDescriptionTextView.setVisible(true)
        }

        fun setupMetadata(item: HistoryItem) {
            setupTitle(item)
            setupLockIcon(item)
            setupProgress(item)
            setupBrandLogo(item.tile.getOverlayUrl())

            // Typical shows and special movies hide the date view themselves. The daily-show
            // branch sets both the date and description views in its helper.
            when(item.tile.video.getCategory()) {
                VideoCategory.TYPICAL_SHOW -> {
                    setupDescription(item.tile.video.formattedEpisodeTitle(context))
                    videoDateTextView.setVisible(false)
                }

                VideoCategory.DAILY_SHOW -> {
                    setupDailyShowDateAndDescription(item)
                }

                VideoCategory.SPECIAL_MOVIE -> {
                    setupDescription(item.tile.video.description)
                    videoDateTextView.setVisible(false)
                }
            }
        }
    }
}
