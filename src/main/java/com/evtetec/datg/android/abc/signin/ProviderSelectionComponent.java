package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from ProviderSelectionModule, exposed only to inject ProviderSelectionActivity.
 */
@ActivityScope
@Subcomponent(modules = ProviderSelectionModule.class)
public interface ProviderSelectionComponent {
    void inject(ProviderSelectionActivity target);
}
