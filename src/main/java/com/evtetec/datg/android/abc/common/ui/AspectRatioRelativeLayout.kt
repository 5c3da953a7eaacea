/*
 * Keeps a relative layout at a fixed integer ratio by measuring twice. The first pass uses the
 * parent's specs and sets the width. The height is then derived from that width, and both sides
 * are forced with EXACTLY specs. The ratio defaults to 1:1, comes from XML attributes or the
 * setters, and applies on the next measure.
 */
package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.evtetec.datg.android.abc.R

/**
 * A relative layout that maintains a specific aspect ratio.
 */
class AspectRatioRelativeLayout : RelativeLayout {

    private var aspectWidth = 1
    private var aspectHeight = 1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        extractCustomAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        extractCustomAttrs(context, attrs)
    }

    private fun extractCustomAttrs(context: Context, attrs: AttributeSet) {
        // Reads the styleable declared for the card layout, so both views use the same
        // aspect_width and aspect_height attribute names.
        val typedArray = context.resources.obtainAttributes(attrs, R.styleable.AspectRatioCardLayout)

        aspectWidth = typedArray.getInteger(R.styleable.AspectRatioCardLayout_aspect_width, aspectWidth)
        aspectHeight = typedArray.getInteger(R.styleable.AspectRatioCardLayout_aspect_height, aspectHeight)

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // the height is computed from the width determined by the super method invocation above
        val newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        // For example, a measured width of 400 with a 4:3 ratio gives a height of round(400 * 3 /
        // 4) = 300.
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(measuredWidth.toFloat() * aspectHeight / aspectWidth), View.MeasureSpec.EXACTLY)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    fun setAspectHeight(aspectHeight: Int) {
        this.aspectHeight = aspectHeight
    }

    fun setAspectWidth(aspectWidth: Int) {
        this.aspectWidth = aspectWidth
    }
}
