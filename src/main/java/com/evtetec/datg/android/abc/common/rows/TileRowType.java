/*
 * Lists the two kinds of tile row, one of shows and one of videos.
 */
package com.evtetec.datg.android.abc.common.rows;

public enum TileRowType {
    SHOW_LIST,
    VIDEO_LIST,
}
