/*
 * Builds an alert dialog whose title and message are written into an inflated custom layout, which
 * init hands to setView once per builder. Every title or message setter finds its TextView by id
 * in that layout and returns this same builder for chaining.
 */
package com.evtetec.datg.android.abc.common.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evtetec.datg.android.abc.R

class CustomAlertDialogBuilder(context: Context) : AlertDialog.Builder(context, R.style.AlertDialog) {

    @SuppressLint("InflateParams")
    private val customAlertDialog = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null)

    init {
        setView(customAlertDialog)
    }

    override fun setMessage(message: CharSequence?): AlertDialog.Builder =
        apply { customAlertDialog.findViewById<TextView>(R.id.textViewDescription).text = message }

    override fun setMessage(messageId: Int): AlertDialog.Builder =
        apply { customAlertDialog.findViewById<TextView>(R.id.textViewDescription).setText(messageId) }

    override fun setTitle(title: CharSequence?): AlertDialog.Builder =
        apply { customAlertDialog.findViewById<TextView>(R.id.textViewTitle).text = title }

    /**
     * Uses the given text when it is non-null and otherwise falls back to the resource id, so
     * setTitle(null, id) shows the string for id.
     */
    fun setTitle(title: CharSequence?, titleId: Int): AlertDialog.Builder = title?.let { setTitle(it) } ?: setTitle(titleId)

    override fun setTitle(titleId: Int): AlertDialog.Builder =
        apply { customAlertDialog.findViewById<TextView>(R.id.textViewTitle).setText(titleId) }
}
