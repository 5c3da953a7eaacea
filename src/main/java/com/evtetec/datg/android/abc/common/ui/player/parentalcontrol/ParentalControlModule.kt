/*
 * Dagger module that builds the parental control presenter from the view given to its constructor
 * and the injected profile manager and geo repository.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository

import dagger.Module
import dagger.Provides

@Module
class ParentalControlModule(val parentalControlDialogView: ParentalControl.View) {

    /**
     * The fragment scope makes the component reuse one presenter instance.
     */
    @FragmentScope
    @Provides
    fun provideParentalControlPresenter(profileManager: Profile.Manager,
                                        geoStatusRepository: GeoStatusRepository)
            : ParentalControl.Presenter {
        return ParentalControlDialogPresenter(profileManager, geoStatusRepository, parentalControlDialogView)
    }
}
