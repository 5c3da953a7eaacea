package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its image uniformly to fill the view, cropping what overflows.
 */
class CropImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    init {
        // Only the MATRIX scale type applies imageMatrix. Other scale types ignore it.
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun recomputeImageMatrix() {
        // Without a drawable the matrix is left unchanged.
        val d = drawable ?: return

        val matrix = imageMatrix
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        val dw = d.intrinsicWidth
        val dh = d.intrinsicHeight

        val scale: Float

        // Compares dw/dh with width/height without dividing. For example, a 200x100 image in a
        // 100x100 area gives 20000 > 10000, so scale = 1 and 100px of width is cropped.
        if (dw * height > width * dh) {
            // uniformly scale to fit bounds of available view height
            // implies uniformly scaling image width to something greater than available view width
            scale = height.toFloat() / dh.toFloat()
        } else {
            // uniformly scale to fit bounds of available view width
            // implies uniformly scaling image height to something greater than available view height
            scale = width.toFloat() / dw.toFloat()
        }

        // NOTE: the image is not centered, it stays anchored at the top left
        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        recomputeImageMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super.setFrame, so it still sees the old size. onLayout recomputes with the
        // new bounds.
        recomputeImageMatrix()
        return super.setFrame(l, t, r, b)
    }
}
