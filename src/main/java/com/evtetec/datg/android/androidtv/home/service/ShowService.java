package com.evtetec.datg.android.androidtv.home.service;

import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.LayoutType;
import com.evtetec.datg.nebula.pluto.model.module.TileGroup;
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer;

import u9.w_2;

/**
 * Two paging styles for tile groups: by slug, version and page index, or by a next-page token plus
 * an index.
 */
public interface ShowService {

    w_2<Layout> requestShows();

    w_2<TileGroup> requestTileGroup(String slug, int version, int pageIndex);

    w_2<Layout> requestDetails(String id, LayoutType layoutType);

    w_2<VideoPlayer> requestVideoPlayer(String slug);

    /**
     * This overload looks the player up by asset id or network, parent id and asset path instead
     * of a slug.
     */
    w_2<VideoPlayer> requestVideoPlayer(String assetIdOrNetwork, String parentId, String assetPath);

    w_2<TileGroup> requestTileGroupPage(String nextPageToken, final int index);
}
