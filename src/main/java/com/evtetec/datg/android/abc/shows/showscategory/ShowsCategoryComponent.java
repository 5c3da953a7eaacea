package com.evtetec.datg.android.abc.shows.showscategory;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * One component per category page; the presenter and tile factory it injects are shared within it.
 */
@FragmentScope
@Subcomponent(modules = ShowsCategoryModule.class)
public interface ShowsCategoryComponent {
    void inject(ShowsCategoryFragment fragment);
}
