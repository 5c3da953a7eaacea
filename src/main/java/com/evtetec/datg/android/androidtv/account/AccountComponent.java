package com.evtetec.datg.android.androidtv.account;

import dagger.Subcomponent;

/**
 * The account page's bindings from AccountModule, to inject AccountFragment.
 */
@Subcomponent(modules = {AccountModule.class})
public interface AccountComponent {
    void inject(AccountFragment fragment);
}
