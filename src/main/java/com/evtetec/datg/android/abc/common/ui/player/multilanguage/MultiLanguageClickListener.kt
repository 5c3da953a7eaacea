/*
 * Receives the track a user picked together with its position.
 */
package com.evtetec.datg.android.abc.common.ui.player.multilanguage

import com.evtetec.datg.walkman.model.BaseTrack

interface MultiLanguageClickListener {
    fun onClick(element: BaseTrack, position: Int)
}
