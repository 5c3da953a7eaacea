package com.evtetec.datg.android.abc.signin.country;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from CountrySelectionModule, exposed only to inject CountrySelectionActivity.
 */
@ActivityScope
@Subcomponent(modules = CountrySelectionModule.class)
public interface CountrySelectionComponent {
    void inject(CountrySelectionActivity target);
}
