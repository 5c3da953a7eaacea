/*
 * Adds tile-page tracking hooks for video clicks, navigation errors and page errors, each a no-op
 * unless overridden.
 */
package com.evtetec.datg.android.abc.common.ui

import com.evtetec.datg.nebula.pluto.model.Video

interface TilePagePresenter : PagePresenter {

    fun trackVideoClick(video: Video, position: Int) {}

    fun trackVideoNavigationError(throwable: Throwable) {}

    fun trackPageError(throwable: Throwable) {}

}
