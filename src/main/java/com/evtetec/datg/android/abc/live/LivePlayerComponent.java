/*
 * Activity-scoped Dagger subcomponent that injects LivePlayerFragment from LivePlayerModule's
 * bindings.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = LivePlayerModule.class)
public interface LivePlayerComponent {
    void inject(LivePlayerFragment fragment);
}
