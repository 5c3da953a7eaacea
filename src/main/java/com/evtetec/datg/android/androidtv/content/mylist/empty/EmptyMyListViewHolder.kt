/*
 * Shows the empty My List state as a free-text card with three vertical strips of posters
 * scrolling endlessly inside it. bind splits the module's images into three lists and rebuilds
 * each strip as a stacked column of Glide-loaded ImageViews. It then restarts one looping
 * translationY animator per strip, with the middle strip running the opposite way. The animators
 * live in stripAnimators, so a rebind can cancel them and window attach and detach can resume and
 * pause them. Finally, the primary button gets a spoken description built from the section title,
 * title, subtitle and button text.
 */
package com.evtetec.datg.android.androidtv.content.mylist.empty

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.content.FreeTextItem
import com.evtetec.datg.android.androidtv.content.freetext.FreeText
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextViewHolder
import com.evtetec.datg.nebula.pluto.model.Image

import kotlin.math.max

class EmptyMyListViewHolder (
    private val emptyMyListView: View,
    presenter: FreeText.Presenter
) : FreeTextViewHolder(emptyMyListView, presenter) {
    private var posterStrip1List: List<Image> = emptyList()
    private var posterStrip2List: List<Image> = emptyList()
    private var posterStrip3List: List<Image> = emptyList()
    /**
     * Holds the animators for the strips, one per strip after a bind. It is shared by the
     * attach-state listener and setupStripAnimations.
     */
    private val stripAnimators = mutableListOf<ObjectAnimator>()

    init {
        // If the container is missing or is not a ViewGroup, no poster layout is inflated into it.
        val freeTextContainer = view.findViewById<View>(R.id.freeTextContentContainer) as? ViewGroup
        freeTextContainer?.let { autoFocusOnBindView ->
            autoFocusOnBindView.addView(
                autoFocusOnBindView.inflate(
                    R.layout.empty_mylist_poster_view
                )
            )
        }
        // Clipping to the outline keeps posters that scroll past the container edges from drawing
        // outside its shape.
        freeTextContainer?.clipToOutline = true
        emptyMyListView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                stripAnimators.forEach { it.resume() }
            }

            override fun onViewDetachedFromWindow(v: View) {
                stripAnimators.forEach { it.pause() }
            }
        })
    }

    /**
     * Property initializers and init blocks run in declaration order, so these lookups happen
     * after the init block has added the poster layout to the tree.
     */
    private val posterStrip1: ConstraintLayout = emptyMyListView.findViewById(R.id.posterStrip1)
    private val posterStrip2: ConstraintLayout = emptyMyListView.findViewById(R.id.posterStrip2)
    private val posterStrip3: ConstraintLayout = emptyMyListView.findViewById(R.id.posterStrip3)

    private fun addPosterStrip(layout: ConstraintLayout, list: List<Image>) {
        // Add poster views
        layout.removeAllViews()
        // Clearing first means a rebind replaces the strip rather than adding to it. Each poster
        // after the first is pinned below the one before it. The first gets no constraint and sits
        // at the top.
        var previousView: ImageView? = null
        list.forEach {
            val posterView = populatePosterView(it)
            layout.addView(posterView)

            //Adjust Constraints
            previousView?.let { previousPosterView ->
                ConstraintSet().apply {
                    // Cloning the live layout each time keeps the constraints already applied to
                    // earlier posters, so each applyTo adds one more link to the chain.
                    clone(layout)
                    connect(
                        posterView.id,
                        ConstraintSet.TOP,
                        previousPosterView.id,
                        ConstraintSet.BOTTOM,
                        layout.resources.getDimension(R.dimen.mylist_empty_state_poster_grid_vertical_spacing).toInt()
                    )
                    applyTo(layout)
                }
            }

            previousView = posterView
        }
    }

    private fun animateStrip(layout: ConstraintLayout, isReverse: Boolean, list: List<Image>) {
        val res = emptyMyListView.resources
        // Take a strip of 4 posters with a per-item distance of 100 px and a down offset of 50 px.
        // A reverse strip is placed at y = -400 and scrolls down to translationY 50. A forward
        // strip whose y is 0 scrolls to -50 + (0 - 400) = -450, which is upward.
        val animationEndState: Float = if (isReverse) {
            // Reverse strips start above the container and scroll down by the offset
            layout.y = -res.getDimension(R.dimen.mylist_empty_state_poster_grid_animation_distance_per_item) *
                    list.size
            res.getDimension(R.dimen.mylist_empty_state_poster_grid_vertical_animate_down_offset)
        } else {
            -1 * res.getDimension(R.dimen.mylist_empty_state_poster_grid_vertical_animate_down_offset) +
                    (layout.y - res.getDimension(R.dimen.mylist_empty_state_poster_grid_animation_distance_per_item) *
                            list.size)
        }
        // With a single value, the animator starts from the view's current translationY, so the
        // start position set above, or the reset in setupStripAnimations, matters. RESTART with
        // INFINITE jumps back to that start at the end of each cycle.
        val anim = ObjectAnimator.ofFloat(layout, "translationY", animationEndState).apply {
            duration =
                res.getInteger(R.integer.mylist_empty_state_animation_duration).toLong()
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        // Registered here so a detach can pause it and the next bind can cancel it.
        stripAnimators.add(anim)
        anim.start()
    }

    private fun populatePosterView(image: Image): ImageView {
        val activityContext = emptyMyListView.context
        val res = activityContext.resources

        val posterView = ImageView(activityContext)
        // A generated id is required because ConstraintSet.connect links posters by view id.
        val posterId = View.generateViewId()
        val posterViewConstraintLayoutParams =
            (res.getDimension(R.dimen.mylist_empty_state_poster_width)).toInt().let { width ->
                ConstraintLayout.LayoutParams(
                    width,
                    (res.getDimension(R.dimen.mylist_empty_state_poster_height)).toInt() // Use height
                )
            }

        posterView.id = posterId

        Glide.with(posterView)
            .load(image.assetUrl)
            .centerCrop()
            .into(posterView)

        posterView.layoutParams = posterViewConstraintLayoutParams

        return posterView
    }

    private fun setupPosterStrips() {
        addPosterStrip(posterStrip1, posterStrip1List)
        addPosterStrip(posterStrip2, posterStrip2List)
        addPosterStrip(posterStrip3, posterStrip3List)
    }

    private fun setupStripAnimations() {
        // Old animators are cancelled and their targets moved back to translationY 0, so the new
        // animators start from rest instead of from wherever the last run stopped.
        stripAnimators.forEach {
            it.cancel()
            (it.target as? View)?.translationY = 0f
        }
        stripAnimators.clear()
        animateStrip(posterStrip1, false, posterStrip1List)
        animateStrip(posterStrip2, true, posterStrip2List)
        animateStrip(posterStrip3, false, posterStrip3List)
    }

    override fun bind(freeTextItem: FreeTextItem) {
        super.bind(freeTextItem)
        sectionTitle?.text = freeTextItem.conditionalModule?.title
        title.text = freeTextItem.freeText.subtitle
        val images = freeTextItem.freeText.images
        val imageList = images?.images
        // With fewer than three images, or none, the strip lists stay as an earlier bind set them,
        // or empty on the first bind.
        if (imageList != null && imageList.size >= NUM_POSTER_COLUMNS) {
            // The chunk size is the image count divided by 3, rounded down, and only the first
            // three chunks are used. 7 images give chunks of 2, 2, 2 and 1, so the seventh image
            // is not shown. 9 images give three chunks of 3.
            val slicedImageList = imageList.chunked(
                max(imageList.size / NUM_POSTER_COLUMNS, 1)
            )
            slicedImageList.getOrNull(0)?.let {
                posterStrip1List = it
            }
            slicedImageList.getOrNull(1)?.let {
                posterStrip2List = it
            }
            slicedImageList.getOrNull(2)?.let {
                posterStrip3List = it
            }
        }
        setupPosterStrips()
        setupStripAnimations()
        // The description starts with the section title via row_announce followed by ". ", or with
        // nothing when there is no section title. Then come the title, subtitle and button text,
        // separated by ". ". For example, title T, subtitle S and button B with no section title
        // give "T. S. B".
        primaryButton?.let { button ->
            val sectionTitle = sectionTitle?.text?.toString()?.let { sectionTitle ->
                button.context?.getString(R.string.row_announce, sectionTitle) + ". "
            }.orEmpty()
            val title = title.text
            val subtitle = subtitle.text
            val buttonTitle = button.text
            button.contentDescription = sectionTitle + title + ". " + subtitle + ". " + buttonTitle
        }
    }

    companion object {
        private const val NUM_POSTER_COLUMNS = 3
    }
}
