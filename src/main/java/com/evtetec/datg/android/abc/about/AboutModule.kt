/*
 * Dagger module that supplies the About presenter. It holds the view the fragment passes in at
 * injection time, so each module instance ties its presenter to that one fragment.
 */
package com.evtetec.datg.android.abc.about

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.geo.GeoStatusRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AboutModule(private val view: About.View) {

    @FragmentScope
    @Provides
    fun provideAboutPresenter(contentManager: Content.Manager,
                              navigator: Navigator,
                              context: Context,
                              @Named("versionName") appBuildNumber: String,
                              @Named("appName") appName: String,
                              analyticsTracker: AnalyticsTracker,
                              geoStatusRepository: GeoStatusRepository,
                              messagesManager: Messages.Manager): About.Presenter {
        return AboutPresenter(contentManager, navigator, view, context, appBuildNumber, appName,
                analyticsTracker, geoStatusRepository, messagesManager)
    }
}
