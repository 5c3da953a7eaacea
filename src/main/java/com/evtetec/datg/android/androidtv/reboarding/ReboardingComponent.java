package com.evtetec.datg.android.androidtv.reboarding;

import dagger.Subcomponent;

/**
 * The reboarding screen's bindings from ReboardingModule, to inject ReboardingActivity.
 */
@Subcomponent(modules = {ReboardingModule.class})
public interface ReboardingComponent {
    void inject(ReboardingActivity activity);
}
