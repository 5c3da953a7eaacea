package com.evtetec.datg.android.abc.shows;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Fragment-scoped bindings from ShowsModule, used only to inject ShowsFragment.
 */
@FragmentScope
@Subcomponent(modules = ShowsModule.class)
public interface ShowsComponent {
    void inject(ShowsFragment fragment);
}
