/*
 * Declares a fragment-scoped Dagger subcomponent built from HomeModule, whose single inject method
 * fills a HomeFragment's fields.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

@Subcomponent(modules = {HomeModule.class})
@FragmentScope
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
