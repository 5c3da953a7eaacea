/*
 * Holds the context, inflated root view, optional container and item spacing that the
 * section-building extensions read.
 */
package com.evtetec.datg.android.androidtv.account.information.section

import android.content.Context
import android.view.ViewGroup

data class SectionView(
    val context: Context,
    val inflatedView: ViewGroup,
    val containerView: ViewGroup?,
    val spaceBetweenItems: Int?
)
