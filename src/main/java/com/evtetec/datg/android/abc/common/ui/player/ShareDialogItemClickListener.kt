/*
 * Maps a tapped grid position to the same index in the dialog's app list and passes that entry's
 * activityInfo on to displayGenericShare.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.view.View
import android.widget.AdapterView

internal class ShareDialogItemClickListener(private val dialog: ShareDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val info = dialog.apps[position].activityInfo
        dialog.displayGenericShare(info)
    }
}
