/*
 * Maps a loaded VideoPlayer onto a layout by replacing the placeholder module in a mutable module
 * list in place.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer

import io.reactivex.functions.Function

// Swaps the layout's video module for the loaded player and returns the layout.
internal class LiveVideoModuleReplacer(private val modules: MutableList<Any>, private val videoLayout: LayoutModule,
                                       private val layout: Layout) : Function<VideoPlayer, Layout> {
    override fun apply(videoPlayer: VideoPlayer): Layout {
        // indexOf compares by equals. If videoLayout is absent it returns -1, and the assignment
        // then throws IndexOutOfBoundsException.
        val index = modules.indexOf(videoLayout)
        modules[index] = videoPlayer

        // Returns the layout it was given, which shows the swap only if modules is that layout's
        // own list.
        return layout
    }
}
