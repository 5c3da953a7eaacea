/*
 * Dagger fragment-scoped subcomponent using LiveModule, whose inject method fills a LiveFragment's
 * injected members.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(
        modules = {LiveModule.class}
)
public interface LiveComponent {
    void inject(LiveFragment fragment);
}
