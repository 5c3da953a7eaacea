/*
 * Shows an animated empty-state row for My List: when the presenter reports the list empty, the
 * row title and empty layout appear and three poster strips are filled with module images and
 * scrolled vertically in a loop. init stores the module and hands control to the presenter, which
 * calls displayEmptyState or hideEmptyState as emptiness changes. attach binds the texts and the
 * add button, then applies the presenter's last state. prepareAnimation builds the posters, and
 * once the load counter reaches the total poster count, startAnimation runs one looping animator
 * per strip. Running animators are kept so that hiding and destroying can cancel them.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.unpopulated

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.math.ceil

class MyListUnpopulatedAdapterItem @Inject constructor(
        private val presenter: MyListUnpopulated.Presenter
) : MyListUnpopulated.AdapterItem {

    /**
     * Null until attach, so display calls made before then change no views and build no posters.
     */
    private var viewHolder: MyListUnpopulatedViewHolder? = null
    /**
     * Null when the module passed to init is not a FreeText, in which case attach sets the
     * subtitle and content texts to null.
     */
    private var module: FreeText? = null
    /**
     * Filled by startAnimation and emptied by hideEmptyState and destroy; displayEmptyState
     * rebuilds the posters only while this is empty.
     */
    private val stripAnimators = mutableListOf<ObjectAnimator>()

    /**
     * One chunk per strip, set in prepareAnimation and read by the load callbacks and by
     * startAnimation.
     */
    internal var imageChunks: List<List<Image>> = emptyList()

    /**
     * Counts the resources delivered to poster targets since the last rebuild; it is compared with
     * the total poster count to decide when to start animating.
     */
    internal var postersCount = 0

    override fun destroy() {
        stripAnimators.forEach { it.cancel() }
        stripAnimators.clear()
        presenter.destroy()
    }

    override fun displayEmptyState() {
        viewHolder?.rowTitle?.setVisible(true)
        viewHolder?.emptyLayout?.setVisible(true)
        // Skipping the rebuild while animators run keeps repeated empty emissions from restarting
        // the strips.
        if (stripAnimators.isEmpty()) {
            prepareAnimation()
        }
    }

    override fun hideEmptyState() {
        viewHolder?.rowTitle?.setVisible(false)
        viewHolder?.emptyLayout?.setVisible(false)
        stripAnimators.forEach { it.cancel() }
        stripAnimators.clear()
    }

    override fun init(unpopulatedModule: LayoutModule, homeLayout: Layout, adapterPosition: Int) {
        this.module = unpopulatedModule as? FreeText
        presenter.init(this, unpopulatedModule, homeLayout, adapterPosition)
    }

    override fun displayTitle(title: String) {
        // Don't do anything
    }

    override fun attach(holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException if the adapter binds any other holder type.
        val unpopulatedViewHolder = holder as MyListUnpopulatedViewHolder

        viewHolder = unpopulatedViewHolder
        unpopulatedViewHolder.subtitle.text = module?.subtitle
        unpopulatedViewHolder.subject.text = module?.content
        module?.buttons?.firstOrNull()?.let {
            unpopulatedViewHolder.addButton.text = it.title
        }
        unpopulatedViewHolder.addButton.setOnClickListener { presenter.goToShows() }

        // The presenter may have emitted before this holder existed, so its stored state is
        // applied now.
        if (presenter.shouldBeDisplayed) {
            displayEmptyState()
        } else {
            hideEmptyState()
        }
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // Don't do anything
    }

    private fun prepareAnimation() {
        // Nothing to animate without the poster strips
        if (viewHolder?.firstPosterStrip == null) {
            return
        }

        // Posters from an earlier build are dropped so the strips are rebuilt from scratch.
        listOf(viewHolder?.firstPosterStrip, viewHolder?.secondPosterStrip, viewHolder?.thirdPosterStrip).forEach { strip ->
            strip?.let { clearPosters(it) }
        }
        // Reset so that the counter reflects only the posters added below.
        postersCount = 0

        // Without module images, a list holding one default Image is padded instead.
        val images = module?.images?.images ?: listOf(Image())

        val minimumNumberOfImagesPerRow = 5
        val allImages = images.withMinimumSize(minimumNumberOfImagesPerRow)
        // Example: 2 images pad to [a,b,a,b,a], and a chunk size of ceil(5/3) = 2 gives [a,b],
        // [a,b], [a]. For any size of 5 or more, ceil(n/3) yields three chunks, which the indexed
        // reads below rely on.
        val chunkSize = ceil(allImages.size / 3.toFloat()).toInt()
        imageChunks = allImages.chunked(chunkSize)

        viewHolder?.firstPosterStrip?.let { addPosters(it, imageChunks[0]) }
        viewHolder?.secondPosterStrip?.let { addPosters(it, imageChunks[1]) }
        viewHolder?.thirdPosterStrip?.let { addPosters(it, imageChunks[2]) }

        // Shifts the middle strip up by a quarter of a poster height so that it sits staggered
        // against the outer strips.
        viewHolder?.secondPosterStrip?.translationY = -1 * viewHolder!!.itemView.context.resources.getDimension(R.dimen.my_list_poster_height) / 4
    }

    /**
     * Cancels each poster's pending Glide load before removing it, so a late load can't reach a
     * dropped view.
     */
    private fun clearPosters(layout: LinearLayout) {
        for (i in 0 until layout.childCount) {
            Glide.with(layout.context).clear(layout.getChildAt(i))
        }
        layout.removeAllViews()
    }

    private fun addPosters(layout: LinearLayout, imagesChunked: List<Image>) {

        // Each chunk is padded with two more posters by repeating itself, e.g. [a] becomes [a,a,a]
        // and [a,b] becomes [a,b,a,b]. Since the animation scrolls by exactly the chunk size, the
        // strip ends showing the same posters it started with.
        imagesChunked.withMinimumSize(imagesChunked.size + 2).forEach {
            val view = LayoutInflater.from(layout.context).inflate(R.layout.my_list_unpopulated_animation_image, layout, false)
            val color = layout.context.getColorCompat(R.color.myListEmptyStateImagesBackground)
            // A poster with no URL, or whose inflated view isn't an ImageView, gets the background
            // color and no load.
            if (it.assetUrl != null && view is ImageView) {
                Glide.with(layout.context)
                        .load(it.assetUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(ColorDrawable(color))
                        .into(object : DrawableImageViewTarget(view) {
                            override fun setResource(resource: Drawable?) {
                                super.setResource(resource)
                                postersCount++
                                val postersSizeRequired = imageChunks[0].size + imageChunks[1].size + imageChunks[2].size + 2 * 3
                                if (postersCount == postersSizeRequired) {
                                    startAnimation()
                                }
                            }
                        })
            } else {
                view.setBackgroundColor(color)
            }

            layout.addView(view)
        }
    }

    internal fun startAnimation() {
        viewHolder?.firstPosterStrip?.let { animateStrips(it, imageChunks[0].size, false) }
        viewHolder?.secondPosterStrip?.let { animateStrips(it, imageChunks[1].size, true) }
        viewHolder?.thirdPosterStrip?.let { animateStrips(it, imageChunks[2].size, false) }
    }

    private fun animateStrips(layout: LinearLayout, size: Int, reverse: Boolean) {
        // Duration and distance both scale with the chunk size, so every strip moves at the same
        // speed per poster. Example: a chunk of 2 travels 2 × (height + top margin) over 2 × the
        // configured duration.
        val animationDuration: Long = layout.resources.getInteger(R.integer.my_list_animation_duration).toLong() * size
        val animator = ObjectAnimator.ofFloat(layout, "translationY", (-1 * (layout.resources.getDimension(R.dimen.my_list_poster_height) + layout.resources.getDimension(R.dimen.my_list_poster_margin_top)) * size))
        animator.duration = animationDuration
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        // reverse plays from the end value back to zero, so the middle strip runs opposite to the
        // outer two.
        if (reverse) {
            animator.reverse()
        } else {
            animator.start()
        }
        stripAnimators.add(animator)
    }

    /**
     * Returns the list unchanged if it already has minimumMinSize items. Otherwise it repeats the
     * list end to end and truncates, e.g. [a,b] with 5 gives [a,b,a,b,a].
     */
    private fun <T> List<T>.withMinimumSize(minimumMinSize: Int): List<T> {
        return when {
            this.size < minimumMinSize -> (this.toMutableList() as MutableList<T>).run {
                do {
                    this.addAll(this@withMinimumSize)
                } while (this.size < minimumMinSize)
                this.subList(0, minimumMinSize)
            }
            else -> this
        }
    }
}
