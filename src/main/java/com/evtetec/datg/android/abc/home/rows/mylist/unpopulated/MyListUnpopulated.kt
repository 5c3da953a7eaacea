package com.evtetec.datg.android.abc.home.rows.mylist.unpopulated

import com.evtetec.datg.android.abc.common.rows.Row
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

/**
 * Contract of the home row that invites the user to fill an empty My List.
 */
interface MyListUnpopulated {
    interface Presenter {
        val shouldBeDisplayed: Boolean
        fun init(adapterItem: AdapterItem, module: LayoutModule, homeLayout: Layout, adapterPosition: Int)
        fun goToShows()
        fun destroy()
    }

    interface AdapterItem : Row.AdapterItem {
        fun init(unpopulatedModule: LayoutModule, homeLayout: Layout, adapterPosition: Int)
        fun hideEmptyState()
    }
}
