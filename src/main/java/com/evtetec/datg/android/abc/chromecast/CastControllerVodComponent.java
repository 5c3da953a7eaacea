/*
 * Fragment-scoped Dagger subcomponent that injects CastControllerVodFragment with the bindings
 * from CastControllerVodModule, its presenter among them.
 */
package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.common.di.FragmentScope;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment;

import dagger.Subcomponent;

/**
 * Bindings of CastControllerVodModule for the expanded VOD controls.
 */
@Subcomponent(modules = {CastControllerVodModule.class})
@FragmentScope
public interface CastControllerVodComponent {
    void inject(CastControllerVodFragment fragment);
}
