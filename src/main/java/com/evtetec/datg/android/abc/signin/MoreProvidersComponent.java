package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from MoreProvidersModule, exposed only to inject MoreProvidersActivity.
 */
@ActivityScope
@Subcomponent(modules = MoreProvidersModule.class)
public interface MoreProvidersComponent {
    void inject(MoreProvidersActivity target);
}
