/*
 * Fragment-scoped subcomponent whose single inject method fills ParentalControlDialogFragment from
 * ParentalControlModule.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = ParentalControlModule.class)
public interface ParentalControlComponent {
    void inject(ParentalControlDialogFragment fragment);
}
