/*
 * Splits search into three roles. A Service fetches a Layout for a query and pages of a TileGroup
 * by id, offset and size. The View is driven by a Presenter, which receives lifecycle, query,
 * scroll and click events from the screen.
 */
package com.evtetec.datg.android.androidtv.search;

import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.Tile;
import com.evtetec.datg.nebula.pluto.model.module.TileGroup;

import java.util.List;

import io.reactivex.Single;

public interface Search {
    interface Service {
        Single<Layout> loadSearchContent(String searchQuery);
        Single<TileGroup> requestTileGroup(String id, int offset, int size);
    }

    interface View {
        /**
         * Receives all three texts in one call: a header title, a message for unavailable results
         * and a prompt.
         */
        void initializeViews(String lbHeaderTitle, String unavailableMessageText, String promptText);

        void showErrorView();
        void showPromptView(String promptTitleText);
        void addItems(List<Tile> shows);
        void clearAdapter();

        void startShowDetailsActivity(Tile tile);

        void showProgressIndicator();
        void hideProgressIndicator();
    }

    interface Presenter {
        void onDestroy();
        void onResume();

        void doSearch(String query);
        void onScrollForward(int itemCount);

        void onItemClicked(Object item, int position);

        void trackPageAppeared();
    }
}
