package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings of CastButtonModule for the cast button of one player screen.
 */
@Subcomponent(modules = {CastButtonModule.class})
@ActivityScope
public interface CastButtonComponent {
    void inject(CastButtonView view);
}
