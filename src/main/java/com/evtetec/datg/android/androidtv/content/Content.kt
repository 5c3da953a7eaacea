package com.evtetec.datg.android.androidtv.content

import com.evtetec.datg.android.androidtv.ContentPageType
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.Single

/** A page of a layout's modules shown as rows: the home page or a show's details. */
interface Content {
    interface View {
        /** The position of the row that has the focus. */
        val rowSelectedPosition: Int

        fun loadBackgroundColor(color: Int)
        fun loadBackgroundImage(url: String)
        fun refreshData(start: Int, count: Int)
        fun refreshRow(position: Int)
        fun refreshHero(position: Int)
        fun removeItem(position: Int)
        fun insertItem(position: Int)
    }

    interface Presenter {
        val navigation: MainView.Navigation?

        /** The page's layout, which the view hands to [updateLayout]. */
        fun loadLayout(): Single<Layout>
        fun updateLayout(layout: Layout?)
        fun processModules(layout: Layout?): List<ModuleItem>
        /** Re-reads the rows that change while the page is away (My List, Continue Watching); with [applyTheme] the page's colours too. */
        fun refreshItems(applyTheme: Boolean)
        fun getModuleItemAtPosition(position: Int): ModuleItem?
        fun getModuleItemCount(): Int
        fun getModuleItems(): List<ModuleItem>
        fun getBackgroundColor(): Int?
        fun getBackgroundResource(): String?
        fun getContentPageType(): ContentPageType
        fun getInitialLoadSize(): Int
        fun getPaginationSize(): Int
        /** The row to focus when the page shows again after [lastRow] had the focus. */
        fun getCurrentRowPosition(currentRow: Int?, lastRow: Int?): Int?
        fun trackPageAppeared(pageName: String?)
        fun trackEmptyMyListShown()
        fun destroy()
    }
}
