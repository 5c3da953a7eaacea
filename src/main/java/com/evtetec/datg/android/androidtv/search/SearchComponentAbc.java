/*
 * Dagger subcomponent that injects a BaseSearchFragment with the bindings of SearchModuleAbc.
 */
package com.evtetec.datg.android.androidtv.search;

import com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment;

import dagger.Subcomponent;

/**
 * The search page's bindings from SearchModuleAbc.
 */
@Subcomponent(modules = {SearchModuleAbc.class})
public interface SearchComponentAbc {
    void inject(BaseSearchFragment fragment);
}
