/*
 * Supplies the About page presenter from the view, module, show and theme this module holds,
 * together with the injected context, analytics tracker and geo status repository.
 */
package com.evtetec.datg.android.abc.details.about

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import dagger.Module
import dagger.Provides

/**
 * Built for each About page with the module, show and theme its intent carries.
 */
@Module
class ContentDetailsAboutModule(
    private val view: ContentDetailsAbout.View,
    private val about: LayoutModule,
    private val show: Show?,
    private val theme: Theme?
) {

    /**
     * Activity scope gives one presenter per ContentDetailsAboutComponent; show and theme may be
     * null and are passed through unchanged.
     */
    @ActivityScope
    @Provides
    fun provideShowDetailsPresenter(
        context: Context,
        analyticsTracker: AnalyticsTracker,
        geoStatusRepository: GeoStatusRepository
    ): ContentDetailsAbout.Presenter =
        ContentDetailsAboutPresenter(context, view, analyticsTracker, show, about, theme, geoStatusRepository)
}
