/*
 * Shared inflate helpers: each inflates a fixed layout with no parent, finds its child views by
 * id, lets the caller's block configure them, and returns the root for the caller to attach.
 */
@file:JvmName("SectionItemKt")

package com.evtetec.datg.android.androidtv.account.information.section

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate

internal fun inflateInfoView(context: Context, block: (TextView) -> Unit): View {
    // With a null root the view is unattached and gets no parent layout params until it is added.
    val layout = View.inflate(context, R.layout.view_text_information_section, null)
    val sectionItemTextView: TextView = layout.findViewById(R.id.informationMessageTextView)
    block(sectionItemTextView)
    return layout
}

internal fun inflateButton(context: Context, block: (View, Button) -> Unit): View {
    val layout = View.inflate(context, R.layout.view_text_information_button, null)
    val button: Button = layout.findViewById(R.id.informationButton)
    block(layout, button)
    return layout
}

internal fun inflateCheckBox(context: Context, block: (TextView, CheckBox) -> Unit): View {
    val layout = View.inflate(context, R.layout.view_check_box_information, null)
    val textView: TextView = layout.findViewById(R.id.informationCheckBoxDescription)
    // A layout lacking this id makes the assignment to the non-null type throw.
    val checkBox: CheckBox = layout.findViewById(R.id.informationCheckBox)
    block(textView, checkBox)
    return layout
}
