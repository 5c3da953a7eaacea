package com.evtetec.datg.android.androidtv.content.product.ui.tiles.row

import com.evtetec.datg.android.androidtv.content.rowscontent.Row
import com.evtetec.datg.android.androidtv.model.TileContent

/** The title and video tiles of a row of tiles or of a grid. */
data class TilesContent(val title: String?, val tiles: List<TileContent.Video>)

/** A row of video tiles. */
data class TilesRow(override val id: String, override val content: TilesContent) : Row<TilesContent>

/** Video tiles in a grid of several rows. */
data class TilesGridRow(override val id: String, override val content: TilesContent) : Row<TilesContent>
