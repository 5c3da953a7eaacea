/*
 * Holds the activity, view and optional navigation given at construction. It combines them with
 * the graph's tracker, API proxy, progress manager and app name into a HomeContentPresenter.
 */
package com.evtetec.datg.android.androidtv.home

import android.app.Activity
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.Module
import dagger.Provides

/** The home page's rows of the main screen. */
@Module
class HomeModule(
    private val activity: Activity,
    private val view: Content.View,
    private val navigation: MainView.Navigation?
) {
    /**
     * No scope, so each call builds a new presenter; appName is an unqualified String, so the
     * graph may hold only one such binding.
     */
    @Provides
    fun provideHomePresenter(
        analyticsTracker: AnalyticsTracker,
        apiProxy: ApiProxy,
        videoProgressManager: VideoProgressManager,
        appName: String
    ): Content.Presenter = HomeContentPresenter(activity, view, navigation, analyticsTracker, apiProxy, videoProgressManager, appName)
}
