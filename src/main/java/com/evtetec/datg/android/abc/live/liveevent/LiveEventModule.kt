/*
 * Dagger module that supplies the two presenters of the live event screen. It combines values
 * given when the module is built with dependencies that Dagger resolves by type. The view, context
 * and layout go only to the live event presenter, and tileId goes only to the event list
 * presenter.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.home.rows.ListInteractor
import com.evtetec.datg.android.abc.home.rows.eventlist.EventList
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListPresenter
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

@Module
class LiveEventModule(private val liveEventView: LiveEvent.View,
                      private val context: Context,
                      private val layout: Layout?,
                      private val tileId: String?) {
    @FragmentScope
    @Provides
    fun provideLiveEventPresenter(contentManager: Content.Manager, earlyAuthCheck: EarlyAuthCheck, authenticationManager: AuthenticationManager, navigator: Navigator): LiveEvent.Presenter {
        return LiveEventPresenter(context, liveEventView, layout, contentManager, authenticationManager, earlyAuthCheck, navigator)
    }

    /**
     * This provider is unscoped, so Dagger builds a new EventListPresenter for every injection
     * that asks for one.
     */
    @Provides fun provideEventListPresenter(analyticsTracker: AnalyticsTracker, navigator: Navigator, interactor: ListInteractor): EventList.Presenter = EventListPresenter(navigator, interactor, analyticsTracker, tileId)
}
