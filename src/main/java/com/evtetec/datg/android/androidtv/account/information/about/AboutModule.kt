/*
 * Dagger module that supplies the about screen's Information.Presenter, bound to the view given at
 * construction.
 */
package com.evtetec.datg.android.androidtv.account.information.about

import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.common.extensions.isNslEnabled
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians
import dagger.Module
import dagger.Provides

@Module
class AboutModule(private val view: Information.View) {
    @Provides
    fun provideAboutPresenter(
        messageHandler: MessageHandler,
        geoStatusRepository: GeoStatusRepository
    ): Information.Presenter {
        // Decided on each provide call: AboutPresenter when Guardians.isNslEnabled() is true,
        // otherwise LegacyAboutPresenter, both with the same dependencies.
        return when {
            Guardians.isNslEnabled() -> AboutPresenter(view, messageHandler, geoStatusRepository)
            else -> LegacyAboutPresenter(view, messageHandler, geoStatusRepository)
        }
    }
}
