package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from SignInSuccessModule, exposed only to inject SignInSuccessActivity.
 */
@ActivityScope
@Subcomponent(modules = SignInSuccessModule.class)
public interface SignInSuccessComponent {
    void inject(SignInSuccessActivity target);
}
