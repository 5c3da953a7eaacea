package com.evtetec.datg.android.androidtv.content

import com.evtetec.datg.android.androidtv.ContentPageType
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

/** A row of a content page: one module of its layout. */
abstract class ModuleItem(val layout: Layout?, val module: LayoutModule) {
    /** Whether [other] is this row with other content, so the shown row takes the new content. */
    open fun diff(other: ModuleItem?): Boolean = false
}

/** A row of tiles; the first [initialLoadSize] came with the layout, the rest are paged from the group's resource. */
class TileGroupItem(
    layout: Layout?,
    val tileGroup: TileGroup,
    val initialLoadSize: Int,
    val type: LayoutModuleType?,
    val isPlaylist: Boolean,
    val contentPageType: ContentPageType,
    val videoSource: String?,
    val contentPageCategoryFilter: String?
) : ModuleItem(layout, tileGroup) {
    override fun diff(other: ModuleItem?) = other is TileGroupItem &&
        tileGroup.tiles.orEmpty().map { it.id } != other.tileGroup.tiles.orEmpty().map { it.id }
}

/** A text module; [conditionalModule] is the module it is shown in place of or beside. */
class FreeTextItem(layout: Layout?, val freeText: FreeText, val conditionalModule: LayoutModule?) : ModuleItem(layout, freeText)

/** A row of live channels (on now or featured channels) at [index] among the page's rows. */
class GuideItem(layout: Layout?, val guide: Guide, val conditionalModule: LayoutModule?, val index: Int) : ModuleItem(layout, guide) {
    override fun diff(other: ModuleItem?) = other is GuideItem &&
        (guide.channels.orEmpty().map { it.id to it.airings?.firstOrNull()?.id } !=
            other.guide.channels.orEmpty().map { it.id to it.airings?.firstOrNull()?.id } ||
            guide.programs.orEmpty().map { it.id } != other.guide.programs.orEmpty().map { it.id })
}

/** A module that failed to load, shown as a message in its place. */
class ModuleErrorItem(layout: Layout?, module: LayoutModule) : ModuleItem(layout, module)
