/*
 * Declares the contract between an event-list row presenter and the adapter item that renders its
 * tiles or an error state.
 */
package com.evtetec.datg.android.abc.home.rows.eventlist;

import com.evtetec.datg.android.abc.common.rows.Row;
import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.Tile;
import com.evtetec.datg.nebula.pluto.model.module.EventTile;
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule;

import io.reactivex.Observable;

import java.util.List;

public interface EventList {
    interface Presenter extends Row.Presenter {
        /**
         * Hands the presenter its adapter item together with the layout data and the row position.
         */
        void init(AdapterItem adapterItem, LayoutModule layoutModule, Layout layout, int position);

        void loadMoreTiles();

        void showTiles();

        Observable<Object> navigateToEventPage(EventTile eventTile);
    }

    interface AdapterItem extends Row.AdapterItem {
        /**
         * The wildcard lets a list of any Tile subtype, such as EventTile, be passed.
         */
        void displayTiles(List<? extends Tile> tiles);

        void displayErrorState();
    }
}
