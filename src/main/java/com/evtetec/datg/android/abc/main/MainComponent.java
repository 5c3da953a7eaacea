package com.evtetec.datg.android.abc.main;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Activity-scoped bindings from MainModule, used only to inject MainActivity.
 */
@ActivityScope
@Subcomponent(modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
