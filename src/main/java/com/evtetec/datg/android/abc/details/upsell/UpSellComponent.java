package com.evtetec.datg.android.abc.details.upsell;

import dagger.Subcomponent;

/**
 * Unscoped: each injection builds a new upsell presenter.
 */
@Subcomponent(modules = UpSellModule.class)
public interface UpSellComponent {
    void inject(UpSellDialogFragment fragment);
}
