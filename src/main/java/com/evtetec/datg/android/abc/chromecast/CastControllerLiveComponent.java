/*
 * Fragment-scoped Dagger subcomponent that injects CastControllerLiveFragment with the bindings
 * from CastControllerLiveModule, its presenter among them.
 */
package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.common.di.FragmentScope;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment;

import dagger.Subcomponent;

/**
 * Bindings of CastControllerLiveModule for the expanded live controls.
 */
@Subcomponent(modules = {CastControllerLiveModule.class})
@FragmentScope
public interface CastControllerLiveComponent {
    void inject(CastControllerLiveFragment fragment);
}
