/*
 * Fragment-scoped subcomponent whose single inject method fills LiveCastingFragment from
 * LiveCastingModule.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = LiveCastingModule.class)
public interface LiveCastingComponent {
    void inject(LiveCastingFragment fragment);
}
