package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog

/**
 * A screen that a [PagePresenter] drives. An activity or fragment shows both errors as dialogs
 * unless it shows them its own way.
 */
interface PageView {

    fun showGenericErrorDialog() {
        pageContext?.showGenericErrorDialog {}
    }

    fun showNoInternetConnectionError() {
        pageContext?.showNoInternetConnectionErrorDialog {}
    }
}

private val PageView.pageContext: Context?
    get() = when (this) {
        is Context -> this
        is Fragment -> context
        else -> null
    }
