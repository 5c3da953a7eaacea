/*
 * Lets UpSellPresenter show a network error or close its dialog.
 */
package com.evtetec.datg.android.abc.details.upsell

interface UpSellView {
    fun displayFavoriteNetworkError()
    fun dismiss()
}
