package com.evtetec.datg.android.abc.help;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Bindings from HelpModule, exposed only to inject HelpFragment.
 */
@FragmentScope
@Subcomponent(modules = HelpModule.class)
public interface HelpComponent {
    void inject(HelpFragment target);
}
