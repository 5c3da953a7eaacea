/*
 * Activity-scoped Dagger subcomponent that injects LiveEventPlayerFragment with the bindings of
 * LiveEventPlayerModule.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = LiveEventPlayerModule.class)
public interface LiveEventPlayerComponent {
    void inject(LiveEventPlayerFragment fragment);
}
