/*
 * Activity-scoped Dagger subcomponent that injects VodPlayerActivity from VodPlayerModule's
 * bindings.
 */
package com.evtetec.datg.android.abc.player;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = VodPlayerModule.class)
public interface VodPlayerComponent {
    void inject(VodPlayerActivity activity);
}
