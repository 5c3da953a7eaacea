/*
 * An app bar that inflates a layout into itself and exposes the title TextView as a String
 * property, initialised from the styled title attribute. Subclasses pass another layout, which
 * must still contain abcToolbarTitle and abcToolbar.
 */
package com.evtetec.datg.android.abc.common.ui.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

import com.evtetec.datg.android.abc.R
import com.google.android.material.appbar.AppBarLayout

open class AbcActionBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        layout: Int = R.layout.abc_action_bar)
    : AppBarLayout(context, attrs) {

    var title: String
        get() = findViewById<TextView>(R.id.abcToolbarTitle).text?.toString() ?: ""
        set(value) {
            findViewById<TextView>(R.id.abcToolbarTitle).text = value
        }

    init {
        // Must come before the title is set, because the setter looks up the inflated TextView.
        LayoutInflater.from(context).inflate(layout, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AbcActionBar)
        try {
            title = attributes.getString(R.styleable.AbcActionBar_title) ?: ""
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            attributes.recycle()
        }
    }

    fun setNavigationIcon(@DrawableRes resId: Int) {
        findViewById<Toolbar>(R.id.abcToolbar).setNavigationIcon(resId)
    }
}
