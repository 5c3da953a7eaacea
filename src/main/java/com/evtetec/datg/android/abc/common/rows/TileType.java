/*
 * Gives each tile kind a fixed integer view type, which getViewType returns.
 */
package com.evtetec.datg.android.abc.common.rows;

public enum TileType {
    SHOW_TILE(99999),
    VIDEO_TILE(99998),
    HISTORY_TILE(99997),
    MYLIST_TILE(99996),
    EVENT_TILE(99995);

    /**
     * Each constant gets a different value, from 99999 down to 99995, so no two kinds share a view
     * type.
     */
    private final int viewType;

    TileType(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }
}
