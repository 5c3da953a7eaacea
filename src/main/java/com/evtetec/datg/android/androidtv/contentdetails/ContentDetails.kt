package com.evtetec.datg.android.androidtv.contentdetails

import com.evtetec.datg.nebula.pluto.model.Layout

/** The details page of a show or collection: its header and its layout's modules as rows. */
interface ContentDetails {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showDetails(layout: Layout)
        fun showAbout(title: String, description: String, rating: String?)
        fun setFavoriteState(isFavorite: Boolean)
        fun showError(title: String, message: String, buttonText: String)
        fun showMessage(message: String)
    }

    interface Presenter {
        fun init()
        fun onAboutClicked()
        fun onFavoriteClicked()
        fun onDestroy()
    }
}
