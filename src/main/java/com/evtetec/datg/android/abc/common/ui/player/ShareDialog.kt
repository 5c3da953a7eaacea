/*
 * Builds a plain-text send intent from the titles and description that newInstance puts in the
 * arguments. It lists the activities that can take that intent in a three-column grid. Given a
 * chosen activity, displayGenericShare builds the intent again, targets that activity and closes
 * the dialog.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.evtetec.datg.android.abc.R

/**
 * Lists the apps that can share text and sends the video's titles and description to the chosen
 * one.
 */
class ShareDialog : DialogFragment() {

    /**
     * Queried once, on first use, which needs the fragment attached; flags 0 asks for no extra
     * match options.
     */
    val apps: List<ResolveInfo> by lazy {
        requireContext().packageManager.queryIntentActivities(shareIntent(), 0)
    }

    private fun shareIntent() = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        val args = requireArguments()
        // Joins only the non-null titles: show title "A" and title "B" give "A: B", one alone is
        // used as is, and neither gives an empty subject.
        putExtra(Intent.EXTRA_SUBJECT, listOfNotNull(args.getString(SHOW_TITLE), args.getString(TITLE)).joinToString(": "))
        putExtra(Intent.EXTRA_TEXT, args.getString(DESCRIPTION))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val grid = GridView(requireContext()).apply {
            numColumns = 3
            adapter = ShareDialogAdapter(requireContext(), apps)
            onItemClickListener = ShareDialogItemClickListener(this@ShareDialog)
        }
        return AlertDialog.Builder(requireContext(), R.style.AlertDialog).setView(grid).create()
    }

    fun displayGenericShare(info: ActivityInfo) {
        // A fresh intent with the same extras, pinned to the chosen activity by an explicit
        // component so no chooser is shown.
        startActivity(shareIntent().setComponent(ComponentName(info.packageName, info.name)))
        dismiss()
    }

    companion object {
        private const val SHOW_TITLE = "showTitle"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        fun newInstance(showTitle: String?, title: String?, description: String?) = ShareDialog().apply {
            arguments = bundleOf(SHOW_TITLE to showTitle, TITLE to title, DESCRIPTION to description)
        }
    }
}
