package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings of CastMenuModule for the cast menu of one activity.
 */
@Subcomponent(modules = {CastMenuModule.class})
@ActivityScope
public interface CastMenuComponent {
    void inject(CastMenuView view);
}
