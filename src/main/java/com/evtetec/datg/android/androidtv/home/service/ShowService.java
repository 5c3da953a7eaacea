/*
 * Declares the reactive calls for show content: the shows layout, detail layouts by id and
 * LayoutType, tile groups by slug and page or by next-page token, and video players by slug or by
 * asset, parent and path. Each call returns a Single.
 */
package com.evtetec.datg.android.androidtv.home.service;

import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.LayoutType;
import com.evtetec.datg.nebula.pluto.model.module.TileGroup;
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer;

import io.reactivex.Single;

public interface ShowService {

    Single<Layout> requestShows();

    Single<TileGroup> requestTileGroup(String slug, int version, int pageIndex);

    Single<Layout> requestDetails(String id, LayoutType layoutType);

    Single<VideoPlayer> requestVideoPlayer(String slug);

    Single<VideoPlayer> requestVideoPlayer(String assetIdOrNetwork, String parentId, String assetPath);

    Single<TileGroup> requestTileGroupPage(String nextPageToken, final int index);
}
