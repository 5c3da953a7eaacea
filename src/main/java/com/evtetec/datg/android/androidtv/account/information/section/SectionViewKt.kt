/*
 * Builds an information section from its layout. inflateSectionView inflates the layout, applies
 * optional bottom padding and runs the builder block on the new SectionView. Inside that block,
 * addHeader and addContainer fill the view, and into then attaches the finished root to a parent.
 */
package com.evtetec.datg.android.androidtv.account.information.section

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.updatePaddingRelative

fun SectionView.addContainer(items: List<SectionItem>) {
    items.forEach {
        // Each item inflates itself with the shared spacing and is appended in list order; an
        // empty list adds nothing.
        val itemView = it.inflate(context, spaceBetweenItems)
        inflatedView.addView(itemView)
    }
}

fun SectionView.addHeader(header: SectionHeader) {
    inflatedView.findViewById<TextView>(R.id.informationHeaderTextView).apply {
        header.paddingBottom?.let { updatePaddingRelative(paddingBottom = it.toInt()) }
        setTextOrHide(header.title)
    }
}

fun Fragment.inflateSectionView(
    paddingBottom: Int?,
    spaceBetweenItems: Int?,
    block: SectionView.() -> Unit
): SectionView {
    val view = View.inflate(requireContext(), R.layout.view_text_information, null).apply {
        paddingBottom?.let { updatePaddingRelative(paddingBottom = it) }
    }

    // The cast requires the layout's root to be a ViewGroup; the block runs before the view has
    // any parent.
    return SectionView(
        requireContext(),
        view as ViewGroup,
        null,
        spaceBetweenItems
    ).apply(block)
}

fun SectionView.into(viewGroup: ViewGroup) {
    viewGroup.addView(inflatedView)
}
