package com.evtetec.datg.android.abc.about;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Bindings from AboutModule, exposed only to inject AboutFragment.
 */
@FragmentScope
@Subcomponent(modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutFragment target);
}
