package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from ProviderSignInModule, exposed only to inject ProviderSignInActivity.
 */
@ActivityScope
@Subcomponent(modules = ProviderSignInModule.class)
public interface ProviderSignInComponent {
    void inject(ProviderSignInActivity target);
}
