package com.evtetec.datg.android.androidtv.content.product.ui

import android.net.Uri
import com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayer

/** The product's screen: its pages of rows over the player that plays what they pick. */
interface ContentPancakePlayer {
    interface View : PancakePlayer.View {
        var isActivityPaused: Boolean

        fun showContentFragment(resource: String?, parentLayoutTitle: String?, isInteriorPage: Boolean, isDeepLink: Boolean)
        fun showSettingsScreen(resource: String)
        fun refreshSession()
    }

    interface Presenter : PancakePlayer.Presenter {
        /** Starts on the page or video a deep link [uri] names, else on the home page. */
        fun init(uri: Uri?)
    }
}
