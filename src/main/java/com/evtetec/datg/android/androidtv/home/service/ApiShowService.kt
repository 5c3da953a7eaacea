package com.evtetec.datg.android.androidtv.home.service

import com.evtetec.datg.android.androidtv.common.extensions.paginationSizeShow
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import io.reactivex.Single

/**
 * Shows, details and players through the content service. A tile group's pages are [Guardians.paginationSizeShow]
 * tiles long; its slug and next-page token are the group's resource.
 */
class ApiShowService(private val apiProxy: ApiProxy) : ShowService {

    override fun requestShows(): Single<Layout> = apiProxy.requestShows()

    override fun requestTileGroup(slug: String, version: Int, pageIndex: Int): Single<TileGroup> =
        apiProxy.requestTileGroup(slug, pageIndex * Guardians.paginationSizeShow, Guardians.paginationSizeShow)

    override fun requestDetails(id: String, layoutType: LayoutType): Single<Layout> = apiProxy.requestDetails(id, layoutType)

    override fun requestVideoPlayer(slug: String): Single<VideoPlayer> = apiProxy.requestVideoPlayer(slug)

    override fun requestVideoPlayer(assetIdOrNetwork: String, parentId: String, assetPath: String): Single<VideoPlayer> =
        apiProxy.requestVideoPlayer(assetPath, assetIdOrNetwork, parentId)

    override fun requestTileGroupPage(nextPageToken: String, index: Int): Single<TileGroup> =
        apiProxy.requestTileGroup(nextPageToken, index, Guardians.paginationSizeShow)
}
