package com.evtetec.datg.android.androidtv.pagination

import androidx.paging.PageKeyedDataSource
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Tile

/**
 * Pages the tiles of a tile group resource: the page already loaded comes first, later pages are requested from
 * where the loaded tiles end. Tiles [map] to null are left out, and [filter] runs on every page.
 */
open class TileDataSource<T : Any>(
    private val proxy: ApiProxy,
    private val resource: String,
    private val initialPage: List<T>?,
    private val map: (Tile) -> T?,
    private val filter: (List<T>) -> List<T>
) : PageKeyedDataSource<Int, T>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        initialPage?.let { return callback.onResult(filter(it), null, it.size) }
        load(0, params.requestedLoadSize) { tiles, next -> callback.onResult(tiles, null, next) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) =
        load(params.key, params.requestedLoadSize) { tiles, next -> callback.onResult(tiles, next) }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) = Unit

    private fun load(start: Int, size: Int, onResult: (List<T>, Int?) -> Unit) {
        try {
            val tiles = proxy.requestTileGroup(resource, start, size).blockingGet().tiles.orEmpty()
            onResult(filter(tiles.mapNotNull(map)), if (tiles.size < size) null else start + tiles.size)
        } catch (e: RuntimeException) {
            Groot.error(TileDataSource::class.java.simpleName, "Error loading tiles of $resource", e)
            onResult(emptyList(), null)
        }
    }
}
