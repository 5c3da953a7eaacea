package com.evtetec.datg.android.abc.more;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Bindings from ProfilePageModule, exposed only to inject ProfileFragment.
 */
@FragmentScope
@Subcomponent(modules = ProfilePageModule.class)
public interface ProfilePageComponent {
    void inject(ProfileFragment target);
}
