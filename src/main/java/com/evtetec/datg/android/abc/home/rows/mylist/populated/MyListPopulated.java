/*
 * Declares the contract between the populated My List row presenter and the adapter item that
 * displays its tiles or an error state.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated;

import com.evtetec.datg.android.abc.common.rows.Row;
import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.ShowTile;
import com.evtetec.datg.nebula.pluto.model.Tile;
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule;

import io.reactivex.Observable;

import java.util.List;

public interface MyListPopulated {
    interface Presenter extends Row.Presenter {
        void init(AdapterItem adapterItem, LayoutModule layoutModule, Layout layout, int position);

        void loadMoreTiles();

        void showTiles();

        /**
         * Carries the tapped show tile and its row position, and returns an Observable for the
         * caller to subscribe to.
         */
        Observable<Object> navigateToShowDetails(ShowTile tile, int position);
    }

    interface AdapterItem extends Row.AdapterItem {

        /**
         * The wildcard accepts a list of any Tile subtype, such as ShowTile.
         */
        void displayTiles(List<? extends Tile> tiles);

        void displayErrorState();
    }

}
