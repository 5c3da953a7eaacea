/*
 * An AbcActionBar that inflates the collapsible action bar layout in place of the default one.
 */
package com.evtetec.datg.android.abc.common.ui.appbar

import android.content.Context
import android.util.AttributeSet

import com.evtetec.datg.android.abc.R

class CollapsibleActionBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) :
    AbcActionBar(context, attrs, R.layout.abc_action_bar_collapsible)
