package com.evtetec.datg.android.androidtv.deeplinking

import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Video

/** Where a link into the app leads, as the deep link handler resolved it. */
sealed class DeepLink {
    /** A section of the main menu. */
    class Section(val type: NavigationItem.NavigationItemType) : DeepLink()

    /** A live channel; the live screen's first when null. */
    class Live(val channelId: String?) : DeepLink()

    /** A show's or a collection's details. */
    class Details(val id: String, val layoutType: LayoutType) : DeepLink()

    /** A video to play. */
    class Player(val video: Video) : DeepLink()
}
