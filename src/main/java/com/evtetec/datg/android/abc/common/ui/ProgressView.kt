package com.evtetec.datg.android.abc.common.ui

/**
 * A page that shows a progress indicator while its content loads.
 */
interface ProgressView : PageView {

    fun showProgressIndicator()

    fun hideProgressIndicator()
}
