/*
 * Keeps a card at a fixed integer ratio by measuring twice. The first pass uses the parent's specs
 * and fixes one side. The other side is then derived from aspectWidth:aspectHeight, and both sides
 * are forced with EXACTLY specs. Which side is kept depends on calculateAspectRatioBy, which is
 * set only in code and defaults to WIDTH. The setters change fields only, so a new ratio applies
 * on the next measure pass.
 */
package com.evtetec.datg.android.abc.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evtetec.datg.android.abc.R
import androidx.cardview.widget.CardView

/**
 * A card layout that maintains a specific aspect ratio.
 */
class AspectRatioCardLayout : CardView {
    enum class CalculateRatioBy {
        HEIGHT, WIDTH
    }

    /**
     * Both parts default to 1, so with no attributes the card is square.
     */
    private var aspectWidth = 1
    private var aspectHeight = 1
    private var calculateAspectRatioBy = CalculateRatioBy.WIDTH

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        extractCustomAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        extractCustomAttrs(context, attrs)
    }

    private fun extractCustomAttrs(context: Context, attrs: AttributeSet) {
        val typedArray = context.resources.obtainAttributes(attrs, R.styleable.AspectRatioCardLayout)

        aspectWidth = typedArray.getInteger(R.styleable.AspectRatioCardLayout_aspect_width, aspectWidth)
        aspectHeight = typedArray.getInteger(R.styleable.AspectRatioCardLayout_aspect_height, aspectHeight)

        typedArray.recycle()
    }

    @SuppressLint("WrongCall")
    private fun onMeasureByHeight() {
        // the view height has already been determined by the super.onMeasure() call in onMeasure()
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        // For example, a measured height of 90 with a 16:9 ratio gives a width of round(90 * 16 /
        // 9) = 160.
        val newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(measuredHeight.toFloat() * aspectWidth / aspectHeight), View.MeasureSpec.EXACTLY)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    @SuppressLint("WrongCall")
    private fun onMeasureByWidth() {
        // the view width has already been determined by the super.onMeasure() call in onMeasure()
        val newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        // For example, a measured width of 300 with a 16:9 ratio gives a height of round(300 * 9 /
        // 16) = round(168.75) = 169.
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(measuredWidth.toFloat() * aspectHeight / aspectWidth), View.MeasureSpec.EXACTLY)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    fun calculateAspectRatioBy(type: CalculateRatioBy) {
        calculateAspectRatioBy = type
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This pass must come first, because the helpers read measuredWidth or measuredHeight from
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        when (calculateAspectRatioBy) {
            CalculateRatioBy.HEIGHT -> onMeasureByHeight()
            else -> onMeasureByWidth()
        }
    }

    fun setAspectHeight(aspectHeight: Int) {
        this.aspectHeight = aspectHeight
    }

    fun setAspectWidth(aspectWidth: Int) {
        this.aspectWidth = aspectWidth
    }
}
