package com.evtetec.datg.android.androidtv.search

import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.Single

/** Searches through the content service: the search layout of a query, then its tile groups a page at a time. */
class SearchService(private val apiProxy: ApiProxy) : Search.Service {

    override fun loadSearchContent(searchQuery: String): Single<Layout> = apiProxy.performQuery(searchQuery)

    override fun requestTileGroup(id: String, offset: Int, size: Int): Single<TileGroup> = apiProxy.requestTileGroup(id, offset, size)
}
