/*
 * Declares the subcomponent that fills injected members of a product page's fragment, its row view
 * holders, and its tile and continue-watching adapters, using ContentModule's bindings.
 * ContentModule carries the page's view and resource, so each page needs its own component built
 * from its own module.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsFragment;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter;

import dagger.Subcomponent;

/**
 * The bindings of a product page's rows from ContentModule: the page's presenter and those of its rows.
 */
@Subcomponent(modules = {ContentModule.class})
public interface ContentComponent {
    void inject(ProductRowsFragment target);

    void inject(LiveEpgRowViewHolder target);

    void inject(HeaderViewHolder target);

    void inject(TakeOverViewHolder target);

    void inject(ProductTileAdapter target);

    void inject(ContinueWatchingRowViewHolder target);

    void inject(ContinueWatchingAdapter target);
}
