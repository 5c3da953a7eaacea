package com.evtetec.datg.android.androidtv.account.oneid;

import dagger.Subcomponent;

/**
 * The OneID account page's bindings from OneIdAccountModule, to inject OneIdAccountFragment.
 */
@Subcomponent(modules = {OneIdAccountModule.class})
public interface OneIdAccountComponent {
    void inject(OneIdAccountFragment fragment);
}
