package com.evtetec.datg.android.abc.reboarding;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from ReboardingModule, exposed only to inject ReboardingActivity.
 */
@ActivityScope
@Subcomponent(modules = ReboardingModule.class)
public interface ReboardingComponent {
    void inject(ReboardingActivity target);
}
