/*
 * One history row: a video tile plus the progress, title flag and lock state that DiffCalculator
 * compares.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import com.evtetec.datg.nebula.pluto.model.VideoTile

data class HistoryItem (
    val tile: VideoTile,
    val progress: Int,
    val shouldDisplayTitle: Boolean,
    val isLocked: Boolean
)
