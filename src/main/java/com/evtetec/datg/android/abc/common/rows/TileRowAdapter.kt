/*
 * Base adapter for the tiles shown inside a single row.
 */
package com.evtetec.datg.android.abc.common.rows

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.nebula.pluto.model.Tile

abstract class TileRowAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var tiles: List<Tile> = emptyList()
}
