package com.evtetec.datg.android.abc.search;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * One component per search screen; the presenter and tile factory it injects are shared within it.
 */
@FragmentScope
@Subcomponent(modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchFragment fragment);
}
